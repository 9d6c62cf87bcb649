/*
 * Runs one Netty TCP client of LAN or WLAN type, chosen by connType, and tracks its connection and
 * login states, reporting both to the EnvManager singleton. connect() stores host and port and
 * runs initConnection on Netty's GlobalEventExecutor unless a connection is already under way or
 * up. initConnection builds a fresh event loop group and pipeline (framing decoder, encoder,
 * heartbeat handler, type-specific handler, idle detection) and starts the connect. The pipeline
 * handlers get this client, whose onConnect, onLogin, handleSuccess and handleFailed set state and
 * forward to EnvManager with connType attached. send and sendAwait refuse to write when not
 * connected, when not logged in (except for the login command) or when EnvManager already monitors
 * the command.
 */
package com.lanrerio.netty

import android.text.TextUtils

import com.lanrerio.base.utils.LogUtil
import com.lanrerio.netty.bean.NettyException
import com.lanrerio.netty.encoder.MessageDecoder
import com.lanrerio.netty.encoder.ProtoEncoder
import com.lanrerio.netty.handler.HeartBeatHandler
import com.lanrerio.netty.handler.LanChannelHandler
import com.lanrerio.netty.handler.WlanChannelHandler

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.GenericFutureListener
import io.netty.util.concurrent.GlobalEventExecutor

import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * connType is compared with EnvConsts.CONN_LAN and CONN_WLAN, and it picks the write-buffer marks,
 * the channel handler and the idle timeouts.
 */
class EnvClient(var connType: Int) {
    private val TAG = "EnvManager"

    private var mHost: String = ""
    private var mPort = 0
    /**
     * Volatile because it is written from the executor, event loop listeners and handler
     * callbacks, and read by callers on other threads.
     */
    @Volatile
    internal var mState = EnvConsts.CONN_UN //连接服务器状态，-1未连接 1连接中  2已连接
    @Volatile
    internal var mLogin = EnvConsts.LOGIN_UN //登录状态  -1未登录 0登录中  1登录成功

    /**
     * Replaced on every connection attempt.
     */
    private var mWorkerGroup: EventLoopGroup? = null
    /**
     * Assigned both in initChannel and in the connect listener, whichever runs first.
     */
    private var mChannel: Channel? = null
    val host: String
        get() = mHost

    val loginDesc: String
        get() {
            // Any other value, including EnvConsts.LOGIN_QUIT, falls through to the not-logged-in
            // text.
            when (mLogin) {
                EnvConsts.LOGIN_UN -> return "未登录"
                EnvConsts.LOGIN_ING -> return "登录中"
                EnvConsts.LOGIN_ON -> return "已登录"
            }
            return "未登录"
        }

    val connDesc: String
        get() {
            // CONN_UN (-1) has no branch and falls through to the same text as CONN_PRE.
            when (mState) {
                EnvConsts.CONN_PRE -> return "未连接"
                EnvConsts.CONN_ING -> return "连接中"
                EnvConsts.CONN_ON -> return "已连接"
            }
            return "未连接"
        }

    /**
     * All three must hold: an active channel whose state is still CONN_ING counts as not connected
     * until onConnect sets CONN_ON.
     */
    val isConnected: Boolean
        get() = mChannel != null && mChannel!!.isActive && mState == EnvConsts.CONN_ON

    val isLogined: Boolean
        get() = mLogin == EnvConsts.LOGIN_ON

