/*
 * Drives the connection to one accessory, either over BLE GATT or over classic Bluetooth through
 * BTReceiver and BTService, and turns link state and device replies into EventBus posts. Both
 * paths report through setServiceState into btHandler, which switches on BTService's state
 * constants. The handler tracks the reconnect count, rebuilds btBean on connect and joins chunked
 * replies into one JSON BaseBean. On the GATT path the order is btConnect, connection, service
 * discovery, initCharacteristic, then the notification descriptor write, whose success marks the
 * link connected. Outgoing data goes through sendMsg, and incoming notifications go through
 * readCharacteristic.
 */
package com.ixnotia.dlna.client.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.lanrerio.base.BaseApp;
import com.lanrerio.base.bean.BaseBean;
import com.lanrerio.base.event.BlutoothEvent;
import com.lanrerio.base.utils.GsonUtil;
import com.lanrerio.base.utils.LogUtil;
import com.lanrerio.base.utils.ToastUtil;
import com.ixnotia.dlna.client.bean.BTBean;
import com.ixnotia.dlna.client.receiver.BTCallback;
import com.ixnotia.dlna.client.receiver.BTReceiver;
import com.ixnotia.printer.BTService;
import com.ixnotia.res.R;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton for the device link with two paths, chosen by isBLESupported on every call. When the
 * adapter reports multiple-advertisement support it uses GATT, and keeps it from then on. Otherwise
 * it uses BTReceiver plus BTService, which are only created on that path and stay null on the GATT
 * path.
 */
public class BTContext {
    //IOT新蓝牙
    private static final UUID UUID_SERVER = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");  //Client端读取数据，Server端提供数据。Notify作用，否则收不到数据！！！
    /**
     * Replies arrive as notifications on this characteristic once initCharacteristic has switched
     * them on.
     */
    private static final UUID UUID_CHARREAD = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_CHARWRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");  //发送数据
    /**
     * The standard client characteristic configuration descriptor. Writing the notification-enable
     * value to it is what lets notifications arrive.
     */
    private static final UUID UUID_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Looked up by initCharacteristic. sendMsg on the GATT path writes here, so initCharacteristic
     * must have run first.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private static final String TAG = "BTService";
    private Context mContext;
    private BTReceiver btReceiver;
    private BTService btService;
    private static BTContext mInstance;
    private BluetoothAdapter mAdapter;
    private BluetoothDevice btDevice;
    private BluetoothGatt mBluetoothGatt;
    private boolean mScanning;
    private volatile boolean bleSupported; // an adapter switched off reports no multiple advertisement
    private volatile boolean gattConnected; // the GATT path's link: set by state 3, cleared by state 0
    private Handler btHandler;
    /**
     * Set back to 1 on every connect; the reconnect case compares it against 5.
     */
    private AtomicInteger reconnectNum = new AtomicInteger();
    /**
     * Set true when a classic connection starts and false by disconnect.
     */
    public volatile boolean canReconnect = true;
    /**
     * Rebuilt from btDevice on each classic connect and cleared by disconnect. While it is null,
     * isGranted returns false and getSN returns an empty string.
     */
    public volatile BTBean btBean;
    private final StringBuilder received = new StringBuilder(); // a reply may arrive in several chunks, one a notification

