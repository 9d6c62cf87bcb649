/*
 * Parcelable holder for storage credentials and location; every field is nullable with a null
 * default, so any subset may be given.
 */
package com.lanrerio.base.awss3

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnvOssBean(
    val key: String? = null,
    val secret: String? = null,
    val token: String? = null,
    val expiration: String? = null,
    val ossId: String? = null,
    val bucket: String? = null,
    val endpoint: String? = null,
    val region: String? = null,
): Parcelable
