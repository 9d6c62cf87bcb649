/*
 * Keeps the app's single casting state: discovered and remembered devices, the current device, its
 * DLNA control and a five-second monitor that binds the cast service, reconnects, sends heartbeats
 * and restarts searches. Discovery callbacks update onlines and histories and forward to
 * registryListener. connect hands the device to DLNACastManager on the main handler and, on
 * success, moves the bean to the end of histories, which is saved as JSON in MMKV. state moves
 * IDLE to CONNING in connect, to CONNED in onConnected and back to IDLE in disconnect. Results
 * reach the UI as sticky EventBus posts.
 */
package com.ixnotia.dlna.client.cast

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrerio.base.BaseApp
import com.lanrerio.base.bean.AppInfo
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.bean.LoginBean
import com.lanrerio.base.receiver.NetStateReceiver
import com.lanrerio.base.utils.FileNameUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.MapResp
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.service.ScreenRecordService
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.dlna.dmc.control.AvTransportServiceAction
import com.ixnotia.dlna.dmc.control.DeviceControl
import com.ixnotia.dlna.dmc.control.OnDeviceControlListener
import com.ixnotia.dlna.dmc.control.ServiceActionCallback
import com.ixnotia.res.R
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.timerTask
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.jupnp.model.meta.Device
import org.jupnp.support.model.TransportState

/**
 * Being a Runnable lets the object itself be posted as the search timeout; run clears the
 * searching flag.
 */
object AumiCast : IDeviceRegistryListener, Runnable {
  const val SEARCH_TIMEOUT = 30000L
  const val SP_ENV_OSS = "sp_env_oss"
  const val SP_LANG = "language"
  const val SP_USER_INFO = "user_info"
  const val SP_AUTOCONNECT = "auto_connect"
  const val SP_FIRST_USE = "first_use"
  const val SP_HISTORIES = "device_histories"
  const val SP_AUTH_DEVICES = "auth_devices"
  const val SP_DEVICE_APPS = "device_apps"
  const val SP_PROTOCOL = "protocol"
  const val GOOGLE_TOKEN = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
  const val GOOGLE_TOKEN_WEB = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
  const val LOGIN_ACCOUNT_EMAIL = 2
  const val LOGIN_ACCOUNT_UNAME = 3
  const val LOGIN_ACCOUNT_GOOGLE = 4
  const val STATE_IDLE = 0
  const val STATE_CONNING = 1
  const val STATE_CONNED = 2
  const val TAG = "AumiCast"

  /**
   * The monitor treats any value at or below STATE_IDLE as idle and connects again.
   */
  @Volatile
  var state = AtomicInteger(STATE_IDLE)

  @Volatile
  var isEnvQuerying = false

  @Volatile
  var currVolume = 0

  @Volatile
  var volumeMute = false

  /**
   * Overwritten with the model URI host on each connection and set to an empty string by
   * disconnect, which makes getEnvInfo return early.
   */
  @Volatile
  var deviceIp = "192.168.3.24"
  @Volatile
  var searching = false
  @Volatile
  var deviceControl: DeviceControl? = null
  @Volatile
  var heartbeat_ing = false

  var HTTP_APP_LIST = "applist"
  var HTTP_ENV_INFO = "getEnvInfo"
  var HTTP_APP_START = "start"
  var HTTP_SET_VOLUME = "setVolume"
  var HTTP_GET_VOLUME = "getVolume"

  /*心跳指令*/
  var HEARTBEAT = "cmd://heartbeat"

  /*遥控指令*/
  var CONTROL = "cmd://control"

  /*旋转指令*/
  var ROTATION = "cmd://rotation"
  /**
   * heartbeat_num counts the failures left before a drop, and timeoutJudge decrements it.
   * heartbeat_timeout loses 5 on each monitor tick while a reply is pending.
   */
  @Volatile
  var heartbeat_num = 3

  /*心跳回复超时计数 15秒*/
  @Volatile
  var heartbeat_timeout = 15

  var deviceApps = mutableListOf<AppInfo>()
  var mediaFiles = mutableListOf<FileEntity>()
  private var timer: Timer? = null
  /**
   * The most recent device is last, because addHistory and onConnected both append, and init takes
   * the last entry as currDevice.
   */
  var histories = mutableListOf<DeviceBean>()
  var onlines = mutableListOf<DeviceBean>()
  /**
   * Read once when the object is created; later changes go through setAutoConnect, which also
   * saves them.
   */
  var auto_connect = MMKVUtil.decodeBoolean(SP_AUTOCONNECT, false)

