package com.lanrerio.netty.listener

import com.lanrerio.netty.bean.NettyException

/**
 * Per-command result callback; failures carry a NettyException.
 */
interface IChannelListener {
    fun onSuccess(cmd: Int, data: Any)
    fun onFailure(cmd: Int, error: NettyException)
}
