package stubs.tvbox;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Aumi TV box's Bluetooth side, a device that can't be had here. It lives in the phone's
 * process, where Robolectric's Bluetooth shadows are the radio: over Bluetooth LE the box advertises
 * service fff0 and takes the Wi-Fi JSON written to fff2, answering on fff1 (notify) in pieces of 20 bytes,
 * all a notification holds when no larger MTU is asked for; without BLE it takes the same JSON on its
 * serial (RFCOMM) socket. Its name and identity are those of the stubs/tvbox box (TvBox's box.properties).
 */
public final class BoxBluetooth {
    public static final String MAC = "A4:C1:38:5E:21:07";
    static final UUID SERIAL = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** What the box answers to the Wi-Fi it was given; null: it stays silent. */
    public interface Answer {
        String to(JSONObject wifi);
    }

    private BoxBluetooth() {
    }

    /** The box of stubs/tvbox, advertising under its name and answering that it joins the Wi-Fi it is given. */
    public static BluetoothDevice start(File home) throws IOException {
        Properties box = identity(home);
        BluetoothDevice device = advertise(box.getProperty("name"));
        gatt(device, wifi -> reply(0, "Connecting to " + wifi.optString("name"), box));
        return device;
    }

    /** Who the box at [home] tells the phone it is: name, uuid (its UPnP UDN), sn, vcode. */
    public static Properties identity(File home) throws IOException {
        Properties box = new Properties();
        try (InputStream in = new FileInputStream(new File(home, "box.properties"))) {
            box.load(in);
        }
        String uid = box.getProperty("deviceUid");
        box.setProperty("name", TvBox.name(uid));
        box.setProperty("uuid", TvBox.uuid(uid).toString());
        return box;
    }

    /** The box's reply: a code (0: it joins), a message and, when given, who the box is. */
    public static String reply(int code, String msg, Properties box) {
        try {
            JSONObject data = box == null ? null : new JSONObject().put("name", box.get("name")).put("uuid", box.get("uuid"))
                    .put("sn", box.get("sn")).put("vcode", box.get("vcode"));
            return new JSONObject().put("code", code).put("msg", msg).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The box advertises service fff0 over BLE (flags, then the 16-bit service list) under [name]. */
    public static BluetoothDevice advertise(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(name);
        ScanRecord record = ScanRecord.parseFromBytes(new byte[] {2, 1, 6, 3, 3, (byte) 0xf0, (byte) 0xff});
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -52, 0));
        return device;
    }

    /** The box's BLE side on [device]: service fff0 with fff1 (notify, its 2902 descriptor) and fff2 (write). */
    public static void gatt(BluetoothDevice device, Answer answer) {
        BluetoothGattService service = new BluetoothGattService(uuid(0xfff0), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid(0xfff1), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid(0xfff2), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        Handler main = new Handler(Looper.getMainLooper());
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattCallback phone = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    phone.onConnectionStateChange(g, status, state);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    phone.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    phone.onDescriptorWrite(g, d, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    phone.onCharacteristicWrite(g, c, status);
                    JSONObject wifi = json(new String(c.getValue(), StandardCharsets.UTF_8));
                    String reply = wifi == null ? null : answer.to(wifi);
                    if (reply == null) {
                        return;
                    }
                    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                    main.post(() -> {
                        for (int i = 0; i < bytes.length; i += 20) {
                            notify.setValue(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
                            phone.onCharacteristicChanged(g, notify);
                        }
                    });
                }
            });
            main.post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
        });
    }

    /** The box's classic side on [device]: on its serial socket it reads the Wi-Fi JSON and writes its answer. */
    public static void serial(BluetoothDevice device, Answer answer) throws IOException {
        ShadowBluetoothSocket socket = shadowOf(device.createRfcommSocketToServiceRecord(SERIAL));
        Thread reader = new Thread(() -> {
            StringBuilder text = new StringBuilder();
            try {
                for (int b; (b = socket.getOutputStreamSink().read()) >= 0; ) {
                    text.append((char) b);
                    JSONObject wifi = json(text.toString());
                    if (wifi == null) {
                        continue;
                    }
                    text.setLength(0);
                    String reply = answer.to(wifi);
                    if (reply != null) {
                        socket.getInputStreamFeeder().write(reply.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                // the phone closed the socket
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** The JSON object in [text], or null while it is not whole yet. */
    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static UUID uuid(int id) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", id));
    }
}