  @Volatile
  var currDevice: DeviceBean? = null
  @JvmStatic
  var mirroring = AtomicBoolean(false)
  @Volatile
  var registryListener: IDeviceRegistryListener? = null
  @JvmField
  var loginBean: LoginBean? = null

  @Volatile
  var transportState: TransportState = TransportState.NO_MEDIA_PRESENT

  /**
   * The first access to AumiCast restores the saved devices and starts the monitor timer.
   */
  init {
    val type = object : TypeToken<List<DeviceBean>>() {}.type
    // If the stored value cannot be cast to a mutable list, beans is null and nothing is restored.
    val beans = MMKVUtil.getBeans(SP_HISTORIES, type) as? MutableList<DeviceBean>
    if (!beans.isNullOrEmpty()) {
      currDevice = beans.last()
      histories.addAll(beans)
      setDeviceApps()
    }
    startMonitor()
  }

  @JvmStatic
  fun setMirrorState(mirror: Boolean) {
    mirroring.set(mirror)
  }

  @JvmStatic
  fun isMirroring(): Boolean {
    return mirroring.get()
  }

  fun isGuestDevice(): Boolean {
    // False when nobody is logged in, because loginBean is null.
    return loginBean?.email == "guest@mail.example"
  }

  /**
   * Apps are stored under the device uuid plus SP_DEVICE_APPS. A missing entry gives an empty
   * list, and no current device clears the list.
   */
  fun setDeviceApps() {
    currDevice?.let {
      val appsType = object : TypeToken<List<AppInfo>>() {}.type
      deviceApps = MMKVUtil.getBeans(it.uuid + SP_DEVICE_APPS, appsType) as? MutableList<AppInfo>
        ?: mutableListOf()
    } ?: deviceApps.clear()
  }

  fun setAutoConnect(autoConnect: Boolean) {
    this.auto_connect = autoConnect
    MMKVUtil.encode(SP_AUTOCONNECT, autoConnect)
  }

  override fun onDeviceAdded(device: Device<*, *, *>) {
    // Devices whose friendly name does not start with "Aumi" are ignored, so they never reach
    // onlines, histories or registryListener.
    if (!device.details.friendlyName.startsWith("Aumi")) return
    // A name saved in histories takes precedence. getRename returns an empty string for unknown
    // uuids, which selects the friendly name.
    val name = getRename(device.identity.udn.identifierString).let {
      it.ifEmpty {
        device.details.friendlyName
      }
    }
    // When the current device reappears it is connected again. connect only posts an event if that
    // device is already connected or connecting.
    if (device.identity.udn.identifierString == currDevice?.uuid) {
      currDevice?.device = device
      connect(currDevice)
    }
    //在线列表更新
    exist(device.identity.udn.identifierString, onlines).let { index ->
      if (index == -1) {
        onlines.add(DeviceBean(name, device.identity.udn.identifierString, true, device))
      } else {
        // An existing entry is updated in place, so its position in onlines is kept.
        onlines[index].apply {
          this.name = name
          isOnline = true
          this.device = device
        }.let {
          onlines[index] = it
        }
      }
    }
    //历史更新
    exist(device.identity.udn.identifierString, histories).let { index ->
      if (index != -1) {
        // Only devices already in histories are updated here. A new device is added to histories
        // only when a connection to it succeeds.
        histories[index].apply {
          this.device = device
          this.isOnline = true
        }.let {
          histories[index] = it
        }
      }
    }
    registryListener?.onDeviceAdded(device)
  }

  override fun onDeviceRemoved(device: Device<*, *, *>) {
    // currDevice is kept but loses its device, so later connect calls take the no-device branch
    // until the device is found again.
    if (device.identity.udn.identifierString == currDevice?.uuid) {
      currDevice?.device = null
    }
    exist(device.identity.udn.identifierString, onlines).let {
      if (it != -1) {
        // An offline device is dropped from onlines but stays in histories, marked offline.
        onlines.removeAt(it)
      }
    }
    exist(device.identity.udn.identifierString, histories).let {
      if (it != -1) {
        histories[it].apply {
          this.device = null
          this.isOnline = false
        }.let { bean ->
          histories[it] = bean
        }
      }
    }

    registryListener?.onDeviceRemoved(device)
  }

