package com.calverex.stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a PridaLix BLE Wi-Fi module inside Robolectric's Bluetooth shadows: it advertises
 * under its name to the app's running LE scans, accepts the app's GATT connection with one service
 * (config characteristic ffe1 written, reply characteristic ffe2 notified), collects the config
 * frames [seq][count][len][chunk], decrypts them (TEA, 8 rounds, the shared key), checks the
 * CRC-8/MAXIM and answers 0 (taken) with the SSID and password stored, or 1 (refused).
 */
public class BleModule {

    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CONFIG_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID REPLY_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    private final String key;
    public final BluetoothDevice device;
    private final List<byte[]> chunks = new ArrayList<>();
    public volatile String ssid;
    public volatile String password;

    public BleModule(String name, String address, String key) {
        this.key = key;
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
    }

    /** Answers the app's running LE scans with this module. */
    public void advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            // The result carries a null scan record, a fixed RSSI of -40 and a timestamp of 0. The
            // app therefore sees no advertised service UUIDs or advertised name here, only the
            // device's own name. On Android, a result from a real LE scan carries the parsed
            // advertising record.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -40, 0));
        }
    }

    /** Accepts the GATT connection the app opened to this module. */
    public void acceptConnection() {
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(CONFIG_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        final BluetoothGattCharacteristic reply = new BluetoothGattCharacteristic(REPLY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(reply);
        shadowGatt.addDiscoverableService(service);
        final BluetoothGattCallback app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                byte[] frame = characteristic.getValue().clone();
                chunks.add(frame);
                app.onCharacteristicWrite(gatt, characteristic, status);
                if ((frame[0] & 0xFF) == (frame[1] & 0xFF)) {
                    reply.setValue(new byte[] {(byte) (configure() ? 0 : 1)});
                    chunks.clear();
                    // The reply notification is sent to the app's callback directly, within the
                    // same call as the write callback. This happens whether or not the app enabled
                    // notifications for ffe2. Android delivers onCharacteristicChanged on its own
                    // callback thread, and only for a characteristic the app has enabled with
                    // setCharacteristicNotification.
                    app.onCharacteristicChanged(gatt, reply);
                }
            }
        });
        shadowGatt.notifyConnection(device.getAddress());
    }

    private boolean configure() {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (byte[] frame : chunks) {
            joined.write(frame, 3, frame[2] & 0xFF);
        }
        byte[] data = joined.toByteArray();
        ByteBuffer keyBuffer = ByteBuffer.wrap(key.getBytes(StandardCharsets.UTF_8));
        int[] k = {keyBuffer.getInt(), keyBuffer.getInt(), keyBuffer.getInt(), keyBuffer.getInt()};
        ByteBuffer blocks = ByteBuffer.wrap(data);
        for (int i = 0; i + 8 <= data.length; i += 8) {
            int v0 = blocks.getInt(i);
            int v1 = blocks.getInt(i + 4);
            int sum = 0x9E3779B9 * 8;
            for (int round = 0; round < 8; round++) {
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= 0x9E3779B9;
            }
            blocks.putInt(i, v0);
            blocks.putInt(i + 4, v1);
        }
        int crc = 0;
        for (int i = 0; i < data.length - 1; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        if (data.length == 0 || crc != (data[data.length - 1] & 0xFF)) {
            return false;
        }
        int ssidLength = data[0] & 0xFF;
        int passwordLength = data[1 + ssidLength] & 0xFF;
        ssid = new String(data, 1, ssidLength, StandardCharsets.UTF_8);
        password = new String(data, 2 + ssidLength, passwordLength, StandardCharsets.UTF_8);
        return true;
    }
}
