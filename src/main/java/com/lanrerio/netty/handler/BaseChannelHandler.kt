/*
 * Shared base for inbound handlers that reports channel lifecycle to an EnvClient. Registration
 * reports CONN_ING, activation CONN_ON and deactivation CONN_UN; any exception reports CONN_UN and
 * closes the channel. It also builds the header-only heartbeat message that HeartBeatHandler
 * sends.
 */
package com.lanrerio.netty.handler

import android.util.Log
import com.lanrerio.netty.EnvClient
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.bean.MineHeader
import com.lanrerio.netty.bean.MineMessage
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

abstract class BaseChannelHandler : ChannelInboundHandlerAdapter {

    open lateinit var envClient:EnvClient

    constructor(envClient: EnvClient) {
        this.envClient=envClient
    }

    fun genPongData(): MineMessage {
        // The sequence is the current time in milliseconds truncated to Int, the command is 101
        // and the length is 0. The null payload makes ProtoEncoder write only the header.
        val header = MineHeader(System.currentTimeMillis().toInt(), 101, 0)
        return MineMessage(header, null)
    }

    override fun channelRegistered(ctx: ChannelHandlerContext) {
        super.channelRegistered(ctx)
        Log.d(TAG, " channelRegistered")
       envClient.onConnect(EnvConsts.CONN_ING, "连接中")
    }

    override fun channelUnregistered(ctx: ChannelHandlerContext) {
        super.channelUnregistered(ctx)
        Log.d(TAG, " channelUnregistered")
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        super.channelInactive(ctx)
        Log.d(TAG, " channelInactive")
        envClient.onConnect(EnvConsts.CONN_UN, "连接断开")
    }

    override fun channelActive(ctx: ChannelHandlerContext) {
        super.channelActive(ctx)
        Log.d(TAG, " channelActive()")
        envClient.onConnect(EnvConsts.CONN_ON, "连接成功")
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        Log.d(TAG, " exceptionCaught()---" + cause.message)
        envClient.onConnect(EnvConsts.CONN_UN, "发生异常" + cause.message + "，断开连接！")
        // Closing an active channel later fires channelInactive, so CONN_UN is reported a second
        // time there.
        ctx.close()
    }

    companion object {
        private const val TAG = "EnvManager BaseChannelHandler ->"
    }
}
