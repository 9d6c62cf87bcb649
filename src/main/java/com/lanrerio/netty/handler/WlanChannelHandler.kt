/*
 * Dispatches decoded server frames by their header command number, parses each payload into
 * protobuf types and reports results to the EnvClient. Login acknowledgements drive onLogin
 * together with handleSuccess or handleFailed. Pipeline messages carry an inner cmd that selects
 * how their nested bytes are parsed. Status frames update online flags on EnvConsts.envDevices and
 * EnvConsts.currEnv, which are shared global state. Two command numbers end the session, and any
 * number not listed is ignored.
 */
package com.lanrerio.netty.handler

import android.util.Log
import com.lanrerio.base.BaseApp
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.netty.EnvClient
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.bean.MineMessage
import com.lanrerio.netty.bean.NettyException
import com.lanrerio.netty.proto.ProtoBody
import com.lanrerio.netty.proto.ProtoHeader
import io.netty.channel.ChannelHandlerContext

class WlanChannelHandler(override var envClient: EnvClient) : BaseChannelHandler(envClient) {

    companion object {
        private const val TAG = "EnvManager WlanChannelHandler ->"
    }

    /**
     * Each frame must be a MineMessage whose payload is a ByteArray; otherwise the casts below
     * throw ClassCastException before any dispatch happens.
     */
    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        super.channelRead(ctx, msg)
        val mineMsg = msg as MineMessage
        val msgByteArray = mineMsg.payload as ByteArray
        val header = mineMsg.header

        LogUtil.d(TAG, "CMD = ${header?.toString()}")

