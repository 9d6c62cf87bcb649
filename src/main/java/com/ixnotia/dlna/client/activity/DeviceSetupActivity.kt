/*
 * Sends Wi-Fi credentials to a device over Bluetooth, identified by the "mac" extra, and then
 * makes that device the current cast target. setWifiInfo fills the form and wifiBean from the
 * phone's current Wi-Fi and its scan results. Pressing okay starts a Bluetooth connection and
 * schedules this activity as a timeout Runnable. The EventBus handlers then continue the flow: a
 * connect event sends wifiBean as JSON, and a setup reply stores the password and refreshes DLNA
 * devices. The pending timeout is cancelled by a reply, a disconnect event or onDestroy.
 */
package com.ixnotia.dlna.client.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.bean.BaseBean
import com.lanrerio.base.bean.WifiBean
import com.lanrerio.base.event.BlutoothEvent
import com.lanrerio.base.receiver.NetStateReceiver
import com.lanrerio.base.utils.GsonUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.bluetooth.BTContext
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityNetworkSetupBinding
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.res.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceSetupActivity : BaseBindingActivity<ActivityNetworkSetupBinding>(ActivityNetworkSetupBinding::inflate),
    Runnable {

    private val TAG = "DeviceSetupActivity"
    /**
     * Set only when setWifiInfo finds the connected network among the scan results; onBluState
     * sends nothing while it is null.
     */
    private var wifiBean: WifiBean? = null
    override fun init() {
        // Registering lets onBluState and onBluSetup receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)
        initTitleBar(getString(R.string.setup_net))
        setWifiInfo()
        // A missing extra throws here. An empty one lets the okay button validate the fields but
        // never connect.
        val mac = intent.getStringExtra("mac")!!
        binding.ivWifiSwitch.setOnClickListener {
            val wifi = this@DeviceSetupActivity.applicationContext
                .getSystemService(WIFI_SERVICE) as WifiManager
            // Turns Wi-Fi on if it is off, then opens the system Wi-Fi screen only if some
            // activity can handle that intent.
            if (!wifi.isWifiEnabled) {
                wifi.isWifiEnabled = true
            }
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
        binding.cbWifiPwd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            binding.etPassword.setSelection(binding.etPassword.text.length)
            binding.etPassword.invalidate()
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only password edits re-evaluate this, so editing the account field alone leaves
                // the button state unchanged.
                binding.btnOkay.isEnabled = !TextUtils.isEmpty(binding.etAccount.text) && !TextUtils.isEmpty(binding.etPassword.text)
            }
        })
        binding.btnOkay.setOnClickListener {
            if (TextUtils.isEmpty(binding.etAccount.text)) {
                ToastUtil.showLong(R.string.please_input)
                return@setOnClickListener
            }
            val pwd = binding.etPassword.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showLong(R.string.please_input_pwd)
                return@setOnClickListener
            }
            if (!TextUtils.isEmpty(mac)) {
                val dev = BTContext.getInstance().getDevByMac(mac)
                if (dev == null) {
                    ToastUtil.showLong(R.string.bluetooth_unknown)
                    return@setOnClickListener
                }
                showLoading(false)
                BTContext.getInstance().btConnect(dev)
                // Connection timeout, handled in run()
                BaseApp.getInstance().uiHandler.postDelayed(this, 30030)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluState(bleEvent: BlutoothEvent) {
        // On connect, the current field values overwrite wifiBean's name and password before it is
        // serialised and sent. The reply arrives in onBluSetup.
        if (bleEvent.isConnect) {
            val password = binding.etPassword.text.toString()
            if (wifiBean != null && !TextUtils.isEmpty(password)) {
                wifiBean!!.setPassword(password)
                wifiBean!!.setName(binding.etAccount.text.toString())
                BTContext.getInstance()
                    .sendMsg(GsonUtil.getInstance().toJson(wifiBean))
            }
        } else {
            BaseApp.getInstance().uiHandler.removeCallbacks(this)
            hideLoading()
            ToastUtil.showLong(R.string.bluetooth_unknown)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluSetup(baseData: BaseBean<DeviceBean>) {
        // Every reply cancels the timeout and shows its message, whatever its code.
        BaseApp.getInstance().uiHandler.removeCallbacks(this)
        ToastUtil.showText(baseData.msg)
        // Code 0 is treated as success; any other code only hides the loading view.
        if (baseData.code == 0) {
            val ssid : String = wifiBean!!.getName()
            val password = wifiBean!!.getPassword()
            // The password is stored under the SSID as key, and setWifiInfo reads it back to
            // prefill the field.
            MMKVUtil.encode(ssid , password)
            try {
                // The payload is serialised and parsed again as DeviceBean, which yields a typed
                // object from baseData.data; a failure falls into the catch.
                val dev = GsonUtil.getInstance().fromJson(
                    GsonUtil.getInstance().toJson(baseData.data),DeviceBean::class.java
                )
                DLNACastManager.removeAllDevices()
                AumiCast.doDeviceSearch(null, true)
                // After 1000 ms, giving the new search time to start, the parsed device becomes
                // current and is added to history.
                BaseApp.getInstance().uiHandler.postDelayed({
                    hideLoading()
                    AumiCast.currDevice = dev
                    AumiCast.addHistory(dev)
                    BaseApp.getInstance().logout(MainActivity::class.java)
                }, 1000)
            } catch (e: Exception) {
                hideLoading()
                ToastUtil.showLong(R.string.bluetooth_unknown)
            }
        } else hideLoading()
    }

    override fun onNetChanged(type: Int, signal: Int) {
        // Only Wi-Fi network changes refresh the form.
        if (type == NetStateReceiver.NETWORK_WIFI) {
            setWifiInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        setWifiInfo()
    }

    private fun setWifiInfo() {
        val mWifiManager = this.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val mWifiInfo = mWifiManager.connectionInfo ?: return
        // WifiInfo reports the SSID in quotes while ScanResult does not. For example, "\"Home\""
        // becomes Home so the two can match.
        val ssid = mWifiInfo.ssid.replace("\"", "")
        val bssid = mWifiInfo.bssid
        val scanResultList = mWifiManager.scanResults
        LogUtil.d("setWifiInfo", ssid + "---" + bssid)
        for (result in scanResultList) {
            val name = result.SSID
            val scanBssid = result.BSSID
            LogUtil.d("setWifiInfo for", name + "---" + scanBssid)
            // Both SSID and BSSID must match. If the connected network is missing from the scan
            // results, the form and wifiBean keep their previous values.
            if (ssid == name && bssid == scanBssid) {
                binding.etAccount.setText(ssid)
                binding.etAccount.setSelection(ssid.length)
                // Password saved for this SSID after a successful setup
                val savedPassword = MMKVUtil.decodeString(ssid, "")
                if (!TextUtils.isEmpty(savedPassword)) binding.etPassword.setText(savedPassword)
                wifiBean = WifiBean()
                wifiBean!!.setName(ssid)
                wifiBean!!.setBsssid(bssid)
                wifiBean!!.setSignal(result.level)
                wifiBean!!.setCapabilities(result.capabilities)
            }
        }
    }

    override fun run() {
        // The handler can fire after the activity has started finishing, so cleanup and the toast
        // run only while it is still alive.
        if (!isDestroyed && !isFinishing) {
            hideLoading()
            BTContext.getInstance().disconnect()
            ToastUtil.showLong(R.string.bluetooth_unknown)
            BaseApp.getInstance().uiHandler.removeCallbacks(this)
        }
    }

    /**
     * Hides loading, stops events, drops the Bluetooth link and cancels any pending timeout before
     * the superclass tears down.
     */
    override fun onDestroy() {
        hideLoading()
        EventBus.getDefault().unregister(this)
        BTContext.getInstance().disconnect()
        BaseApp.getInstance().uiHandler.removeCallbacks(this)
        super.onDestroy()
    }

}