    private BTContext(Context context) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mContext = context;
        HandlerThread ht = new HandlerThread("UIHandler");
        ht.start();
        btHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every state change from both paths ends up here, keyed by BTService's state
                // constants.
                switch (msg.what) {
                    case BTService.STATE_CONN_NONE: // disconnected
                        EventBus.getDefault().post(new BlutoothEvent(false));
                        LogUtil.d(TAG, " 断开连接.....");
                        break;
                    case BTService.STATE_CONN_ING: // connecting
                        LogUtil.d(TAG, " 正在连接....." + Thread.currentThread().getId());
                        break;
                    case BTService.STATE_CONN_ED: // connected
                        LogUtil.d(TAG, " connected oldinfo：" + btDevice + "---" + btBean);
                        // A successful link resets the attempt counter to 1 and drops any partial
                        // reply left over from the previous link.
                        reconnectNum.set(1);
                        received.setLength(0);
                        cancelDiscovery();
                        // Only the classic path sets btDevice, so on the GATT path btBean keeps
                        // whatever it held before.
                        if (btDevice != null) {
                            btBean = new BTBean();
                            btBean.setName(btDevice.getName());
                            btBean.setMac(btDevice.getAddress());
                            LogUtil.d(TAG, " newinfo：" + btBean.getName() + "---" + btBean.getMac());
                        }
                        EventBus.getDefault().post(new BlutoothEvent(true));
                        break;
                    case BTService.STATE_CONN_ERR: // connect failed
                        LogUtil.d(TAG, " 连接失败并尝试重连....." + reconnectNum.get());
                        EventBus.getDefault().post(new BlutoothEvent(false));
                        // The failure toast shows only when there is no btBean, or when btDevice
                        // has a different MAC from it. A failure on the device already held stays
                        // silent.
                        if (btBean == null || (btDevice != null && !btDevice.getAddress().equals(btBean.getMac())))
                            ToastUtil.showShort(R.string.bluetooth_connect_failed);
                        // Every failure is followed by a reconnect check.
                        sendEmptyMessage(BTService.STATE_RECONNECT);
                        break;
                    case BTService.STATE_RECONNECT: // reconnect
                        // Without both a target device and a held bean there is nothing to
                        // compare, so the message is dropped.
                        if (btDevice == null || btBean == null) {
                            return;
                        }
                        // A target that differs from the held bean is not retried; the link is
                        // reported as disconnected instead.
                        if (!btDevice.getAddress().equals(btBean.getMac())) {
                            LogUtil.d(TAG, " 设备不一致无法重连：" + reconnectNum.get());
                            setServiceState(BTService.STATE_CONN_NONE, null);
                            return;
                        }
                        // At 5 or fewer counted attempts this case does nothing more; above 5 it
                        // reports the link as disconnected. For example, with the counter at 6 the
                        // next reconnect check posts STATE_CONN_NONE.
                        if (reconnectNum.get() <= 5) {
                            break;
                        } else {
                            setServiceState(BTService.STATE_CONN_NONE, null);
                            LogUtil.d(TAG, " 连接失败并重试次数达到最大：" + reconnectNum.get());
                        }
                        break;
                    case BTService.STATE_RECEIVED: // message from device
                        LogUtil.d(TAG, " 收到设备端消息：" + msg.obj);
                        // A null payload is ignored without touching the buffer.
                        if (msg.obj == null) return;
                        BaseBean bean;
                        try {
                            // Each chunk is appended before parsing, so a chunk that does not
                            // parse is kept and tried again with the next one. For example,
                            // {"code":0, then "msg":"ok"} parses only once the second chunk has
                            // joined the first.
                            bean = GsonUtil.getInstance().fromJson(received.append(msg.obj).toString(), BaseBean.class);
                        } catch (JsonSyntaxException e) {
                            return; // the rest of the reply is still to come
                        }
                        // The buffer is cleared only after a successful parse, so the next reply
                        // starts from empty.
                        received.setLength(0);
                        // A null parse result is replaced by a failure bean with code -1, so
                        // subscribers still receive a BaseBean.
                        if (bean == null) {
                            bean = new BaseBean();
                            bean.code = -1;
                            bean.msg = "Distribution network failed!";
                        }
                        EventBus.getDefault().post(bean);
                        break;
                    case BTService.STATE_DISCONNING: // disconnecting
                        Log.d("lanrerio", "BluetoothService 正在断开连接....." + Thread.currentThread().getId());
                        break;
                }
            }
        };
        if (!isBLESupported()) {
            btReceiver = new BTReceiver();
            // The receiver listens for found devices, discovery start and finish, ACL disconnects
            // and adapter state changes. It stays registered on the given context until unregister
            // is called.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(btReceiver, filter);
            btService = new BTService(this, btHandler);
        }
    }

    /**
     * Doubles as the path switch. With no adapter it returns false, so the classic path is taken.
     * Once it returned true it stays true, as the classic path's receiver and service may not exist.
     */
    private boolean isBLESupported() {
        if (bleSupported) {
            return true;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        // A false result is not cached, so the adapter is asked again on each call until it once
        // reports true.
        bleSupported = adapter.isMultipleAdvertisementSupported();
        return bleSupported;
    }

    public void setBTCallback(BTCallback callback) {
        // On the GATT path the callback is ignored. Passing null on the classic path also stops
        // any running discovery.
        if (!isBLESupported()) {
            btReceiver.setCallback(callback);
            if (callback == null) {
                cancelDiscovery();
            }
        }
    }

    public static BTContext getInstance() {
        // Built lazily on the first call, with the application context from BaseApp.
        if (mInstance == null) {
            mInstance = new BTContext(BaseApp.getInstance());
        }
        return mInstance;
    }

    public synchronized boolean isAvailable() {
        return mAdapter != null;
    }

    public synchronized boolean isEnabled() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public synchronized boolean isGranted() {
        return btBean != null && btBean.isGranted();
    }

    public synchronized String getSN() {
        if (btBean == null) return "";
        return btBean.getSn();
    }

    public synchronized boolean isConnected() {
        if (isBLESupported()) {
            // The GATT path needs both a handle and the flag set by the connected state.
            // disconnect nulls the handle, which alone makes this return false.
            return mBluetoothGatt != null && gattConnected;
        }
        return btService != null && btService.isConnected();
    }

    public BTService getBTService() {
        return btService;
    }

    public void setServiceState(int state, Object obj) {
        // On the classic path the state goes to BTService. On the GATT path it is posted straight
        // to btHandler, and only the none and connected states change gattConnected, so connecting
        // or received messages leave the flag as it was.
        if (btService != null) {
            btService.setState(state, obj);
        }
        if (isBLESupported()) {
            if (state == BTService.STATE_CONN_NONE || state == BTService.STATE_CONN_ED) {
                gattConnected = state == BTService.STATE_CONN_ED;
            }
            if (obj != null) {
                btHandler.sendMessage(btHandler.obtainMessage(state, obj));
            } else {
                btHandler.sendEmptyMessage(state);
            }
        }
    }

    /**
     * Returns null when the device has no Bluetooth adapter.
     */
    public BluetoothDevice getDevByMac(String mac) {
        if (mAdapter == null) return null;
        return mAdapter.getRemoteDevice(mac);
    }

    public void cancelDiscovery() {
        if (mAdapter != null) {
            mAdapter.cancelDiscovery();
        }
    }

    public boolean isDiscovering() {
        return mAdapter != null && mAdapter.isDiscovering();
    }

    public boolean startDiscovery() {
        return mAdapter != null && mAdapter.startDiscovery();
    }


    // 开始扫描
    public void startLeScan(ScanCallback callback) {
        // mScanning blocks a second start until stopLeScan is called. The scan reports only
        // advertisers of the UUID_SERVER service, in low-latency mode.
        if (!mScanning && mAdapter != null) {
            BluetoothLeScanner bluetoothLeScanner = mAdapter.getBluetoothLeScanner();
            ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID_SERVER)).build();
            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            bluetoothLeScanner.startScan(Collections.singletonList(scanFilter), scanSettings, callback);
            mScanning = true;
        }
    }

    // 停止扫描
    public void stopLeScan(ScanCallback callback) {
        // The flag is cleared even when no scan can be stopped, so a later startLeScan is not
        // blocked.
        mScanning = false;
        if (mAdapter != null && callback != null && mAdapter.getBluetoothLeScanner() != null) {
            mAdapter.getBluetoothLeScanner().stopScan(callback);
        }
    }

    /**
     * Checks run in order: missing device, no adapter, adapter off. Each one shows its own toast
     * and stops.
     */
    public void btConnect(BluetoothDevice device) {
        if (device == null) {
            LogUtil.d(TAG, " 蓝牙未打开！");
            ToastUtil.showLong(R.string.bluetooth_unknown);
            return;
        }
        if (!isAvailable()) {
            LogUtil.d(TAG, " 蓝牙不支持！");
            ToastUtil.showLong(R.string.bluetooth_unsupport);
            return;
        }
        if (!isEnabled()) {
            LogUtil.d(TAG, " 蓝牙未打开！");
            ToastUtil.showLong(R.string.bluetooth_unopened);
            return;
        }

        // A repeat request for the MAC already in btBean is ignored while BTService is connecting,
        // connected or disconnecting.
        if (btBean != null && device.getAddress().equals(btBean.getMac()) && (btService.isConnecting() || btService.isConnected() || btService.isDisconnecting()))
            return;

        if (isBLESupported()) {
            if (mBluetoothGatt != null) {
                // Only one GATT handle is kept; the previous one is disconnected and closed before
                // a new direct (autoConnect false) attempt.
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            }
            // Cleared before connecting so that isConnected stays false until the descriptor write
            // confirms the link.
            gattConnected = false;
            mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
        } else {
            LogUtil.d(TAG, " 开始连接");
            canReconnect = true;
            btDevice = device;
            // startConn is posted to btHandler rather than called directly, so it runs on the
            // handler's looper thread.
            btHandler.post(new Runnable() {
                @Override
                public void run() {
                    btService.startConn(device, false);
                }
            });
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A new connection does not count as connected yet. Service discovery starts here, and
            // gattConnected is set only later, from onDescriptorWrite.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtil.d(TAG, "Connected to GATT server.");
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtil.d(TAG, "Disconnected from GATT server：" + status + "---" + newState);
                // Reports STATE_CONN_NONE, which clears gattConnected and posts a disconnected
                // event.
                setServiceState(BTService.STATE_CONN_NONE, null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d(TAG, "onServicesDiscovered received:  SUCCESS");
                // initCharacteristic queues the descriptor write whose callback completes the
                // connection. This thread then sleeps 500 ms before returning from the callback.
                initCharacteristic();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.d(TAG, "onServicesDiscovered error falure " + status);
                setServiceState(BTService.STATE_CONN_NONE, null);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            LogUtil.d(TAG, "onCharacteristicWrite status: " + status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            LogUtil.d(TAG, "onDescriptorWrite status: " + status);
            // Statuses 0, 1 and 2 mark the link connected, and 133 tears it down. Any other status
            // leaves it unconnected and posts no event.
            switch (status) {
                case 0:
                case 1:
                case 2:
                    setServiceState(BTService.STATE_CONN_ED, null);//开通notify，可以通信了
                    break;
                case 133:
                    disconnect(); //无法notify，断
                    break;
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            LogUtil.d(TAG, "onDescriptorRead status: " + status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogUtil.d(TAG, "onCharacteristicRead status: " + status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            LogUtil.d(TAG, "onCharacteristicChanged characteristic: " + characteristic);
            // Each notification is handed on as one received chunk.
            readCharacteristic(characteristic);
        }
    };

    /**
     * 读取字符信息
     *
     * @param characteristic
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null) {
            LogUtil.d(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // A read is requested, but the value taken below is the one the characteristic already
        // holds, which is the notified bytes. The read's own result arrives later in
        // onCharacteristicRead.
        mBluetoothGatt.readCharacteristic(characteristic);
        // Decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(characteristic.getValue());
        LogUtil.d(TAG, "## readCharacteristic, 读取到: " + data);
        setServiceState(BTService.STATE_RECEIVED, data);
    }

    /**
     * Must run after service discovery has succeeded and mBluetoothGatt is set. It expects the
     * device to expose UUID_SERVER with both characteristics and the descriptor, and it enables
     * notifications both locally and on the device through the descriptor write.
     */
    public void initCharacteristic() {
        LogUtil.d(TAG, "initCharacteristic.");
        BluetoothGattService service = mBluetoothGatt.getService(UUID_SERVER);
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_CHARREAD);
        writeCharacteristic = service.getCharacteristic(UUID_CHARWRITE);
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_DESCRIPTOR);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    public void disconnect() {
        if (isBLESupported()) {
            if (mBluetoothGatt == null) {
                return;
            }
            // Once mBluetoothGatt is null, isConnected reports false whatever gattConnected holds.
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        } else {
            // The classic path also stops discovery, clears the callback, blocks reconnects and
            // forgets btBean.
            setBTCallback(null);
            btService.disconnect();
            canReconnect = false;
            btBean = null;
        }
    }

    /**
     * Classic writes go through BTService. GATT writes need writeCharacteristic from
     * initCharacteristic and send the whole buffer as one characteristic write.
     */
    public void sendMsg(byte[] buffer) {
        if (!isBLESupported()) {
            btService.writeMsg(buffer);
        } else {
            writeCharacteristic.setValue(buffer);
            mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }

    public void sendMsg(String msg) {
        //单位默认 "utf-8"
        if (!isBLESupported()) {
            btService.writeMsg(msg, "utf-8");
        } else {
            // getBytes uses the platform default, UTF-8 on Android, which matches the classic
            // path's explicit charset.
            writeCharacteristic.setValue(msg.getBytes());
            mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }

    public void unregister() {
        // Only the classic path registers a receiver, so on the GATT path this does nothing.
        if (btReceiver != null && mContext != null) {
            mContext.unregisterReceiver(btReceiver);
        }
    }

}
