package com.lanrerio.netty.listener

/**
 * Connection and login callbacks with integer type and state.
 */
interface IConnectListener {
    fun onConnect(type: Int, state: Int, msg: Any)

    fun onLogin(type: Int, state: Int, msg: Any)
}