        when (mineMsg.header.cmd) {
            110009 -> {
                val iotResponse = ProtoHeader.IotResponse.parseFrom(msgByteArray)
                Log.d(TAG, " channelRead执行,命令 = ${mineMsg.header.cmd},IotResponse = $iotResponse")

                // Only errorCode 1 counts as successful authentication; any other value, including
                // 0, takes the failure path.
                if (iotResponse.errorCode == 1) { // 认证结果成功
                    Log.d(TAG, " 长连接认证登陆成功")
                    envClient.onLogin(EnvConsts.LOGIN_ON, "登录成功")
                    envClient.handleSuccess(110009, "登录成功")
                } else {
                    // The login state is read here, before onLogin below reports LOGIN_UN, so the
                    // token refresh depends on the state held before this failure.
                    if (envClient.mLogin == EnvConsts.LOGIN_UN) { // 登录状态为 -1 时刷新 token
                        BaseApp.getInstance().refreshToken()
                    }
                    envClient.onLogin(EnvConsts.LOGIN_UN, "登录失败")
                    envClient.handleFailed(110009, NettyException("登录失败!", iotResponse.errorCode))
                }
            }

            // Both 110019 and 110020 wrap an EduPipelineMessage whose inner cmd decides how its
            // msg bytes are parsed; inner cmds not listed are dropped silently.
            110019 -> {
                val eduPipelineMessage = ProtoBody.EduPipelineMessage.parseFrom(msgByteArray)
                val errorCode = eduPipelineMessage.errorCode
                Log.d(TAG, "errorCode = $errorCode,id = ${eduPipelineMessage.fromContext.id},cmd = ${eduPipelineMessage.cmd}")

                when (eduPipelineMessage.cmd) {
                    EnvConsts.AEEZO_HERAT, EnvConsts.AEEZO_HERAT_RECV -> {
                        // Heartbeat code 44 marks the current environment offline and any other
                        // code marks it online; if currEnv is null, nothing is updated.
                        if (ProtoBody.AeezoHeart.parseFrom(eduPipelineMessage.msg).errorCode != 44) {
                            EnvConsts.currEnv?.isOnline = true
                        } else {
                            EnvConsts.currEnv?.isOnline = false
                        }
                    }
                    EnvConsts.AEEZO_BIND_RECV -> {
                        // The outer errorCode must be 1 before the body is parsed. For example,
                        // outer 1 with bind code 148 goes to handleFailed as an expired share
                        // code, while outer 1 with bind code 0 goes to handleSuccess with the
                        // parsed AeezoBindDevice.
                        if (errorCode == 1) {
                            val bindDevice = ProtoBody.AeezoBindDevice.parseFrom(eduPipelineMessage.msg)
                            if (bindDevice.errorCode == 147 || bindDevice.errorCode == 148) {
                                envClient.handleFailed(EnvConsts.AEEZO_BIND_RECV, NettyException("The shareCode expired!", bindDevice.errorCode))
                            } else {
                                envClient.handleSuccess(EnvConsts.AEEZO_BIND_RECV, bindDevice)
                            }
                        } else {
                            envClient.handleFailed(EnvConsts.AEEZO_BIND_RECV, NettyException("bind device failed!", errorCode))
                        }
                    }
                    EnvConsts.AEEZO_PUSH_MEDIA_RECV -> {
                        val pushMedia = ProtoBody.AeezoPushMedia.parseFrom(eduPipelineMessage.msg)
                        // Code 138 produces no callback, 141 reports success, and every other code
                        // is reported as an upload failure carrying that code.
                        when (pushMedia.errorCode) {
                            138 -> {

                            }
                            141 -> {
                                val bindDevice = ProtoBody.AeezoBindDevice.parseFrom(eduPipelineMessage.msg)
                                envClient.handleSuccess(EnvConsts.AEEZO_PUSH_MEDIA_RECV, bindDevice)
                            }
                            else -> {
                                envClient.handleFailed(EnvConsts.AEEZO_PUSH_MEDIA_RECV, NettyException("upload failed!", pushMedia.errorCode))
                            }
                        }
                    }

                }

            }
            110020 -> {
                val eduPipelineMessage = ProtoBody.EduPipelineMessage.parseFrom(msgByteArray)
                when (eduPipelineMessage.cmd) {
                    EnvConsts.AEEZO_HERAT, EnvConsts.AEEZO_HERAT_RECV -> {
                        if (ProtoBody.AeezoHeart.parseFrom(eduPipelineMessage.msg).errorCode != 44) {
                            EnvConsts.currEnv?.isOnline = true
                        } else {
                            EnvConsts.currEnv?.isOnline = false
                        }
                    }
                    // Under 110020, a push-media message is always reported as a device-offline
                    // failure, keyed by the inner cmd rather than by AEEZO_PUSH_MEDIA_RECV.
                    EnvConsts.AEEZO_PUSH_MEDIA -> {
                        val pushMedia = ProtoBody.AeezoPushMedia.parseFrom(eduPipelineMessage.msg)
                        envClient.handleFailed(eduPipelineMessage.cmd, NettyException("device offline!", pushMedia.errorCode))
                    }
                }
            }

            110022 -> { // 获取客户端状态
                Log.d(TAG, " 获取客户端状态 = $msgByteArray")
                frameOnlineChange(msgByteArray)
            }
            // The status query reply and the status report share one payload type, so both are
            // handled by frameOnlineChange.
            150004 -> { // 客户端状态上报
                frameOnlineChange(msgByteArray)
            }
            110030 -> { // 已取消绑定的终端列表
                val eduSubscribe = ProtoBody.EduSubscribe.parseFrom(msgByteArray)
                for (i in 0 until eduSubscribe.iotIdsList.size) {
                    Log.d(TAG, " 已取消绑定的终端 = ${eduSubscribe.iotIdsList.get(i).id}")
                }
            }
            // Both 150003 and 102 end the session by setting login to LOGIN_QUIT before setting
            // the connection to CONN_UN.
            150003 -> {
                Log.d(TAG, "被迫退出登录,账号在其他地方登陆")
                envClient.onLogin(EnvConsts.LOGIN_QUIT, "被迫退出登录,账号在其他地方登陆！")
                envClient.onConnect(EnvConsts.CONN_UN, "服务端主动断开连接！")
            }

            102 -> {
                Log.d(TAG, " 主动断开连接")
                envClient.onLogin(EnvConsts.LOGIN_QUIT, "服务端主动断开连接！")
                envClient.onConnect(EnvConsts.CONN_UN, "服务端主动断开连接！")
            }
        }
    }

    /**
     * Matches each reported client against every known device by id and writes isOnline only when
     * it differs. The inner loop stops after the first device whose flag it changes; a matching
     * device already in the reported state does not stop the search. For example, client A
     * reported OLE_ONLINE while device A is offline sets that device online, then moves on to the
     * next client.
     */
    private fun frameOnlineChange(msgByteArray: ByteArray) {
        val clientStatus = ProtoBody.EduClientStatusList.parseFrom(msgByteArray)
        Log.d(TAG, " 获取客户端状态 = $clientStatus")
        for (clientInfo in clientStatus.clientsList) {
            for (client in EnvConsts.envDevices) {
                // Only OLE_ONLINE counts as online; any other eOnLine value is treated as offline.
                val isOnline = clientInfo.online == ProtoHeader.eOnLine.OLE_ONLINE
                if (clientInfo.id == client.deviceUid) {
                    if (client.isOnline != isOnline) {
                        client.isOnline = isOnline
                        break
                    }
                }
            }
        }
    }

}