  override fun onCompleted() {
    registryListener?.onCompleted()
  }

  fun getReqUrl(reqName: String): String {
    return "http://${deviceIp}:16888/$reqName"
  }

  fun getRename(uuid:String):String{
    return histories.find { it.uuid == uuid }?.name?: ""
  }

  fun addHistory(deviceBean: DeviceBean?) {
    deviceBean?.let {
      // An existing entry is removed and the given bean is appended, so it becomes the most recent
      // entry.
      exist(it.uuid, histories).let { index ->
        if (index == -1) {
          histories.add(it)
        } else {
          histories.removeAt(index)
          histories.add(it)
        }
      }
      // The whole list is rewritten on every change.
      MMKVUtil.encode(SP_HISTORIES, Gson().toJson(histories))
    }
  }

  fun deleteHistory(index: Int) {
    // index must be valid for histories, or this throws before anything is saved.
    val history = histories[index]
    histories.removeAt(index)
    MMKVUtil.encode(SP_HISTORIES, Gson().toJson(histories))
    exist(history.uuid, onlines).let {
      if (it != -1) {
        onlines.removeAt(it)
      }
    }
    // Deleting the current device first disconnects it, without stopping the monitor.
    if (history.uuid == currDevice?.uuid) {
      disconnect(false)
      currDevice = null
    }
    // The current device is reselected even when another device was deleted. With auto_connect it
    // comes from getOnlineDevice, which is null when both lists are empty.
    if (auto_connect) currDevice = getOnlineDevice()
    else if (histories.isNotEmpty()) {
      currDevice = histories.last()
    }
    EventBus.getDefault().postSticky(DeviceBean(1))
  }

  fun renameHistory(index: Int, newName: String) {
    val history = histories[index]
    if (history.uuid == currDevice?.uuid) {
      currDevice?.name = newName
      currDevice?.type = 1
      EventBus.getDefault().postSticky(currDevice)
    }
    history.apply {
      name = newName
    }.let {
      histories[index] = it
    }
    MMKVUtil.encode(SP_HISTORIES, Gson().toJson(histories))
  }

  fun isConnected(): Boolean {
    // Both parts are needed, because deviceControl is assigned when the connection is requested,
    // while CONNED is set only in onConnected.
    return state.get() == STATE_CONNED && deviceControl != null
  }

  fun getDevice(uuid: String): DeviceBean? {
    // A history entry wins over an online entry with the same uuid.
    return histories.find { it.uuid == uuid } ?: onlines.find { it.uuid == uuid }
  }

  fun getOnlineDevice(uuid: String): DeviceBean? {
    // An online entry counts only if it has a device; otherwise the history entry is returned,
    // even if it is offline.
    return onlines.find { it.uuid == uuid && it.device != null }
      ?: histories.find { it.uuid == uuid }
  }

  /**
   * Order: a history entry with a device, then an online entry with a device, then the newest
   * history, then the first online entry. For example, an empty histories list and onlines [A with
   * no device, B with a device] return B.
   */
  fun getOnlineDevice(): DeviceBean? {
    return histories.find { it.device != null }
      ?: onlines.find { it.device != null }
      ?: histories.lastOrNull()
      ?: onlines.firstOrNull()
  }

