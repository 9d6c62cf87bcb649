/*
 * Drives the home screen for the current cast device: it shows whether the device is online, opens
 * feature screens on tile taps, lists the apps on the device and starts them over HTTP, and moves
 * the env server through connect, login and bind. The AumiCast singleton holds the shared device
 * state, such as the current device, histories, connection state and app list. setVisible starts a
 * device search and advances the env sequence one step; onConnect, onLogin, onSuccess and
 * onFailure carry it on. EventBus events and EnvManager replies all end in setDeviceState, which
 * fetches the app list when connected. EventBus is registered in initView and setVisible and
 * dropped in onDestroyView, while the EnvManager listeners are registered in setVisible and
 * dropped in onStop.
 */
package com.ixnotia.dlna.client.fragment

import android.util.Log
import android.view.View

import com.lanrerio.base.BaseApp
import com.lanrerio.base.bean.AppInfo
import com.lanrerio.base.fragment.BaseBindingFragment
import com.lanrerio.base.receiver.NetStateReceiver
import com.lanrerio.base.utils.GsonUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.MapResp
import com.lanrerio.http.response.SingleResp
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
import com.lanrerio.netty.bean.NettyException
import com.lanrerio.netty.listener.IChannelListener
import com.lanrerio.netty.listener.IConnectListener
import com.ixnotia.dlna.client.activity.CloudGalleryActivity
import com.ixnotia.dlna.client.activity.DeviceAddActivity
import com.ixnotia.dlna.client.activity.DeviceAdminActivity
import com.ixnotia.dlna.client.activity.DeviceSearchActivity
import com.ixnotia.dlna.client.activity.ResourceCastActivity
import com.ixnotia.dlna.client.activity.ScreenRecordActivity
import com.ixnotia.dlna.client.adapter.DynamicHorizontalAdapter
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.cast.ConnectEvent
import com.ixnotia.dlna.client.databinding.FragmentHomeBinding
import com.ixnotia.dlna.client.R as ClientR
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R