    /**
     * With the default port 0, reconnect() will later refuse to retry, because it skips a zero
     * port.
     */
    fun connect(host: String, port: Int = 0) {
        mHost = host
        mPort = port

        // When a connection is under way or up, the current state is reported to EnvManager and no
        // new connection is started.
        when {
            mState == EnvConsts.CONN_ING -> {
                EnvManager.getInstance().onConnect(connType,mState,"连接中")
                return
            }
            mState == EnvConsts.CONN_ON -> {
                EnvManager.getInstance().onConnect(connType,mState,"已连接")
                return
            }
            else -> GlobalEventExecutor.INSTANCE.execute {
                try {
                    initConnection(host, port)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initConnection(hostName: String, port: Int) {
        LogUtil.d(TAG,"initConnection1："+connType+"==="+mState+"==="+hostName)

        // Checked again because reconnect() calls this directly, and the state can change between
        // connect() and this task running.
        when (mState) {
            EnvConsts.CONN_ING -> {
                EnvManager.getInstance().onConnect(connType,mState,"连接中")
                return
            }
            EnvConsts.CONN_ON -> {
                EnvManager.getInstance().onConnect(connType,mState,"已连接")
                return
            }
        }
        // A new connection always starts logged out.
        mLogin = EnvConsts.LOGIN_UN
        mState = EnvConsts.CONN_ING
        LogUtil.d(TAG,"initConnection2："+connType+"==="+mState+"==="+hostName)

        try {
            // Each attempt creates its own event loop group; the one of the attempt before is shut
            // down here, the last one by release().
            mWorkerGroup?.shutdownGracefully()
            mWorkerGroup = NioEventLoopGroup()
            val bootstrap = Bootstrap()
            bootstrap.group(mWorkerGroup)
            bootstrap.channel(NioSocketChannel::class.java)
            bootstrap.option(ChannelOption.SO_KEEPALIVE, true)
            // Only LAN raises the high-water mark, to 64 KiB (65536 bytes); both types set the low
            // mark to 32 KiB (32768 bytes).
            if (connType == EnvConsts.CONN_LAN) {
                //设置高水位值
                bootstrap.option(ChannelOption.WRITE_BUFFER_HIGH_WATER_MARK, 64 * 1024)
            }
            //设置低水位值
            bootstrap.option(ChannelOption.WRITE_BUFFER_LOW_WATER_MARK, 32 * 1024)

            bootstrap.handler(object : ChannelInitializer<SocketChannel>() {
                @Throws(Exception::class)
                override fun initChannel(socketChannel: SocketChannel) {
                    // Set here, before channelActive, which may come before the connect listener below.
                    mChannel = socketChannel
                    val pipeline = socketChannel.pipeline()
                    //添加粘包处理
                    pipeline.addLast("MessageDecoder",MessageDecoder())
                    //添加编码处理
                    pipeline.addLast("ProtoEncoder", ProtoEncoder())
                    pipeline.addLast(HeartBeatHandler(this@EnvClient))
                    if (connType == EnvConsts.CONN_WLAN) {
                        pipeline.addLast(WlanChannelHandler(this@EnvClient))
                        // WLAN reports reader and writer idle after 30 s, and all-idle is off (0);
                        // LAN below uses 5 s.
                        pipeline.addLast(IdleStateHandler(30,
                                30, 0, TimeUnit.SECONDS))
                    } else {
                        pipeline.addLast(LanChannelHandler(this@EnvClient))
                        pipeline.addLast(IdleStateHandler(5,
                                5, 0, TimeUnit.SECONDS))
                    }
                }
            })
            // 5000 ms connect timeout; it is set before connect() is called, so it applies to this
            // attempt.
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
            // The listener runs on the event loop once the TCP connect succeeds or fails.
            bootstrap.connect(InetSocketAddress(hostName, port)).addListener(GenericFutureListener<Future<in Void>> { future ->
                if (future.isSuccess) {
                    mChannel = (future as ChannelFuture).channel()
                    // Keeps CONN_ON if something has already marked the connection up; otherwise
                    // it stays connecting until onConnect moves it on.
                    if (mState != EnvConsts.CONN_ON) mState = EnvConsts.CONN_ING
                    EnvManager.getInstance().onConnect(connType,EnvConsts.CONN_ING,"")
                } else
                    onConnect(EnvConsts.CONN_UN,"") // not connecting any more, so reconnect can try again
            })

        } catch (e: Exception) {
            // A failure while building the bootstrap also resets the state to CONN_UN, so
            // reconnect() can try again.
            onConnect(EnvConsts.CONN_UN,"")
        }
    }

    /**
     * Locks on this client, as do sendAwait and reconnect, so calls to all three run one at a
     * time.
     */
    @Synchronized
    fun send(cmd: Int, msg: Any) {
        if (!isConnected) {
            handleFailed(cmd, NettyException("未连接服务器", NettyException.CHANNEL_NOT_CONNECT))
            return
        }
        //110009 为登录请求，未登录时也允许发送
        if (!isLogined && cmd != 110009) {
            handleFailed(cmd, NettyException("未登录", NettyException.CHANNEL_NOT_LOGIN))
            return
        }
        // At most one request per command may be outstanding; the monitor is added in the write
        // listener below.
        if (EnvManager.getInstance().hasMonitor(cmd)) {
            handleFailed(cmd, NettyException("已存在请求", NettyException.CHANNEL_SEND_EXIST))
            return
        }
        val future = mChannel!!.writeAndFlush(msg)
        // Runs on the event loop after send has returned and released the lock.
        future.addListener(ChannelFutureListener { channelFuture ->
            if (channelFuture == null || !channelFuture.isSuccess)
                handleFailed(cmd, NettyException("发送失败", NettyException.CHANNEL_SEND_FAIL))
            else {
                // The login state becomes LOGIN_ING only after the login request is actually
                // written.
                if (cmd == 110009) {
                    mLogin = EnvConsts.LOGIN_ING
                }
                LogUtil.d(TAG, "发送 $cmd"+"---成功")
                EnvManager.getInstance().addMonitor(cmd)

            }
        })
    }

    /**
     * Holds the lock while waiting up to 5 ms (Netty's await(long) takes milliseconds) and returns
     * a NettyException code instead of calling handleFailed; it neither adds a monitor nor changes
     * mLogin.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun sendAwait(cmd: Int, msg: Any): Int {
        if (!isConnected)
            return NettyException.CHANNEL_NOT_CONNECT //未连接服务器
        if (!isLogined && cmd != 110009)
            return NettyException.CHANNEL_NOT_LOGIN //未登录
        if (EnvManager.getInstance().hasMonitor(cmd))
            return NettyException.CHANNEL_SEND_EXIST //已存在请求
        val future = mChannel!!.writeAndFlush(msg)
        return if (future.await(5)) {
            NettyException.CHANNEL_SEND_OKAY
        } else
            NettyException.CHANNEL_SEND_FAIL
    }


    fun handleSuccess(cmd: Int, data: Any) {
        EnvManager.getInstance().handleSuccess(connType, cmd, data)
    }

    fun handleFailed(cmd: Int, error: NettyException) {
        EnvManager.getInstance().handleFailed(connType, cmd, error)
    }

    /**
     * The state is set before EnvManager is notified, so listeners that read isConnected see the
     * new value.
     */
    fun onConnect(code: Int, msg: Any) {
        mState = code
        EnvManager.getInstance().onConnect(connType, code, msg)
    }

    fun onLogin(code: Int, msg: Any) {
        mLogin = code
        EnvManager.getInstance().onLogin(connType, code,msg)
    }

    /**
     * Unlike connect(), this runs initConnection on the calling thread while holding the lock.
     */
    @Synchronized
    fun reconnect() {
        LogUtil.d(TAG,"reconnect1："+connType+"==="+mState+"==="+mHost+"==="+mPort)

        when {
            // Values above 0 are CONN_ING (1) and CONN_ON (2); CONN_UN (-1) and CONN_PRE (0) go on
            // to reconnect.
            mState > 0 -> return
            // After release(), or after connect() with the default port, host or port is empty, so
            // nothing happens.
            TextUtils.isEmpty(mHost)
                    || mPort == 0 -> return
            else -> {
                LogUtil.d(TAG,"reconnect2："+connType+"==="+mState+"==="+mHost+"==="+mPort)

                initConnection(mHost, mPort)
            }
        }
    }

    /**
     * Host and port are cleared first, so reconnect stays off until connect() is called again.
     * Blocks until the channel closes and the group shuts down, without the lock that send() takes
     * on the event loop while the channel is closing.
     */
    fun release() {
        try {
            mHost =""
            mPort = 0
            mState = EnvConsts.CONN_UN
            mLogin = EnvConsts.LOGIN_UN
            mChannel!!.close().awaitUninterruptibly()
            mWorkerGroup!!.shutdownGracefully().sync()
        } catch (e: Exception) {
        }
    }

}