  /**
   * Synchronized on the object, so it cannot overlap with heartbeat.
   */
  @Synchronized
  fun connect(deviceBean: DeviceBean?) {
    // A null bean does nothing. Without a bound UPnP service or a device, the else branch
    // disconnects and only records the bean.
    deviceBean?.let { bean ->
      if (DLNACastManager.upnpServiceConnected() && bean.device != null) {
        // A device connected, or being connected, is not connected again: a second attempt would
        // release the first one's control and report it failed.
        if ((isConnected() || state.get() == STATE_CONNING) && bean.uuid == currDevice?.uuid) {
          EventBus.getDefault().postSticky(ConnectEvent(bean.uuid, false))
        } else {
          // Switching to another uuid tears down the old connection first. The same uuid keeps its
          // state.
          if (bean.uuid != currDevice?.uuid) disconnect()
          currDevice = bean
          if (bean.device == null) EventBus.getDefault()
            .postSticky(ConnectEvent(bean.uuid, true))
          else {
            // CONNING is set before the post, so the monitor, which connects only when idle, does
            // not start a second attempt meanwhile.
            state.set(STATE_CONNING)
            EventBus.getDefault().postSticky(ConnectEvent(bean.uuid, false))
            BaseApp.getInstance().mHandler?.post {
              // A removal or a disconnect since the post leaves no device: the attempt then fails.
              val device = currDevice?.device ?: return@post run {
                state.set(STATE_IDLE)
                EventBus.getDefault().postSticky(ConnectEvent(bean.uuid, true))
              }
              // deviceControl is set as soon as the connection is requested, before onConnected.
              deviceControl = DLNACastManager.connectDevice(
                device,
                object : OnDeviceControlListener {

                  override fun onConnected(device: Device<*, *, *>) {
                    state.set(STATE_CONNED)
                    resetHeartBeatParams()
                    // A saved rename is copied to the bean, and the old entry is removed so that
                    // the bean is appended at the end below.
                    exist(bean.uuid, histories).let {
                      if (it != -1) {
                        bean.name = histories[it].name
                        histories.removeAt(it)
                      }
                    }
                    // getReqUrl depends on this host for all HTTP requests to the device.
                    deviceIp =
                      device.details.modelDetails.modelURI.host
                        .toString()
                    bean.vcode = device.details.modelDetails.modelNumber

                    // The model description is split on commas: the first part is sn and the
                    // second is deviceUid. For example, "A,B" gives sn "A" and deviceUid "B" and
                    // starts an environment query; "A" alone sets only sn.
                    if (!TextUtils.isEmpty(device.details.modelDetails.modelDescription)) {
                      val modelDescription =
                        device.details.modelDetails.modelDescription
                      modelDescription.split(",")
                        .let {
                          bean.sn = it[0]
                          if (it.size > 1) {
                            bean.deviceUid = it[1]
                            getEnvInfo()
                          }
                        }
                    }
                    currDevice = bean
                    currDevice?.device = device
                    // The bean is appended and the list saved, so this device becomes the one init
                    // restores.
                    histories.add(bean)
                    MMKVUtil.encode(SP_HISTORIES, Gson().toJson(histories))
                    setDeviceApps()
                    EventBus.getDefault().postSticky(ConnectEvent(currDevice?.uuid, true))
                  }

                  override fun onDisconnected(device: Device<*, *, *>) {
                    // Posts an empty ConnectEvent and stops ScreenRecordService, but keeps the
                    // monitor running, so it will try to reconnect.
                    disconnect(false)
                  }

                  override fun onAvTransportStateChanged(state: TransportState) {
                    transportState = state
                  }

                  override fun onRendererVolumeChanged(volume: Int) {
                    currVolume = volume
                  }

                  override fun onRendererVolumeMuteChanged(mute: Boolean) {
                    volumeMute = mute
                  }
                },
              )
            }
          }
        }
      } else {
        disconnect()
        currDevice = bean
        EventBus.getDefault().postSticky(ConnectEvent(bean.uuid, true))
      }
    }
  }

  /**
   * Returns the first matching index, or -1 when the uuid is absent.
   */
  fun exist(uuid: String, deviceBeans: MutableList<DeviceBean>): Int {
    return deviceBeans.indexOfFirst {
      uuid == it.uuid
    }
  }

  /**
   * A forced search clears the flag and starts at once. Otherwise the calling thread blocks for 3
   * s first. A call without a listener keeps the one set.
   */
  fun doDeviceSearch(registryListener: IDeviceRegistryListener? = null, force: Boolean = false) {
    if (registryListener != null) this.registryListener = registryListener
    if (force) {
      searching = false
    } else {
      Thread.sleep(3000)
    }
    // Nothing is started while a search is running or without Wi-Fi.
    if (!searching && NetStateReceiver.isWifiConnected) {
      // Any pending timeout is removed first, so only one timeout is pending, and it fires
      // SEARCH_TIMEOUT after the latest search.
      BaseApp.getInstance().uiHandler.removeCallbacks(this)
      searching = true
      DLNACastManager.registerDeviceListener(this)
      DLNACastManager.search(currDevice?.device, 30)
      BaseApp.getInstance().uiHandler.postDelayed(this, SEARCH_TIMEOUT)
    }
  }

  fun stopControl() {
    deviceControl?.let {
      (it as AvTransportServiceAction).stop()
    }
  }

