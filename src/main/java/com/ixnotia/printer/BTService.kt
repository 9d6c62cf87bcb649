/*
 * Keeps a single RFCOMM serial link to one Bluetooth device and reports each state change to the
 * owner's Handler, using the state code as the message what. startConn tears down any old link,
 * then a Timer polls every 100 ms until the state is idle and hands the device to a ConnectThread.
 * That thread connects the socket and calls doReadWrite, whose ReadWriteThread opens the streams,
 * marks the link connected and loops reading data. Outgoing bytes pass through write, which
 * forwards them only while connected. mState is shared by the caller, the timer thread and both
 * worker threads, and it decides both the polling and the error reporting.
 */
package com.ixnotia.printer

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import com.ixnotia.dlna.client.bluetooth.BTContext
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * 管理蓝牙连接
 * 1、定时连接设备、2、socket读写线程、3、获取连接状态
 */
class BTService(val btContext: BTContext, private val mHandler: Handler) {
    /**
     * Each code serves both as a value of mState and as the what of a Handler message;
     * STATE_RECEIVED is only sent as a message carrying the received text and is never stored in
     * mState.
     */
    companion object {
        //蓝牙SPP
        private val BT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        //各种连接状态
        const val STATE_CONN_ERR = -1
        const val STATE_CONN_NONE = 0
        const val STATE_RECONNECT = 1
        const val STATE_CONN_ING = 2
        const val STATE_CONN_ED = 3
        const val STATE_RECEIVED = 4
        const val STATE_DISCONNING = 5
    }

    /**
     * Replaced on each startConn; its task runs on the timer's own background thread.
     */
    @Volatile
    private var timer: Timer? = null//定时任务：连接蓝牙设备、失败回调
    private var mConnectThread: ConnectThread? = null//蓝牙连接线程
    private var mReadWriteThread: ReadWriteThread? = null//蓝牙读写线程
    /**
     * Volatile so the timer task and the worker threads see changes made on other threads.
     */
    @Volatile
    private var mState: Int = STATE_CONN_NONE//蓝牙连接状态

    private var readListener: IReadListener? = null
    fun setReadListener(readListener: IReadListener) {
        this.readListener = readListener
    }

    /**
     * 写入蓝牙数据
     */
    @Synchronized
    fun writeMsg(message: String, charset: String?) {
        // Empty text is dropped. An unknown or malformed charset name makes Charset.forName throw
        // an IllegalArgumentException subclass, and the text is then encoded with the platform
        // default.
        if (!TextUtils.isEmpty(message)) {
            var data: ByteArray = try {
                message.toByteArray(Charset.forName(charset))
            } catch (ignore: IllegalArgumentException) {
                message.toByteArray()
            }
            write(data)
        }
    }

    /**
     * 写入蓝牙数据
     */
    @Synchronized
    fun writeMsg(message: ByteArray) {
        if (message.isNotEmpty()) {
            write(message)
        }
    }

    /**
     * 当前蓝牙socket连接状态
     */
    fun getState(): Int = mState

    @Synchronized
    fun isDisconnecting(): Boolean = mState == STATE_DISCONNING

    @Synchronized
    fun isConnected(): Boolean = mState == STATE_CONN_ED

    @Synchronized
    fun isConnecting(): Boolean = mState == STATE_CONN_ING

    private fun setState(what: Int) {
        setState(what, null)
    }

    /**
     * 更新各状态
     */
    fun setState(what: Int, obj: Any?) {
        // The state is stored before posting, so a Handler that calls getState sees the new value;
        // when obj is given it travels as the message obj, as with the reconnect flag sent
        // alongside STATE_CONN_ING.
        mState = what
        if (obj != null)
            mHandler.sendMessage(mHandler.obtainMessage(what, obj))
        else
            mHandler.sendEmptyMessage(what)
    }


