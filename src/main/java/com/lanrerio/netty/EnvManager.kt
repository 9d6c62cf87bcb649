/*
 * Connects the phone to a device through two socket clients, one for the local network and one for
 * the wide-area network, and uses them for file transfer, device binding and login. Files go one
 * of two ways. They can go straight to the device in 1 MB blocks over the local client, where each
 * acknowledged block in handleSuccess and handleUploading sends the next. Or they go to object
 * storage through EnvUploadUtil, after which the device is told, one file at a time, to download
 * them. Upload progress lives in this singleton's fields and is cleared by resetUpload, while
 * EnvConsts holds the shared uploading flag, login data and device list. A background thread fails
 * any command recorded through addMonitor once 15 seconds pass without a reply.
 */
package com.lanrerio.netty

import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import com.google.gson.Gson
import com.google.protobuf.ByteString
import com.lanrerio.base.BaseApp
import com.lanrerio.base.awss3.EnvOssBean
import com.lanrerio.base.awss3.EnvOssClient
import com.lanrerio.base.awss3.IUploadListener
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.SingleResp
import com.lanrerio.http.response.StringResp
import com.lanrerio.netty.bean.EnvDevice
import com.lanrerio.netty.bean.MediaInfo
import com.lanrerio.netty.bean.MineHeader
import com.lanrerio.netty.bean.MineMessage
import com.lanrerio.netty.bean.MyBindEnv
import com.lanrerio.netty.bean.NettyException
import com.lanrerio.netty.listener.IChannelListener
import com.lanrerio.netty.listener.IConnectListener
import com.lanrerio.netty.proto.ProtoBody
import com.lanrerio.netty.proto.ProtoHeader
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import okhttp3.Request

/**
 * Implements IUploadListener so the object-storage upload started by startUpload reports back
 * here. Implements IConnectListener for connection and login states, which it forwards to every
 * registered listener before acting on them itself.
 */
class EnvManager private constructor(): IUploadListener, IConnectListener {

