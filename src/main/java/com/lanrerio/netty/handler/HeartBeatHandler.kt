/*
 * Reacts to idle events from Netty's IdleStateHandler. After a write-idle period it sends the
 * heartbeat built by genPongData, and after a read-idle period it closes the channel, which leads
 * to the CONN_UN report in the base class.
 */
package com.lanrerio.netty.handler

import com.lanrerio.base.utils.LogUtil
import com.lanrerio.netty.EnvClient
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

open class HeartBeatHandler : BaseChannelHandler {
    constructor(envClient: EnvClient) : super(envClient)

    override var envClient: EnvClient
        get() = super.envClient
        set(value) {
        super.envClient = value
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
        // The base call forwards the event to the next handler before this handler acts on it.
        super.userEventTriggered(ctx, evt)
        LogUtil.d(TAG,"userEventTriggered")
        if (evt is IdleStateEvent) {
            if (evt.state() == null)
                return
            when (evt.state()!!) {

                IdleState.WRITER_IDLE -> { //写空闲时发送心跳
                    ctx?.writeAndFlush(genPongData())
                }

                IdleState.READER_IDLE -> { //读空闲时关闭连接
                    ctx?.close()
                }

                else -> {
                }
            }
        }
    }

    companion object {
        private const val TAG = "EnvManager HeartBeatHandler ->"
    }
}
