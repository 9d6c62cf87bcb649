/*
 * Pairs a mutable list of EnvDevice entries with an Int hasNext value.
 */
package com.lanrerio.netty.bean

data class MyBindEnv(
    val devices: MutableList<EnvDevice>,
    val hasNext: Int,
)