  fun startMonitor() {
    // Clears known devices and cancels any earlier timer, so only one monitor runs.
    DLNACastManager.removeAllDevices()
    stopMonitor()
    timer = Timer()
    // Runs every 5 s, starting 5 s from now, on the timer's own thread.
    timer?.schedule(
      timerTask {
        LogUtil.d(
          TAG,
          "connect333 isWifiConnected or upnpServiceConnected or auto_connect:  ${NetStateReceiver.isWifiConnected}---${DLNACastManager.upnpServiceConnected()}---${auto_connect}",
        )
        // Nothing happens without Wi-Fi and a logged-in user.
        if (NetStateReceiver.isWifiConnected && loginBean != null) {
          if (!DLNACastManager.upnpServiceConnected() && !DLNACastManager.isConnecting()) {
            // A tick that binds the service does nothing else; connecting waits for a later tick.
            DLNACastManager.bindCastService(BaseApp.getInstance())
          } else {
            LogUtil.d(
              TAG,
              "connect555 schedule---${currDevice}---${currDevice?.device != null}---${currDevice?.uuid}---${state.get()}---${deviceIp}---$searching",
            )
            if (currDevice != null) {
              if (state.get() <= STATE_IDLE) {
                connect(currDevice)
              } else if (state.get() == STATE_CONNED) {
                // While a reply is pending, heartbeat_timeout drops 15, 10, 5, 0 over three ticks,
                // about 15 s, before timeoutJudge counts a failure.
                if (!heartbeat_ing)
                  heartbeat()
                else {
                  heartbeat_timeout -= 5
                  if (heartbeat_timeout <= 0) timeoutJudge()
                }
              }
            } else if (auto_connect) {
              // auto_connect only picks a device here; the next tick connects it.
              currDevice = getOnlineDevice()
            }
            if (!this@AumiCast.searching) {
              doDeviceSearch()
            }
            // Environment info is requested on every tick while not bound and the current device
            // has a deviceUid.
            if (!EnvConsts.isBind()) {
              if (!currDevice?.deviceUid.isNullOrEmpty()) {
                getEnvInfo()
              }
            }
          }
        }
      },
      5000,
      5000,
    )
  }

  /**
   * Cancels the timer and purges its queue; startMonitor then creates a new timer.
   */
  private fun stopMonitor() {
    timer?.run {
      cancel()
      purge()
    }
    timer = null
  }

  /**
   * exitApp true also stops the monitor and clears devices, with no ConnectEvent. false posts an
   * empty sticky ConnectEvent. Both stop ScreenRecordService.
   */
  fun disconnect(exitApp: Boolean = false) {
    LogUtil.d(TAG, " disconnect $exitApp")
    // Kotlin resolves this call to the overload without parameters, not to this function.
    disconnect()
    if (exitApp) {
      stopMonitor()
      DLNACastManager.removeAllDevices()
    } else {
      EventBus.getDefault().postSticky(ConnectEvent())
    }
    BaseApp.getInstance().stopService(Intent(BaseApp.getInstance(), ScreenRecordService::class.java))

  }

  /**
   * Playback is stopped while deviceControl is still set, and only then is it cleared. currDevice
   * is kept with its device set to null.
   */
  fun disconnect() {
    stopControl()
    setMirrorState(false)
    deviceControl = null
    currDevice?.apply {
      DLNACastManager.disconnectDevice(device)
      device = null
    }
    state.set(STATE_IDLE)
    resetHeartBeatParams()
    deviceIp = ""
  }

  fun doCasting(filePath: String) {
    // Only a full connection, with CONNED state and a control object, may cast.
    if (!isConnected()) {
      ToastUtil.showShort(R.string.device_unconnected)
      return
    }

    deviceControl?.let {
      // The path is encoded, and the timestamp query makes every cast URI distinct, even when the
      // same file is cast twice.
      val castUrl = DLNACastManager.getLocalServer()?.baseUrl + Uri.encode(filePath, "/") + "?" + System.currentTimeMillis()
      val name = FileNameUtil.getName(filePath)
      it.setAVTransportURI(castUrl, name, object : ServiceActionCallback<Unit> {
        override fun onSuccess(result: Unit) {
          LogUtil.d("doCasting onSuccess", "$result")
        }

        override fun onFailure(msg: String) {
          LogUtil.d("doCasting onFailure", msg)
          ToastUtil.showShort(R.string.screen_faild)
        }
      })
    }
  }

