/*
 * Provisions a module over Bluetooth LE in three phases. connect scans and opens a GATT link to
 * the first device whose name starts with NAME_PREFIX; onServicesDiscovered picks the config
 * characteristic and turns on notifications for the reply one; send queues frames that are written
 * one per confirmed write. The scan and GATT callbacks run off the main thread, and each outcome
 * is posted to the Listener on the main looper. gatt and config are the shared link state: the
 * callbacks set them, and close clears them, both on disconnect and on reconnect.
 */
package com.calverex.tool.pridalix;

import android.annotation.SuppressLint;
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
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.List;
import java.util.UUID;

/**
 * The BLE link to a PridaLix module: scans for a device named PRIDALIX…, connects, and writes the
 * config frames one by one to the config characteristic; the module answers on the notify
 * characteristic with one byte, 0 when it took the configuration. {@code busy} is true while it
 * connects or sends. Events reach the Listener on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleLinkClient {

    public static final String NAME_PREFIX = "PRIDALIX";
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CONFIG_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID REPLY_UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Listener {
        void onConnected(String deviceName);

        void onDisconnected();

        void onReply(boolean accepted);
    }

    /**
     * Set when connect or send begins and cleared when services are found, a reply arrives or
     * close runs; volatile because BLE callback threads write it while callers read it.
     */
    public volatile boolean busy;
    private final Context context;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the frames still to be written; send replaces its contents, and each confirmed write
     * takes the next one.
     */
    private final ArrayDeque<byte[]> pending = new ArrayDeque<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic config;
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The gatt == null check keeps a second matching result from opening another
            // connection while the first is being set up; devices without a name are skipped.
            if (gatt == null && device.getName() != null && device.getName().startsWith(NAME_PREFIX)) {
                scanner.stopScan(this);
                gatt = device.connectGatt(context, false, gattCallback);
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Services must be discovered before onServicesDiscovered can look up the
                // characteristics.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // close drops the GATT handle and resets busy, so a later connect starts from
                // scratch; the listener hears onDisconnected whatever caused the drop.
                close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDisconnected();
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            // A device without the expected service or config characteristic is dropped through
            // disconnect, which leads to close and onDisconnected instead of onConnected.
            if (service == null || service.getCharacteristic(CONFIG_UUID) == null) {
                gatt.disconnect();
                return;
            }
            config = service.getCharacteristic(CONFIG_UUID);
            BluetoothGattCharacteristic reply = service.getCharacteristic(REPLY_UUID);
            if (reply != null) {
                // Notifications need both the local setCharacteristicNotification and the CCCD
                // write on the device; without the reply characteristic the link still counts as
                // connected, but no onReply can arrive.
                gatt.setCharacteristicNotification(reply, true);
                BluetoothGattDescriptor cccd = reply.getDescriptor(CCCD_UUID);
                if (cccd != null) {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(cccd);
                }
            }
            busy = false;
            final String name = gatt.getDevice().getName();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected(name);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Each confirmed write starts the next frame, so frames go out strictly in order; a
            // failed write ends the link through disconnect.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeNext();
            } else {
                gatt.disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (!REPLY_UUID.equals(characteristic.getUuid())) {
                return;
            }
            byte[] value = characteristic.getValue();
            // Only a first byte of 0 counts as accepted: {0x00} gives true, {0x01} gives false,
            // and an empty or null value also gives false.
            final boolean accepted = value != null && value.length > 0 && value[0] == 0;
            busy = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onReply(accepted);
                }
            });
        }
    };

    public BleLinkClient(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Scans for the module and connects to the first one found. */
    public void connect() {
        busy = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter.getBluetoothLeScanner();
        scanner.startScan(scanCallback);
    }

    /**
     * close runs first so the old GATT is released and the gatt == null check in the scan callback
     * lets a device connect again.
     */
    public void reconnect() {
        close();
        connect();
    }

    /** Writes the frames in order, each after the previous write is confirmed. */
    public void send(List<byte[]> frames) {
        // Frames left from an earlier send are dropped; busy then stays set until the module
        // replies or the link closes.
        busy = true;
        pending.clear();
        pending.addAll(frames);
        writeNext();
    }

    private void writeNext() {
        byte[] frame = pending.poll();
        // An empty queue ends the chain, and without a link the frame is dropped. config must have
        // been set by onServicesDiscovered before any frame is written.
        if (frame != null && gatt != null) {
            config.setValue(frame);
            config.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            gatt.writeCharacteristic(config);
        }
    }

    public void close() {
        // The scan is stopped too, so close also cancels a connect that is still scanning.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        config = null;
        busy = false;
    }
}