import okhttp3.Request

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment :
    BaseBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    View.OnClickListener, IChannelListener, IConnectListener {

    /**
     * Created in initView; nullable, so the item-click setup reaches it through a safe call.
     */
    private var horizontalAdapter: DynamicHorizontalAdapter? = null

    private val TAG = "HomeFragment"

    /**
     * The isRegistered check is needed because setVisible registers too, and EventBus throws when
     * the same subscriber registers twice.
     */
    override fun initView() {
        EventBus.getDefault().apply {
            if (!isRegistered(this@HomeFragment))
                register(this@HomeFragment)
        }

        binding.apply {
            root.setOnClickListener(this@HomeFragment)
            rlMirrorCast.setOnClickListener(this@HomeFragment)
            rlAssetsCast.setOnClickListener(this@HomeFragment)
            rlCameraCast.setOnClickListener(this@HomeFragment)
            rlEnvDisplay.setOnClickListener(this@HomeFragment)
            rlDeviceAdmin.setOnClickListener(this@HomeFragment)
            dhvApplist.setOnClickListener(this@HomeFragment)
            ivScan.setOnClickListener(this@HomeFragment)
            ivAdd.setOnClickListener(this@HomeFragment)
        }

        horizontalAdapter = DynamicHorizontalAdapter(requireActivity())
        binding.dhvApplist.setAdapter(horizontalAdapter)
        // Shows whatever AumiCast.deviceApps holds at once, before getApplist replies.
        binding.dhvApplist.setDatas(AumiCast.deviceApps)
        // The listener receives the tapped position; that app's pkgName goes into the start
        // request as the query after "?".
        horizontalAdapter?.setOnItemClickListener {
            if (AumiCast.isConnected() && AumiCast.deviceApps.isNotEmpty()) {
                val info = AumiCast.deviceApps[it]
                HttpManager.getInstance()
                    .getByAsyn(
                        AumiCast.getReqUrl(AumiCast.HTTP_APP_START) + "?" + info.pkgName,
                        "", "",
                        object : ResultCallback<MapResp>(this.javaClass) {
                            override fun onError(e: Exception?) {
                                // Toasts go through runOnUiThread so they run on the main thread,
                                // whichever thread delivers the HTTP callback; none once Home has
                                // left its activity.
                                activity?.runOnUiThread {
                                    ToastUtil.showText("Start app failed!")
                                }
                            }

                            override fun onResponse(response: MapResp?) {
                                // Responses without a msg give no feedback.
                                if (response?.msg != null) {
                                    activity?.runOnUiThread {
                                        ToastUtil.showText(response.msg)
                                    }
                                }
                            }
                        })
            } else {
                ToastUtil.showLong(R.string.device_unconnected)
            }
        }
        // Starts in the offline look; if histories is also empty, setDeviceState logs out to
        // DeviceAddActivity.
        setDeviceState(false)
    }

    /**
     * Gate: when no device is connected, only iv_add, iv_scan and rl_device_admin get through, and
     * a guest device skips the gate entirely. For example, tapping rl_mirror_cast while
     * disconnected on a non-guest device gives the toast and returns. Taps on root or the app list
     * match no branch below, so their only possible effect is that toast.
     */
    override fun onClick(v: View) {
        if (!AumiCast.isConnected()
            && v.id != ClientR.id.iv_add
            && v.id != ClientR.id.iv_scan
            && v.id != ClientR.id.rl_device_admin
            && !AumiCast.isGuestDevice()
        ) {
            ToastUtil.showLong(R.string.device_unconnected)
            return
        }
        when (v.id) {
            ClientR.id.rl_device_admin ->
                openActivity(DeviceAdminActivity::class.java)
            ClientR.id.rl_mirror_cast ->
                openActivity(ScreenRecordActivity::class.java)
            ClientR.id.rl_assets_cast ->
                openActivity(ResourceCastActivity::class.java)
            ClientR.id.rl_env_display -> {
                // With no current device, the uid falls back to an empty string.
                if (EnvConsts.isBind(AumiCast.currDevice?.deviceUid ?: "")) {
                    openActivity(CloudGalleryActivity::class.java)
                } else {
                    ToastUtil.showLong(R.string.unbind_env_device)
                    tryEnvDisplayBind()
                }
            }
            ClientR.id.iv_add ->
                openActivity(DeviceSearchActivity::class.java)
            ClientR.id.iv_scan ->
                doScanConnect()
        }
    }

    /**
     * Asks for the camera permissions; on denial it shows a tip whose placeholder is filled with
     * "camera".
     */
    private fun doScanConnect() {
        PermissionUtil.requestPermissions(
            requireActivity(),
            PermissionUtil.PERMISSION_CAMERA_ARRAY
        ) { _, allGranted ->
            if (!allGranted) {
                ToastUtil.showText(String.format(getString(ClientR.string.blue_permission_deny_tip), "camera"))
                return@requestPermissions
            }
        }
    }

    /**
     * Acts only when visible and attached. With no device history, the user is sent to
     * DeviceAddActivity and nothing else runs. Otherwise it re-registers with EventBus after
     * onDestroyView, searches for devices, refreshes the state, and moves the env sequence one
     * step from where it stands: not connected leads to connect, then onConnect logs in; connected
     * but logged out leads to login, then onLogin binds; logged in leads straight to the bind.
     */
    override fun setVisible(visible: Boolean) {
        Log.d(TAG, "setUserVisibleHint：" + visible + "---" + isAdded)
        if (visible && isAdded) {
            if (AumiCast.histories.isEmpty()) {
                openActivity(DeviceAddActivity::class.java)
                return
            }

            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)

            AumiCast.doDeviceSearch(null, true)
            setDeviceState(AumiCast.isConnected())

            // Registered before doConnect or doWlanLogin so that their callbacks reach this
            // fragment.
            EnvManager.getInstance().registerChannel(this)
            EnvManager.getInstance().registerListener(this)
            if (!EnvManager.getInstance().isWlanConnected()) {
                EnvManager.getInstance().doConnect(EnvConsts.CONN_WLAN, "env-server.example")
            } else if (!EnvManager.getInstance().isWlanLogin()) {
                EnvManager.getInstance().doWlanLogin()
            } else {
                tryEnvDisplayBind()
            }
        }
    }

    /**
     * Runs only when the WLAN link is up, env info exists and nothing is bound yet. The loading
     * view is hidden by onSuccess or onFailure, or after 3000 ms at the latest, unless the
     * fragment has been detached by then.
     */
    fun tryEnvDisplayBind() {
        if (EnvManager.getInstance().isWlanConnected() && AumiCast.hasEnvInfo() && !EnvConsts.isBind()) {
            requireActivity().runOnUiThread {
                showLoading()
            }
            BaseApp.getInstance().uiHandler.postDelayed({
                if (!isAdded)
                    return@postDelayed
                hideLoading()
            }, 3000)
            EnvManager.getInstance().getMyBindDevices(
                AumiCast.currDevice?.deviceUid!!,
                AumiCast.currDevice?.shareCode!!
            )
        }
    }

    /**
     * Losing Wi-Fi shows the device offline; any other change starts a fresh search.
     */
    override fun onNetChanged(type: Int, signal: Int) {
        LogUtil.d("onNetChanged", type);
        if (!NetStateReceiver.isWifiConnected) {
            setDeviceState(false)
        }else{
            AumiCast.doDeviceSearch(null, true)
        }
    }

    /**
     * Sticky, so a ConnectEvent posted before registration is delivered as soon as this
     * subscribes. The loading view stays only while AumiCast is still connecting, and the toast
     * appears only for a connected device whose event asks to notify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeviceConnect(event: ConnectEvent) {
        LogUtil.d(TAG, "onDeviceConnect: " + AumiCast.currDevice?.uuid + "---" + AumiCast.state.get() +
                "---" + event.isNotify() + "---" + AumiCast.isConnected())
        if (AumiCast.state.get() != AumiCast.STATE_CONNING) {
            hideLoading()
        }

        if (AumiCast.isConnected() && event.isNotify()) {
            ToastUtil.showLong(R.string.device_connected)
        }
        setDeviceState(AumiCast.isConnected())
    }

    /**
     * The isUsed flag marks the bean as handled, so the same DeviceBean object posted again is
     * ignored here. Type 0 also shows loading, which onDeviceConnect later hides once connecting
     * ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceOperate(deviceBean: DeviceBean) {
        LogUtil.d(TAG, "onDeviceOperate " + deviceBean)
        if (deviceBean.isUsed) return
        deviceBean.isUsed = true
        when (deviceBean.type) {
            0 -> {
                showLoading()
                setDeviceState(AumiCast.isConnected())
            }
            else -> setDeviceState(AumiCast.isConnected())
        }
    }

    /**
     * Does nothing when detached. A guest device always shows online, whatever connect says. The
     * env tile becomes INVISIBLE, still keeping its space, unless env info exists and a bind is
     * recorded.
     */
    private fun setDeviceState(connect: Boolean) {
        if (!isAdded) return

        EnvConsts.getCurrEnv(
            AumiCast.currDevice?.deviceUid ?: ""
        )
        requireActivity().runOnUiThread {
            binding.apply {
                tvDeviceState.text = getString(if (connect || AumiCast.isGuestDevice()) R.string.device_online else R.string.device_offline)
                rbStateDot.isChecked = connect || AumiCast.isGuestDevice()
                tvDeviceName.text = AumiCast.currDevice?.name
                tvDeviceSn.text = String.format(getString(R.string.product_sn), AumiCast.currDevice?.snStr)
                tvDeviceVcode.text = String.format(getString(R.string.product_vcode), AumiCast.currDevice?.vcode)
                rlEnvDisplay.visibility = if (AumiCast.hasEnvInfo() && EnvConsts.isBind()) View.VISIBLE else View.INVISIBLE
            }

            // Connected leads to getApplist; disconnected with no history logs out to
            // DeviceAddActivity.
            if (connect) {
                getApplist()
            } else if (AumiCast.histories.isEmpty()) {
                BaseApp.getInstance().logout(DeviceAddActivity::class.java)
            }

        }
    }

    /**
     * Fetches the app list only while connected. The view is redrawn only when the JSON of
     * AumiCast.deviceApps differs from that of the new list, and any exception during that redraw
     * is swallowed.
     */
    private fun getApplist() {
        if (!AumiCast.isConnected()) return
        HttpManager.getInstance()
            .getByAsyn(
                AumiCast.getReqUrl(AumiCast.HTTP_APP_LIST),
                null,
                "",
                object : ResultCallback<SingleResp<List<AppInfo>>>(this.javaClass) {
                    override fun onError(e: Exception?) {
                        LogUtil.d("MainActivity onError：", e?.message)
                    }

                    override fun onResponse(response: SingleResp<List<AppInfo>>) {
                        LogUtil.d("MainActivity onResponse：", response)
                        if (response.data != null) {
                            if (!isAdded) return
                            requireActivity().runOnUiThread {
                                try {
                                    if (
                                        GsonUtil.getInstance()
                                            .toJson(AumiCast.deviceApps) ==
                                        GsonUtil.getInstance().toJson(response.data)
                                    ) return@runOnUiThread
                                    binding.dhvApplist.setDatas(response.data)
                                } catch (e: Exception) {}
                            }

                            // The list is also saved in MMKV under the device uuid followed by
                            // SP_DEVICE_APPS, so it lasts beyond this process.
                            AumiCast.deviceApps = response.data as MutableList<AppInfo>
                            MMKVUtil.encode(
                                AumiCast.currDevice?.uuid + AumiCast.SP_DEVICE_APPS,
                                GsonUtil.getInstance().toJson(response.data)
                            )
                        }
                    }

                    override fun onBefore(request: Request) {

                    }
                })
    }

    /**
     * Any command reply ends the loading view; a bind reply also refreshes the state so the env
     * tile shows up.
     */
    override fun onSuccess(cmd: Int, data: Any) {
        hideLoading()
        if (cmd == EnvConsts.AEEZO_BIND_RECV) {
            setDeviceState(AumiCast.isConnected())
        }
    }

    /**
     * Failures hide loading and refresh after a bind the same way, so a failed bind never leaves
     * the spinner on.
     */
    override fun onFailure(cmd: Int, error: NettyException) {
        hideLoading()
        if (cmd == EnvConsts.AEEZO_BIND_RECV) {
            setDeviceState(AumiCast.isConnected())
        }
    }

    /**
     * Continues the sequence: once the WLAN link is on, log in.
     */
    override fun onConnect(type: Int, state: Int, msg: Any) {
        if (type == EnvConsts.CONN_WLAN && state == EnvConsts.CONN_ON) {
            EnvManager.getInstance().doWlanLogin()
        }
    }

    /**
     * Once logged in over WLAN, try binding.
     */
    override fun onLogin(type: Int, state: Int, msg: Any) {
        if (type == EnvConsts.CONN_WLAN && state == EnvConsts.LOGIN_ON) {
            tryEnvDisplayBind()
        }
    }

    /**
     * setVisible registers these again the next time the fragment is shown.
     */
    override fun onStop() {
        super.onStop()
        hideLoading()
        EnvManager.getInstance().unregisterChannel()
        EnvManager.getInstance().unregisterListener(this)
    }

    /**
     * Pairs with the registrations in initView and setVisible.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