  /*获取电视环境信息*/
  fun getEnvInfo() {
    LogUtil.d(TAG, "getEnvInfo：" + deviceIp + "---" + isEnvQuerying)
    // isEnvQuerying lets only one request run at a time; both callbacks clear it.
    if (isEnvQuerying || TextUtils.isEmpty(deviceIp)) return
    isEnvQuerying = true
    HttpManager.getInstance()
      .getByAsyn(
        getReqUrl(HTTP_ENV_INFO),
        null,
        "",
        object : ResultCallback<MapResp>(AumiCast.javaClass) {
          override fun onError(e: Exception) {
            LogUtil.d(TAG, "getEnvInfo onError：${e.message}")
            isEnvQuerying = false
          }

          override fun onBefore(request: Request) {}

          override fun onResponse(response: MapResp) {
            LogUtil.d(TAG, "getEnvInfo onResponse：$response")
            isEnvQuerying = false
            if (response.data != null) {
              val deviceUid = response.data["deviceUid"]
              val shareCode = response.data["shareCode"]
              // A response is used only if its deviceUid matches the current device, so a reply
              // for a previous device is ignored. A missing shareCode returns before anything is
              // saved.
              if (deviceUid == currDevice?.deviceUid) {
                currDevice?.shareCode = shareCode?.toString() ?: return
                // addHistory moves the device to the end of histories and saves the share code
                // with it.
                addHistory(currDevice)
                EnvManager.getInstance()
                  .getMyBindDevices(currDevice?.deviceUid!!, currDevice?.shareCode!!)
              }
            }
          }
        },
      )
  }
  @Synchronized
  fun heartbeat() {
    // Only one heartbeat is in flight. Success resets the counters, and failure calls
    // timeoutJudge; either clears heartbeat_ing.
    if (heartbeat_ing) return
    heartbeat_ing = true
    heartbeat_timeout = 15
    // The heartbeat is sent as a next transport URI. With no deviceControl nothing is sent,
    // heartbeat_ing stays true, and the monitor's countdown treats this as a timeout.
    deviceControl?.setNextAVTransportURI(HEARTBEAT, "", object : ServiceActionCallback<Unit> {
      override fun onSuccess(result: Unit) {
        LogUtil.d(TAG, " heartbeat onSuccess  " + result)
        resetHeartBeatParams()
      }

      override fun onFailure(msg: String) {
        LogUtil.d(TAG, " heartbeat onFailure msg")
        timeoutJudge()
      }
    })
  }

  fun timeoutJudge() {
    // Counts down per failure: 3, 2, 1, 0. The third failure in a row disconnects a connected
    // device; any success resets the count to 3.
    heartbeat_num--
    heartbeat_ing = false
    if (heartbeat_num <= 0) {
      if(state.get() == STATE_CONNED) {
        disconnect(false)
      }
    }
  }

  /**
   * Called on connection, on a heartbeat reply and on disconnect, so each connection starts with a
   * full count.
   */
  fun resetHeartBeatParams() {
    heartbeat_ing = false
    heartbeat_num = 3
    heartbeat_timeout = 15
  }

  /**
   * Both deviceUid and shareCode are needed; they come from connect and getEnvInfo.
   */
  fun hasEnvInfo(): Boolean = !currDevice?.deviceUid.isNullOrEmpty() && !currDevice?.shareCode.isNullOrEmpty()

  /**
   * Runs SEARCH_TIMEOUT after the last search started, allowing a new search and telling the
   * listener that this one is over.
   */
  override fun run() {
    searching = false
    registryListener?.onCompleted()
  }

  /**
   * Clears credentials and environment data, disconnects and stops the monitor before the base app
   * moves to LoginActivity. Nothing here restarts the monitor.
   */
  fun logout() {
    loginBean = null
    EnvConsts.currEnv = null
    EnvConsts.envDevices = mutableListOf()
    MMKVUtil.removeKey(SP_USER_INFO)
    MMKVUtil.encode(EnvConsts.SP_ENV_DEVICES, "")
    disconnect()
    stopMonitor()
    HttpManager.getInstance().token = ""
    EnvManager.getInstance().release()
    BaseApp.getInstance().logout(LoginActivity::class.java)
  }
}