    companion object {
        private const val TAG = "EnvManager"
        /**
         * Block size used to split a file before direct upload; if splitBytes cuts consecutive
         * pieces, a 2,500,000-byte file gives blocks of 1,048,576, 1,048,576 and 402,848 bytes.
         */
        private const val blockSize: Int = 1024 * 1024 // 1MB

        /**
         * Created when the companion is loaded, so getInstance hands out this one object.
         */
        @Volatile
        @JvmField var instance: EnvManager = EnvManager()

        fun getInstance(): EnvManager {
            if (instance == null) {
                synchronized(EnvManager::class.java) {
                    if (instance == null) {
                        instance = EnvManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * A single upload helper shared by the class; initOss cancels it and startUpload restarts
         * it with this manager as its listener.
         */
        private var uploadUtil = EnvUploadUtil()

        /**
         * Compared with whole elapsed seconds in the monitor loop, which wakes once a second, so a
         * command fails between 15 and about 16 seconds after it was recorded.
         */
        private const val maxTimeout = 15 //15秒超时

    }

    /**
     * Only one receiver of command results; registering another replaces it.
     */
    private var channelListener: IChannelListener? = null
    /**
     * Duplicates are kept, so a listener registered twice receives each callback twice.
     */
    private val connectListeners = Vector<IConnectListener?>()
    /**
     * Maps a command code to the time in ms it was recorded. Entries leave on a reply or failure
     * for that code or the code one above it, on timeout, or when a connection or login fails.
     */
    private val mMonitor = ConcurrentHashMap<Int?, Long?>()
    @Volatile private var monitorThread: Thread? = null
    @Volatile private var totalLength : Long = 0L //文件总大小
    /**
     * Bytes of the current file already acknowledged; it is also the start offset sent with the
     * next block.
     */
    @Volatile private var uploadOffset : Long = 0L //已上传大小
    @Volatile private var currFileIndex = 0 //当前上传文件索引
    /**
     * Index into the current file's blocks, advanced after each acknowledged block until
     * uploadOffset reaches totalLength.
     */
    @Volatile private var currBlockIndex = 0 //当前上传的块索引
    @Volatile private var currFileBlock: ByteArray? = null //当前上传的文件内容
    @Volatile private var currMediaInfo: MediaInfo?  = null //当前上传文件信息
    /**
     * Stays -1 until startUpload or uploadFileInfo sets it; onCompleted only acts on the value 1.
     */
    @Volatile private var uploadType = -1  //上传类型 1-手机端上传OSS后通知设备端下载
    /**
     * Filled by startUpload or uploadFileInfo and emptied by resetUpload(true); currFileIndex
     * points into it.
     */
    private val mediaInfos = mutableListOf<MediaInfo>() // 上传文件信息列表

    //是否上传全部
    fun isUploadAll() = (currFileIndex == mediaInfos.size)

    /**
     * Cancels any running storage upload, then requests storage credentials for the current
     * device; nothing is requested if there is no current device uid.
     */
    fun initOss() {
        uploadUtil.cancel()
        initAwsS3(EnvConsts.getCurrEnv()?.deviceUid)
    }

    private var uploadListener: IUploadListener? = null
    /**
     * Holds one listener for progress and completion; a new call replaces the old one.
     */
    fun setUploadListener(uploadListener: IUploadListener?) {
        this.uploadListener = uploadListener
    }
    /**
     * Returns silently while another upload is flagged. Otherwise the reset, the flag and the list
     * fill run on a new thread, so the caller returns at once.
     */
    fun startUpload(mediaInfos : List<MediaInfo>, uploadType: Int) {
        if(EnvConsts.getUploading()) {
            return
        }
        this.uploadType = uploadType
        LogUtil.d(TAG, "startUpload：${Gson().toJson(mediaInfos)}")
        // resetUpload(true) must come before addAll, because it empties mediaInfos and sets
        // currFileIndex back to 0.
        thread {
            resetUpload(true)
            EnvConsts.setUploading(true)
            this.mediaInfos.addAll(mediaInfos)

            //启动直连OSS上传
            uploadUtil.start(mediaInfos, getInstance())
        }
    }

    /**
     * 上传文件块
     * */
    fun sendFileBlock() {
        // On the first block of a file, the whole file is read into memory, its size becomes
        // totalLength and its blocks are stored on the MediaInfo. Each call then sends the block
        // at currBlockIndex with uploadOffset as its start. Any exception, such as an unreadable
        // file or an index past the list, ends the whole upload and reports failure.
        try {
            // A null currMediaInfo marks the start of a file; resetUpload sets it to null so the
            // file at currFileIndex is loaded next.
            if(currMediaInfo==null) {
                currMediaInfo = mediaInfos[currFileIndex]
                val content = FileUtil.fileToByteArray(File(currMediaInfo?.filePath!!))
                totalLength = content.size.toLong()
                //分块处理文件
                currMediaInfo?.apply {
                    val byteArrays = FileUtil.splitBytes(content, blockSize)
                    blocks = byteArrays
                }
            }

            //取出当前要上传的块
            currFileBlock = currMediaInfo?.blocks!![currBlockIndex]
            uploadFileBlock(currFileBlock!!, totalLength, currMediaInfo?.filename!!, uploadOffset.toInt())
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Reset comes before the callback, so the listener already sees no upload in progress.
            resetUpload(true)
            uploadListener?.onCompleted(false)
        }
    }


    /**
     * Both clients are created with the manager and are never set to null in this class.
     */
    private var lanEnvClient: EnvClient? = EnvClient(EnvConsts.CONN_LAN) //局域网客户端
    private var wlanEnvClient: EnvClient? = EnvClient(EnvConsts.CONN_WLAN) //广域网客户端

    /**
     * The timeout thread starts as soon as the singleton is built.
     */
    init {
        startMonitor()
    }

    /**
     * Each of these status checks reports false if its client is missing.
     */
    fun isLanLogin() : Boolean {
        return lanEnvClient?.isLogined ?: false
    }

    fun isWlanLogin() : Boolean {
        return wlanEnvClient?.isLogined ?: false
    }

    fun isLanConnected() : Boolean {
        return lanEnvClient?.isConnected ?: false
    }

    fun isWlanConnected() : Boolean {
        return wlanEnvClient?.isConnected ?: false
    }

    /**
     * Any type other than CONN_LAN goes to the wide-area client. The old connection of that type
     * is released first, then a connection is made on the fixed port 8086 for local or 7806 for
     * wide-area.
     */
    fun doConnect(connType: Int, host: String) {
        if(connType == EnvConsts.CONN_LAN) {
            lanEnvClient?.release()
            lanEnvClient?.connect(host, 8086)
        }else{
            wlanEnvClient?.release()
            wlanEnvClient?.connect(host, 7806)
        }
    }


    fun registerListener(connListener: IConnectListener) {
        connectListeners.add(connListener)
    }

    fun unregisterListener(connListener: IConnectListener) {
        connectListeners.remove(connListener)
    }

    /**
     * Only one channel listener is held; unregisterChannel sets it to null.
     */
    fun registerChannel(callback: IChannelListener) {
        channelListener = callback
    }

    fun unregisterChannel() {
        channelListener = null
    }

    /**
     * Synchronized so two callers cannot start threads together; stopMonitor first clears pending
     * commands and interrupts the previous thread.
     */
    @Synchronized
    fun startMonitor() {
        //开启超时监控线程
        stopMonitor()
        monitorThread = Thread(Runnable {
            while (true) {
                try {
                    val iterator: MutableIterator<Int?> = mMonitor.keys.iterator()
                    while (iterator.hasNext()) {
                        val cmd = iterator.next()!!
                        val sentAt = mMonitor[cmd]
                        // For example, a command recorded at 1,000 ms and checked at 16,500 ms
                        // gives a diff of 15,500 ms, which is 15 whole seconds, so it fails.
                        val diff = System.currentTimeMillis() - sentAt!!
                        val diffSecond = diff / 1000
                        if (diffSecond >= maxTimeout) {
                            // Removing through the key iterator is allowed on a ConcurrentHashMap
                            // while it is being iterated.
                            iterator.remove() // reported once
                            channelListener?.onFailure(
                                cmd,
                                NettyException("请求超时", NettyException.CHANNEL_RECEV_TIMEOUT)
                            )
                        }
                    }
                    Thread.sleep(1000)
                } catch (e: Exception) {
                }
            }
        })
        monitorThread?.start()
    }

    /**
     * Recording the same code again overwrites its time, so repeated sends are timed from the
     * latest one.
     */
    fun addMonitor(cmd: Int) {
        mMonitor[cmd] = System.currentTimeMillis()
    }

    fun hasMonitor(cmd: Int) = mMonitor.containsKey(cmd)


    /**
     * Does not start a new thread; a later call to startMonitor is needed for timeouts to work
     * again.
     */
    fun stopMonitor() {
        try {
            mMonitor.clear()
            monitorThread?.interrupt()
        }catch (e: java.lang.Exception) {}
    }

    /**
     * Does nothing unless the user is logged in and a current device exists. Builds a message
     * addressed to the device uid with command AEEZO_BIND and wraps it in a MineHeader of type
     * 110019, then sends it over the wide-area client. The reply comes back as AEEZO_BIND_RECV in
     * handleSuccess.
     */
    fun bindDevice(deviceUid: String, shareCode: String) {
        EnvConsts.loginBean?:return
        EnvConsts.getCurrEnv()?:return

        val iotContext = ProtoHeader.IotContext.newBuilder()
        iotContext.setClient(ProtoHeader.eClient.CLIENT_DEVICE)
        iotContext.setId(deviceUid)

        val builder = ProtoBody.EduPipelineMessage.newBuilder()
        builder.setToContext(iotContext.build())
        builder.setCmd(EnvConsts.AEEZO_BIND)
        val bindDevice = ProtoBody.AeezoBindDevice.newBuilder()
        bindDevice.setNickName(EnvConsts.loginBean?.nickName)
        bindDevice.setUserId(""+ EnvConsts.loginBean?.userId)
        // shareCode must be a decimal number; toLong throws NumberFormatException otherwise, and
        // this method does not catch it.
        bindDevice.setInviteCode(shareCode.toLong())
        bindDevice.setHeadIcon(EnvConsts.loginBean?.headPicUrl)
        builder.setMsg(bindDevice.build().toByteString());
        val protoBody = builder.build()

        val payload = protoBody.toByteArray()
        // The message id is the current time in ms cut down to Int, so two messages built in the
        // same millisecond share an id.
        val messageId = System.currentTimeMillis().toInt()
        val header = MineHeader(messageId, 110019, payload.size)
        val directMessageWrapper = MineMessage(header, payload)
        wlanEnvClient?.send(EnvConsts.AEEZO_BIND, directMessageWrapper)
    }

    /**
     * 通知设备上传文件
     * mediaInfos 上传文件信息
     */
    fun uploadFileInfo(mediaInfos: List<MediaInfo>, uploadType: Int) {
        // Unlike startUpload, the upload state is set on the calling thread. The file list is then
        // sent as JSON to the device over the local client with code 110028. The reply to 110028
        // in handleSuccess starts the block upload from file 0.
        if(EnvConsts.getUploading()) {
            return
        }
        LogUtil.d(TAG, "uploadFileInfo：${Gson().toJson(mediaInfos)}")
        this.uploadType = uploadType
        resetUpload(true)
        EnvConsts.setUploading(true)
        this.mediaInfos.addAll(mediaInfos)
        var json = Gson().toJson(mediaInfos)
        val bytes = json.toByteArray()
        val directMessage = ProtoBody.DirectMessageWrapper.newBuilder()
        // The cmd field carries the JSON byte count, which is larger than the character count when
        // the text holds multi-byte UTF-8 characters.
        directMessage.setCmd(bytes.size)
        directMessage.msg = ByteString.copyFrom(bytes)
        val protoBody = directMessage.build()
        // The header length equals the size of the serialized wrapper that follows it.
        val directMessageWrapper = MineMessage(
            MineHeader(System.currentTimeMillis().toInt(), 110028, protoBody.toByteArray().size),
            protoBody.toByteArray()
        )
        lanEnvClient?.send(110028, directMessageWrapper)
    }

    /**
     * 上传文件块
     * data 文件块内容
     * length 文件总大小
     * name 文件名
     * start 文件偏移量
     */
    fun uploadFileBlock(data : ByteArray, length : Long, name : String, start : Int) {
        //依次按块上传文件
        val uploadFileBuilder = ProtoBody.DirectUploadFile.newBuilder()
        // Each block carries the total file size in size, the bytes of this block in length, and
        // its offset in start. For the second block of a 2,500,000-byte file these are 2500000,
        // 1048576 and 1048576. The message goes over the local client with code 110027, and its
        // acknowledgement lands in handleUploading.
        uploadFileBuilder.setDatas(ByteString.copyFrom(data))
        uploadFileBuilder.setName(name)
        uploadFileBuilder.setSize(length.toInt())
        uploadFileBuilder.setLength(data.size)
        uploadFileBuilder.setStart(start)
        val uploadMessageId = System.currentTimeMillis().toInt()
        val uploadFile = uploadFileBuilder.build()
        val uploadHeader = MineHeader(uploadMessageId, 110027, uploadFile.toByteArray().size)
        val uploadMessage = MineMessage(uploadHeader, uploadFile.toByteArray())
        lanEnvClient?.send(110027, uploadMessage)
    }

    /**
     * 唤醒设备
     * deviceUid 设备uid
     */
    fun wakeupDevice(deviceUid: String) {
        // An empty uid is ignored. Otherwise it sends the same envelope as bindDevice, but with
        // command AEEZO_HERAT and a body holding only the nickname and icon.
        if (TextUtils.isEmpty(deviceUid)) {
            return
        }
        val iotContext = ProtoHeader.IotContext.newBuilder()
        iotContext.setClient(ProtoHeader.eClient.CLIENT_DEVICE)
        iotContext.setId(deviceUid)

        val builder = ProtoBody.EduPipelineMessage.newBuilder()
        builder.setToContext(iotContext.build())
        builder.setCmd(EnvConsts.AEEZO_HERAT)
        val heartBuilder = ProtoBody.AeezoHeart.newBuilder()
        heartBuilder.setNickName(EnvConsts.loginBean?.nickName)
        heartBuilder.setHeadIcon(EnvConsts.loginBean?.headPicUrl)
        builder.setMsg(heartBuilder.build().toByteString());
        val protoBody = builder.build()

        val payload = protoBody.toByteArray()
        val messageId = System.currentTimeMillis().toInt()
        val header = MineHeader(messageId, 110019, payload.size)
        val directMessageWrapper = MineMessage(header, payload)
        wlanEnvClient?.send(EnvConsts.AEEZO_HERAT, directMessageWrapper)
    }

    /**
     * 通知设备端下载文件
     * deviceId 设备id
     * ossIdStr oss id
     * mediaInfo 文件信息
     * photoSum 文件总数
     */
    fun notifyDeviceDownload(deviceId: String, ossIdStr: String, mediaInfo: MediaInfo, photoSum: Int) {
        // Sends one file notice over the wide-area client. The storage id and type "S3" match the
        // credentials requested in initAwsS3, and the whole MediaInfo is also embedded as JSON.
        // onCompleted passes the full file count for the first file, while handleSuccess passes 1
        // for each later file.
        val iotContext = ProtoHeader.IotContext.newBuilder()
        iotContext.setClient(ProtoHeader.eClient.CLIENT_DEVICE)
        iotContext.setId(deviceId)

        val builder = ProtoBody.EduPipelineMessage.newBuilder()
        builder.setToContext(iotContext.build())
        builder.setCmd(EnvConsts.AEEZO_PUSH_MEDIA)
        val pushMediaBuilder = ProtoBody.AeezoPushMedia.newBuilder()
        pushMediaBuilder.setUserId(mediaInfo.userId)
        pushMediaBuilder.setOssId(ossIdStr)
        pushMediaBuilder.setIndex(mediaInfo.index)
        pushMediaBuilder.setTaskId(mediaInfo.taskId)
        pushMediaBuilder.setTaskTitle("")
        pushMediaBuilder.setMediaSum(photoSum)
        pushMediaBuilder.setMediaInfo(Gson().toJson(mediaInfo))
        pushMediaBuilder.setMediaType(mediaInfo.type)
        pushMediaBuilder.setTaskTitle("")
        pushMediaBuilder.setErrorCode(0)
        pushMediaBuilder.setOssType("S3")
        pushMediaBuilder.setDownloadComplete(false)
        val aeezoPushMedia = pushMediaBuilder.build()
        builder.setMsg(aeezoPushMedia.toByteString());
        val protoBody = builder.build()

        val payload = protoBody.toByteArray()
        val messageId = System.currentTimeMillis().toInt()
        val header = MineHeader(messageId, 110019, payload.size)
        val directMessageWrapper = MineMessage(header, payload)
        LogUtil.d(TAG, "notifyDeviceDownload：${Gson().toJson(aeezoPushMedia)}")
        wlanEnvClient?.send(EnvConsts.AEEZO_PUSH_MEDIA, directMessageWrapper)
    }

    /**
     * Requires a logged-in user and skips if the local client's login state is above LOGIN_UN. The
     * token sent is just the user id as text, under code 110009.
     */
    fun doLanLogin() {
        EnvConsts.loginBean?:return
        if(lanEnvClient?.mLogin!! > EnvConsts.LOGIN_UN) {
            Log.d(TAG, "doLanLogin 登录状态： "+lanEnvClient?.loginDesc)
            return
        }

        val connBuilder = ProtoBody.DirectConnect.newBuilder()
        connBuilder.setClient(ProtoHeader.eClient.CLIENT_MOBILE_ANDROID)
        connBuilder.setToken(""+ EnvConsts.loginBean?.userId)
        val connReq = connBuilder.build()
        val directMessageWrapper = MineMessage(
            MineHeader(System.currentTimeMillis().toInt(), 110009, connReq.toByteArray().size),
            connReq.toByteArray()
        )
       lanEnvClient?.send(110009, directMessageWrapper)
    }

    /**
     * Requires a logged-in user and skips if the wide-area client's login state is above LOGIN_UN.
     * Unlike the local login, it sends the session token and a signature under code 110009.
     */
    fun doWlanLogin() {
        EnvConsts.loginBean?:return

        if(wlanEnvClient?.mLogin!! > EnvConsts.LOGIN_UN) {
            Log.d(TAG, "doWlanLogin 登录状态： "+wlanEnvClient?.loginDesc)
            return
        }

        val eduBuilder = ProtoBody.EduConnect.newBuilder()
        eduBuilder.setClient(ProtoHeader.eClient.CLIENT_MOBILE_ANDROID)
        eduBuilder.setToken(EnvConsts.loginBean?.token)
        // The signed text joins the user id, the fixed text, the token and "1" with "&", in that
        // order.
        val preSign = EnvConsts.loginBean?.userId.toString() + "&" + "YOUR_SIGN_SECRET" + "&" + eduBuilder.getToken() + "&" + "1"
        // The hash is 20 bytes, so the signature is a 28-character Base64 string followed by
        // ".version-01".
        val sign = encryptToString(preSign) + ".version-01"
        eduBuilder.setSign(sign)
        val eduReq = eduBuilder.build()
        val directMessageWrapper = MineMessage(
            MineHeader(System.currentTimeMillis().toInt(), 110009, eduReq.toByteArray().size),
            eduReq.toByteArray()
        )
        wlanEnvClient?.send(110009, directMessageWrapper)
    }


    /**
     * Returns the standard padded Base64 form of the SHA-1 hash of the UTF-8 bytes, always 28
     * characters long.
     */
    fun encryptToString(data: String): String {
        // 1. 获取 SHA-1 摘要实例
        // 注意：SHA-1 算法在现代安全敏感应用中应避免直接使用。
        // 推荐使用 "SHA-256" 或更强大的算法。
        val sha1 = MessageDigest.getInstance("SHA-1")

        // 2. 计算哈希值
        val hashBytes = sha1.digest(data.toByteArray(Charsets.UTF_8))

        // 3. 将字节数组安全编码为字符串
        // 使用 Base64 编码以生成可用于网络传输和显示的字符串。

        return Base64.getEncoder().encodeToString(hashBytes)
    }


    /**
     * Both the reply code and the code one below it are cleared from the timeout map. After local
     * handling, every reply except the bind reply is passed on to the channel listener.
     */
    fun handleSuccess(type: Int, cmd: Int, data: Any) {
        LogUtil.d(TAG, "handleSuccess：$type---$cmd===$data")
        mMonitor.remove(cmd)
        mMonitor.remove(cmd-1)
        when(cmd) {
            //开始上传文件块
            110028 -> {
                // Keeps the file list, since this reply only confirms that the device accepted it,
                // and starts with the first block of file 0.
                resetUpload(false)
                currFileIndex = 0
                sendFileBlock()
            }
            //上传文件块
            110027 -> {
                handleUploading()
            }
            //设备绑定成功
            EnvConsts.AEEZO_BIND_RECV -> {
                doDeviceBind()
                return // doDeviceBind reports 160003 once BIND_ENV answers
            }
            //文件已通知设备下载
            EnvConsts.AEEZO_PUSH_MEDIA_RECV -> {
                // For three files, onCompleted sends notice 0, and the acknowledgements move the
                // index to 1 and then 2. The third makes it 3, which equals the list size, so the
                // batch is reset.
                currFileIndex++
                if(!isUploadAll()) {
                    notifyDeviceDownload(EnvConsts.getCurrEnv()?.deviceUid!!, EnvOssClient.getInstance().getEnvOssBean()?.ossId.toString(), mediaInfos[currFileIndex], 1)
                } else resetUpload(true)
            }
        }

        channelListener?.onSuccess(cmd, data)
    }

    /**
     * 处理文件上传
     */
    fun handleUploading() {
        //本次块上传完成，计算偏移量,更新上传进度
        uploadOffset += (currFileBlock?.size ?: 0)
        // Progress is reported after every acknowledged block with the file index, the bytes so
        // far and the total.
        onProgress(currFileIndex, uploadOffset, totalLength)
        // The file is done once the offset reaches its size. For three files, finishing index 2
        // gives 2 + 1 == 3, which ends the batch with success.
        if (uploadOffset >= totalLength) {
            if (currFileIndex + 1 == mediaInfos.size) {
                //恢复上传初始状态值
                resetUpload(true)
                uploadListener?.onCompleted(true)
            } else {
                // resetUpload(false) keeps the list and currFileIndex but clears the per-file
                // state, so the next sendFileBlock loads the next file.
                if (!mediaInfos.isNullOrEmpty() && currFileIndex < mediaInfos.size) {
                    //上传下一个
                    resetUpload(false)
                    currFileIndex++
                    sendFileBlock()
                }
            }
        } else {
            // Advancing the block index is what moves sendFileBlock to the next piece;
            // uploadOffset has already grown by the previous block's size.
            currBlockIndex++
            //继续上传下一块
            sendFileBlock()
        }

    }

    /**
     * 处理失败类型，type（0-局域网，1-广域网）
     * */
    fun handleFailed(type: Int, cmd: Int, error: NettyException) {
        // Timers are cleared the same way as in handleSuccess. A failure of the file list, a block
        // or a download notice ends the whole upload without calling uploadListener, and every
        // failure is passed to the channel listener.
        LogUtil.d(TAG, "handleFailed：$type---$cmd===${error.message}")
        mMonitor.remove(cmd)
        mMonitor.remove(cmd-1)
        when(cmd) {
            //上传文件失败
            110028,
            110027,
            EnvConsts.AEEZO_PUSH_MEDIA_RECV -> {
                resetUpload(true)
            }
        }
        channelListener?.let {
            it.onFailure(cmd, error)
        }
    }

    /**
     * 释放资源
     * */
    @Synchronized
    fun release(connType: Int = -1) {
        // The upload is always reset first. With CONN_LAN or CONN_WLAN only that client is
        // released and the timeout thread keeps running. The default stops the thread and releases
        // both clients.
        try {
            resetUpload(true)
            when(connType) {
                EnvConsts.CONN_LAN -> {
                    lanEnvClient?.release()
                }
                EnvConsts.CONN_WLAN -> {
                    wlanEnvClient?.release()
                }
                else -> {
                    stopMonitor()
                    lanEnvClient?.release()
                    wlanEnvClient?.release()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwarded only while the uploading flag is set. For this reason, onConnect and onLogin call
     * it before resetUpload, so the listener still hears about the failure.
     */
    override fun onCompleted(success: Boolean) {
        if(EnvConsts.getUploading()) {
            uploadListener?.onCompleted(success)
        }

        //上传OSS通知设备端下载
        if(uploadType==1 && success) {
            // After a successful storage upload of type 1, the device notices start at file 0 with
            // the full file count.
            currFileIndex = 0
            notifyDeviceDownload(EnvConsts.getCurrEnv()?.deviceUid!!, EnvOssClient.getInstance().getEnvOssBean()?.ossId.toString(), mediaInfos[currFileIndex], mediaInfos.size)
        }
    }

    override fun onProgress(index: Int, bytesCurrent: Long, bytesTotal: Long) {
        uploadListener?.onProgress(index, bytesCurrent, bytesTotal)
    }

    /**
     * Listeners hear every state first. On CONN_UN, pending timers are dropped, any upload fails,
     * and a reconnect is scheduled after 3000 ms unless the client's state is already above
     * CONN_UN. On CONN_ON, the matching login is sent if the user is logged in.
     */
    override fun onConnect(type: Int, state: Int, msg: Any) {
        LogUtil.d(TAG, "onConnect：$type===$state===$msg")
        for (connListener in connectListeners) {
            connListener?.onConnect(type, state, msg)
        }
        when (state) {
            EnvConsts.CONN_UN -> {//连接失败
                mMonitor.clear()
                onCompleted(false)
                resetUpload(true)
                if(type == EnvConsts.CONN_WLAN) {
                    wlanEnvClient?.let {
                        if(it.mState > EnvConsts.CONN_UN) {
                            return
                        }
                        LogUtil.d(TAG, "onConnect 远程重连：$type===${it.mState}===$msg")
                        // The state is changed before the delayed reconnect is posted, so the
                        // check above applies to any further failure callback for this client.
                        it.mState = EnvConsts.CONN_PRE
                        BaseApp.getInstance().mHandler.postDelayed(Runnable { wlanEnvClient?.reconnect() }, 3000)
                    }
                }else{
                    lanEnvClient?.let {
                        if(it.mState > EnvConsts.CONN_UN) {
                            return
                        }
                        LogUtil.d(TAG, "onConnect 局域网重连：$type===${it.mState}===$msg")
                        it.mState = EnvConsts.CONN_PRE
                        BaseApp.getInstance().mHandler.postDelayed(Runnable { lanEnvClient?.reconnect() }, 3000)
                    }
                }
            }

            EnvConsts.CONN_ON -> {
                if(EnvConsts.loginBean != null) {
                    if(type == EnvConsts.CONN_WLAN) {
                        doWlanLogin()
                    }else {
                        doLanLogin()
                    }
                }
            }
        }
    }

    /**
     * Listeners hear every state first. LOGIN_QUIT releases both clients, stops the timeout thread
     * and logs the app out. LOGIN_UN fails the upload, then refreshes the token for the wide-area
     * client or retries the local login after 3000 ms.
     */
    override fun onLogin(type: Int, state: Int, msg: Any) {
        LogUtil.d(TAG, "onLogin：$type===$state===$msg")
        for (connListener in connectListeners) {
            connListener?.onLogin(type, state, msg)
        }
        when (state) {
            EnvConsts.LOGIN_QUIT -> {//被踢下线
                release()
                onCompleted(false)
                BaseApp.getInstance().doLogout()
            }
            EnvConsts.LOGIN_UN -> {//登录失败
                mMonitor.clear()
                onCompleted(false)
                resetUpload(true)
                if(EnvConsts.loginBean != null) {
                    if (type == EnvConsts.CONN_WLAN) {
                        // A refused token is refreshed, and the login sent again with the new one
                        // (AumiTVApp.refreshToken); a refused refresh logs the user out.
                        BaseApp.getInstance().refreshToken()
                    }else {
                        // The box is asked again after 3 s, as a lost link is connected again.
                        BaseApp.getInstance().mHandler.postDelayed(Runnable { doLanLogin() }, 3000)
                    }
                }
            }
        }
    }

    /**
     * true ends the batch: the flag is cleared, the list is emptied and the file index goes back
     * to 0. false only clears the per-file state between files. Both free the current file's
     * blocks and set the block index and offset to 0.
     */
    fun resetUpload(uploadEnd: Boolean) {
        if(uploadEnd) {
            EnvConsts.setUploading(false)
            mediaInfos.clear()
            currFileIndex =0
        }
        currMediaInfo?.blocks?.clear()
        currMediaInfo = null
        currFileBlock = null
        currBlockIndex = 0
        uploadOffset = 0L
    }

    /**
     * An empty uid is ignored. On success the device becomes current and is marked online. It
     * replaces a list entry found by indexOf, marked activated, or is appended as not activated.
     * The list is saved, and a bind is sent if the wide-area client is logged in and the device is
     * not yet bound. Errors are only logged.
     */
    fun getDeviceInfo(deviceUid: String, shareCode: String) {
        if(TextUtils.isEmpty(deviceUid)) {
            return
        }
        val params = ArrayMap<String?, Any?>()
        params["deviceUid"] = deviceUid
        HttpManager.getInstance().postByJson(ApiConst.GET_ENV_BIND_INFO(), params, object : ResultCallback<SingleResp<EnvDevice>?>(BaseApp::class.java) {
            override fun onError(e: Exception?) {
                LogUtil.d("sampleco", "getDeviceInfo onError：" + e?.message)
            }

            override fun onResponse(response: SingleResp<EnvDevice>?) {
                LogUtil.d("sampleco", "getDeviceInfo onResponse：" + response?.data)
                if (response!!.isSuccess && response.data != null) {
                    EnvConsts.setCurrEnv(response.data)
                    if (EnvConsts.getCurrEnv() != null) {
                        EnvConsts.getCurrEnv()?.apply {
                            isOnline = true
                        }
                        val index = EnvConsts.getEnvDevices().indexOf(EnvConsts.getCurrEnv())
                        if(index != -1) {
                            EnvConsts.getCurrEnv()?.apply {
                                activated = true
                            }
                            EnvConsts.getEnvDevices()[index] = EnvConsts.getCurrEnv()!!
                        }else {
                            EnvConsts.getCurrEnv()?.apply {
                                activated = false
                            }
                            EnvConsts.getEnvDevices().add(EnvConsts.getCurrEnv()!!)
                        }
                    }

                    EnvConsts.save()

                    if(isWlanLogin() && !EnvConsts.isBind(deviceUid)) {
                        bindDevice(deviceUid, shareCode)
                    }
                }
            }

            override fun onBefore(request: Request) {
            }
        })
    }

    /**
     * Needs a current device and posts its uid and mode to the server. On success the device is
     * marked activated, updated in or added to the list, and saved. Any response is reported to
     * the channel listener as AEEZO_BIND_RECV, which completes the bind reply that handleSuccess
     * held back.
     */
    fun doDeviceBind() {
        if(EnvConsts.getCurrEnv() == null) {
            LogUtil.d("doDeviceBind", "currEnv is null")
            return
        }
        val params = ArrayMap<String?, Any?>()
        params["deviceUid"] = EnvConsts.getCurrEnv()?.deviceUid
        params["modeName"] = EnvConsts.getCurrEnv()?.modeName
        params["modeId"] = EnvConsts.getCurrEnv()?.modeId
        HttpManager.getInstance().postByJson(ApiConst.BIND_ENV(), params, object : ResultCallback<StringResp?>(BaseApp::class.java) {
            override fun onError(e: Exception) {
                LogUtil.d("doEnvDeviceBind", "onError---" + e.message)
            }

            override fun onResponse(response: StringResp?) {
                LogUtil.d("doEnvDeviceBind", "onResponse---" + response?.data)
                if (response!!.isSuccess) {
                    if (EnvConsts.getCurrEnv() != null) {
                        EnvConsts.getCurrEnv()?.apply {
                            activated = true
                        }
                        val index = EnvConsts.getEnvDevices().indexOf(EnvConsts.getCurrEnv())
                        if(index != -1) {
                            EnvConsts.getEnvDevices()[index] = EnvConsts.getCurrEnv()!!
                        }else {
                            EnvConsts.getEnvDevices().add(EnvConsts.getCurrEnv()!!)
                        }
                    }
                    EnvConsts.save()
                }
                channelListener?.onSuccess(EnvConsts.AEEZO_BIND_RECV, response)
            }
        })
    }

    /**
     * Asks for up to 99 bound devices starting at id 0, replaces the local list, marks every entry
     * activated and saves it. When deviceUid is not in the new list, it fetches that device, which
     * may also bind it. An error empties the list without saving.
     */
    fun getMyBindDevices(deviceUid: String, shareCode: String) {
        val params = ArrayMap<String?, Any?>()
        params["maxSize"] = 99
        params["nextId"] = 0
        HttpManager.getInstance().postByJson(ApiConst.GET_ENV_BINDS(), params, object : ResultCallback<SingleResp<MyBindEnv>>(BaseApp::class.java) {
            override fun onError(e: Exception) {
                LogUtil.d("getMyBindDevices", "onError---" + e.message)
                EnvConsts.setEnvDevices(ArrayList<EnvDevice>())
            }

            override fun onResponse(response: SingleResp<MyBindEnv>) {
                LogUtil.d("getMyBindDevices", "onResponse---" + response.data)
                if (response.isSuccess) {
                    if (response.data != null && response.data!!.devices != null) {
                        EnvConsts.setEnvDevices(response.data!!.devices!!)
                        var i = 0
                        for (env in EnvConsts.getEnvDevices()) {
                            env.activated = true
                            EnvConsts.getEnvDevices()[i] = env
                            i++
                        }
                    } else {
                        EnvConsts.setEnvDevices(ArrayList<EnvDevice>())
                    }
                    EnvConsts.save()

                    if(EnvConsts.getCurrEnv(deviceUid) == null) {
                        getDeviceInfo(deviceUid, shareCode)
                    }
                }
            }

            override fun onBefore(request: Request) {
            }
        })
    }

    /**
     * A null or empty uid is ignored. A successful reply configures EnvOssClient, whose storage id
     * notifyDeviceDownload later reads. Errors are only logged.
     */
    fun initAwsS3(deviceUid: String?) {
        if(TextUtils.isEmpty(deviceUid)) {
            return
        }
        val params = ArrayMap<String?, Any?>()
        params["deviceUid"] = deviceUid
        params["ossType"] = "S3"
        params["dirType"]   = 1
        HttpManager.getInstance().postByJson(ApiConst.GET_ENV_AWSS3(), params, object : ResultCallback<SingleResp<EnvOssBean>?>(BaseApp::class.java) {
            override fun onError(e: Exception) {
                Log.d(TAG, "initAwsS3 onError：" + e.message)
            }

            override fun onResponse(response: SingleResp<EnvOssBean>?) {
                Log.d(TAG, "initAwsS3 onResponse：" + response)
                if (response!!.isSuccess && response.data != null) {
                    EnvOssClient.getInstance().init(BaseApp.getInstance(), response.data!!)
                }
            }

            override fun onBefore(request: Request) {
            }
        })
    }

}