    /**
     * 定时连接蓝牙
     */
    @Synchronized
    fun startConn(device: BluetoothDevice, reconnect: Boolean) {
        Log.d("lanrerio", "BTService startConn: $device---$reconnect")
        // disconnect normally leaves mState at STATE_CONN_NONE, which is what the polling task
        // waits for before starting a ConnectThread.
        disconnect()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        timer = Timer()
        //重新连接
        var ticks = intArrayOf(0)
        var intervalMillis: Long = 100
        // The first run comes after 100 ms and then one every 100 ms. If the state never returns
        // to idle, tick 100 is reached on the 101st run, about 10.1 s in, and STATE_CONN_ERR is
        // reported. Once an attempt starts, the task cancels itself, so this timeout does not
        // cover the connect call.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                Log.d("lanrerio", "BTService timer monitor：$mState---${ticks[0]}")
                if (mState == STATE_CONN_NONE) {//当前处于未连接状态，启动连接任务
                    cancel()
                    mConnectThread = ConnectThread(device, reconnect)
                    mConnectThread!!.start()
                }
                if (ticks[0] >= 100) {//到时间了，如果未连接成功，通知失败
                    setState(STATE_CONN_ERR)
                    cancel()
                }
                ticks[0]++
            }

        }, intervalMillis, intervalMillis)
    }

    /**
     * 蓝牙建立连接后，启动读写任务
     */
    @Synchronized
    fun doReadWrite(socket: BluetoothSocket, device: BluetoothDevice) {
        // Runs on the ConnectThread after connect succeeds; because it is synchronized, it waits
        // for any writeMsg or disconnect already in progress.
        Log.d("lanrerio", "BTService doReadWrite：${socket.isConnected}---$device")
        mReadWriteThread = ReadWriteThread(socket, device)
        mReadWriteThread!!.start()
    }

    /**
     * 断开当前线程
     */
    @Synchronized
    fun disconnect() {
        // Setting this first keeps connectionFailed silent when closing the sockets makes the
        // worker threads' I/O fail.
        mState = STATE_DISCONNING
        Log.d("lanrerio", "BTService disconnect：$mState")
        mReadWriteThread?.apply {
            // With a live socket, both sockets are closed and the state is left at
            // STATE_DISCONNING; the read loop then fails, and its connectionFailed call reports
            // nothing.
            if (this.isConnected()) {
                mConnectThread!!.cancel()
                mReadWriteThread!!.cancel()
            } else
                mState = STATE_CONN_NONE
            mReadWriteThread = null
        } ?: let {
            // With no read/write thread, closing the socket aborts a connect in progress, and the
            // state it then sees (disconnecting or idle) keeps that failure unreported.
            mConnectThread?.cancel()
            mState = STATE_CONN_NONE
        }
    }

    /**
     * Bytes are dropped unless the state is connected; holding the monitor keeps writes from
     * different callers from interleaving on the one output stream.
     */
    fun write(out: ByteArray) {
        synchronized(this@BTService) {
            if (mState == STATE_CONN_ED) {
                mReadWriteThread?.write(out)
            }
        }
    }

    interface IReadListener {
        fun onMsg(msg: String)
    }

    /**
     * 蓝牙连接异常，返回失败消息
     */
    private fun connectionFailed() {
        Log.d("lanrerio", "BTService connectionFailed：${mState}")
        // Failures caused by disconnect (disconnecting or idle) are not reported; any other state
        // becomes STATE_CONN_ERR.
        if (mState != STATE_CONN_NONE && mState != STATE_DISCONNING) {
            setState(STATE_CONN_ERR)
        }
    }

    /**
     * 连接蓝牙设备
     */
    private inner class ConnectThread(var device: BluetoothDevice, reconnect: Boolean) :
        Thread() {
        private var mmSocket: BluetoothSocket? = null
        /**
         * This runs on the constructing timer thread, so STATE_CONN_ING with the reconnect flag is
         * posted before the thread starts. If socket creation fails, mmSocket stays null and run
         * reports STATE_CONN_ERR.
         */
        init {//连接蓝牙
            try {
                this@ConnectThread.mmSocket = device.createRfcommSocketToServiceRecord(BT_UUID)
                setState(STATE_CONN_ING, reconnect)
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("lanrerio", "BTService ConnectThread create failed", e)
                connectionFailed()
                cancel()
            }
        }
        override fun run() {
            Log.d("lanrerio", "BTService ConnectThread run：")
            name = "ConnectThread"
            try {
                if(mmSocket == null){
                    this@BTService.setState(STATE_CONN_ERR)
                    return
                }
                // Blocks until the link is up or fails; closing the socket from cancel makes it
                // throw.
                mmSocket!!.connect()
                doReadWrite(mmSocket!!, device)
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e("", "Couldn't establish Bluetooth connection!")
                connectionFailed()
                cancel()
            }
        }

        /**
         * 销毁线程
         */
        fun cancel() {
            Log.d("lanrerio", "BTService ConnectThread cancel")
            try {
                mmSocket?.close()
            } catch (ignore: IOException) {
            }

        }
    }

    /**
     * 蓝牙socket读写线程
     */
    private inner class ReadWriteThread(var mmSocket: BluetoothSocket, device: BluetoothDevice) :
        Thread() {
        private var mmInStream: InputStream? = null
        private var mmOutStream: OutputStream? = null

        /**
         * The link is marked connected only after both streams are obtained, because write relies
         * on STATE_CONN_ED before using mmOutStream.
         */
        init {//连接读写流
            try {
                mmInStream = mmSocket.inputStream//接收数据流
                mmOutStream = mmSocket.outputStream//发送数据流
                setState(STATE_CONN_ED)
            } catch (e: IOException) {
                Log.e("lanrerio", "BTService ReadWriteThread create failed", e)
                e.printStackTrace()
                cancel()
                connectionFailed()
            }

        }

        fun isConnected(): Boolean {
            mmSocket?.let {
                return it.isConnected
            }
            return false
        }

        override fun run() {
            Log.d("lanrerio", "BTService ReadWriteThread run")
            try {
                do {//循环读取接收到的蓝牙数据
                    // Each read returns at most 256 bytes, which are decoded separately with the
                    // default charset; a return of -1 at end of stream ends the loop. The text
                    // goes to the Handler as STATE_RECEIVED and to readListener, which is called
                    // on this thread.
                    val buffer = ByteArray(256)
                    val count = mmInStream!!.read(buffer)
                    if (count <= 0) {
                        Log.e("lanrerio", "BTService ReadWriteThread receiver failed")
                        break
                    }
                    val message = String(buffer, 0, count, Charset.defaultCharset())
                    Log.d("lanrerio", "BTService ReadWriteThread received：$message")
                    mHandler.sendMessage(mHandler.obtainMessage(STATE_RECEIVED, message))
                    readListener?.let {
                        it.onMsg(message)
                    }
                } while (true)
            } catch (e: IOException) {
                Log.e("lanrerio", "BTService ReadWriteThread error：", e);
                e.printStackTrace()
            }
            // Reached on end of stream or an I/O error; after the close, connectionFailed reports
            // STATE_CONN_ERR unless disconnect caused the exit.
            cancel()
            connectionFailed()
        }

        /**
         * 发送蓝牙数据
         * @param buffer
         */
        fun write(buffer: ByteArray) {
            // Write failures are only logged and leave the state unchanged, so a broken link shows
            // up through the read loop instead.
            try {
                Log.d("lanrerio", "BTService ReadWriteThread write：$buffer")
                mmOutStream!!.write(buffer)
            } catch (e: IOException) {
                Log.e("lanrerio", "BTService ReadWriteThread write failed", e)
            }

        }

        /**
         * 销毁资源
         */
        fun cancel() {
            Log.d("lanrerio", "BTService ReadWriteThread cancel")
            try {
                // The streams are closed before the socket, and an IOException from any close
                // skips the remaining closes and is ignored.
                mmSocket?.apply {
                    mmInStream?.close()
                    mmOutStream?.close()
                    close()
                }
            } catch (ignore: IOException) {
            }
        }
    }

}
