/*
 * Dispatches decoded MineMessage frames by command number, parses each payload as a protobuf reply
 * and reports the result to the EnvClient. Command 110009 is the login reply, 110027 the file
 * upload reply and 110028 the message wrapper reply; any other command is ignored. In each reply
 * an errorCode of 1 means success, and any other code is reported through handleFailed.
 */
package com.lanrerio.netty.handler

import android.util.Log
import com.lanrerio.netty.EnvClient
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.bean.MineMessage
import com.lanrerio.netty.bean.NettyException
import com.lanrerio.netty.proto.ProtoBody
import com.lanrerio.netty.proto.ProtoHeader
import io.netty.channel.ChannelHandlerContext

class LanChannelHandler : BaseChannelHandler {
    constructor(envClient: EnvClient) : super(envClient)


    override var envClient: EnvClient
        get() = super.envClient
        set(value) {
            super.envClient = value
        }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        // The base call passes the message on to the next inbound handler before this handler
        // reads it.
        super.channelRead(ctx, msg)
        // The cast throws ClassCastException if an earlier handler delivers anything other than a
        // MineMessage; otherwise it smart-casts msg for the rest of the method.
        msg as MineMessage
        val payload = msg.payload as ByteArray
        Log.d(TAG, "CMD = " + msg.header)
        val cmd = msg.header.cmd
        when (cmd) {
            110009 -> {
                val iotResponse = ProtoHeader.IotResponse.parseFrom(payload)
                Log.d(TAG,"channelRead执行,命令 = $cmd,IotResponse = $iotResponse")
                // Login also updates the login state through onLogin before the generic success or
                // failure callback.
                if (iotResponse?.errorCode == 1) {
                    envClient.onLogin(EnvConsts.LOGIN_ON, "")
                    envClient.handleSuccess(cmd, "登录成功")

                } else {
                    envClient.onLogin(EnvConsts.LOGIN_UN, "")
                    envClient.handleFailed(cmd, NettyException("登录失败!", iotResponse.errorCode))
                }
            }

            110027 -> {
                val uploadFile = ProtoBody.DirectUploadFile.parseFrom(payload)
                Log.d(TAG, " 图片已经上传返回 = $uploadFile")
                if (uploadFile?.errorCode == 1) {
                    Log.d(TAG, " 图片已经上传成功 = $uploadFile")
                    envClient.handleSuccess(cmd, "图片上传成功")
                } else {
                    Log.d(TAG, " 图片已经上传失败,转入下一个任务 = $uploadFile")
                    envClient.handleFailed(cmd, NettyException("图片已经上传失败!",uploadFile.errorCode ))
                }
            }
            110028 -> {
                val messageWrapper = ProtoBody.DirectMessageWrapper.parseFrom(payload)
                if (messageWrapper?.errorCode == 1) {
                    // The msg bytes are logged by decoding them as UTF-8.
                    Log.d(TAG, "文件信息已经传输完毕,媒体信息：${messageWrapper?.msg?.toStringUtf8()}")
                    envClient.handleSuccess(cmd, "文件信息已经传输完毕")
                } else {
                    Log.d(TAG, "文件信息传输失败")
                    envClient.handleFailed(cmd, NettyException("文件信息传输失败!",messageWrapper.errorCode ))
                }
            }
        }
    }

    companion object {
        private const val TAG = "EnvManager LanChannelHandler ->"
    }

}
