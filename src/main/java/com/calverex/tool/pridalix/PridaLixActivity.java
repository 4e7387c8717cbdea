/*
 * Sends Wi-Fi credentials to a module over a BLE link and shows the module's answer. onCreate
 * wires the views and checks Bluetooth, then location. Only when both are on does it start the
 * connection with a progress dialog; otherwise a dialog offers to close the screen or open the
 * location settings, and onRestart starts the connection once location is on. BleLinkClient
 * reports back through the Listener methods: onConnected and onReply dismiss the progress and pass
 * the current text to BleInputWatcher, while onDisconnected disables the confirm button and offers
 * a reconnect.
 */
package com.calverex.tool.pridalix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calverex.R;

import app.crypto.EncryptionKey;
import app.pridalix.BleCloseClickListener;
import app.pridalix.BleFinishClickListener;
import app.pridalix.BleInputWatcher;
import app.pridalix.BleLocationSettingsListener;
import app.pridalix.BleReconnectClickListener;
import app.pridalix.TeaFrameEncoder;
import wifi.WifiAdmin;

/**
 * BLE Wi-Fi provisioning: connects to the module over BLE, then sends the typed SSID and password
 * as the encrypted frames TeaFrameEncoder builds, and shows the module's answer.
 */
public class PridaLixActivity extends Activity implements BleLinkClient.Listener {

    /** The TEA key the module shares with the app. */
    public static final String FRAME_KEY = "PridaLixWifiKey!";

    public BleLinkClient linkClient;
    /**
     * Both are set in onCreate; onRestart reads them to tell whether the search is still waiting
     * for location.
     */
    public boolean bluetoothReady;
    public boolean locationReady;
    public EditText primaryInput;
    public EditText secondaryInput;
    public Button confirmButton;
    public ProgressDialog progressDialog;
    private TextView deviceName;
    private TextView message;
    private BleInputWatcher inputWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prida_lix);
        findViewById(R.id.ble_back).setOnClickListener(new BleFinishClickListener(this));
        deviceName = findViewById(R.id.ble_name);
        message = findViewById(R.id.ble_message);
        primaryInput = findViewById(R.id.ble_ssid);
        secondaryInput = findViewById(R.id.ble_password);
        confirmButton = findViewById(R.id.ble_confirm);
        // The button starts disabled, and this class only ever disables it again, after a send and
        // on disconnect.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendConfig();
            }
        });
        // The activity is passed twice: as itself and as the BleLinkClient.Listener it implements.
        linkClient = new BleLinkClient(this, this);
        inputWatcher = new BleInputWatcher(this);
        // One watcher serves both fields, so an edit in either one runs the same check.
        primaryInput.addTextChangedListener(inputWatcher);
        secondaryInput.addTextChangedListener(inputWatcher);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.ble_connecting));
        // Back closes the wait, also when no module answers the search.
        progressDialog.setCancelable(true);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth gives a null adapter and counts as not ready, the same as a
        // disabled adapter.
        bluetoothReady = adapter != null && adapter.isEnabled();
        locationReady = WifiAdmin.isLocationEnabled(this);
        // Bluetooth is checked before location. Its dialog cannot be cancelled, while the location
        // dialog keeps the default and can be.
        if (!bluetoothReady) {
            new AlertDialog.Builder(this).setMessage(R.string.ble_bluetooth_off)
                    .setPositiveButton(R.string.ble_close, new BleCloseClickListener(this))
                    .setCancelable(false).show();
        } else if (!locationReady) {
            new AlertDialog.Builder(this).setMessage(R.string.ble_location_off)
                    .setPositiveButton(R.string.ble_settings, new BleLocationSettingsListener(this))
                    .setNegativeButton(R.string.ble_close, new BleCloseClickListener(this))
                    .show();
        } else {
            linkClient.connect();
            progressDialog.show();
        }
    }

    private void sendConfig() {
        try {
            // A new EncryptionKey is built from FRAME_KEY on every send. Any exception from the
            // key, the frames or the send shows the failure text and leaves the button and
            // progress as they were.
            linkClient.send(TeaFrameEncoder.encodeFrames(new EncryptionKey(FRAME_KEY),
                    primaryInput.getText().toString(), secondaryInput.getText().toString(), ""));
        } catch (Exception e) {
            message.setText(R.string.ble_failed);
            return;
        }
        // This is reached only after a send that did not throw: the button stays off and the
        // dialog waits until onReply or onDisconnected dismisses it.
        confirmButton.setEnabled(false);
        progressDialog.setMessage(getString(R.string.ble_sending));
        progressDialog.show();
    }

    @Override
    public void onConnected(String name) {
        progressDialog.dismiss();
        deviceName.setText(name);
        // Passing the SSID text runs the watcher's check now, so text typed before the link came
        // up is taken into account.
        inputWatcher.afterTextChanged(primaryInput.getText());
    }

    @Override
    public void onDisconnected() {
        progressDialog.dismiss();
        confirmButton.setEnabled(false);
        // No reconnect prompt opens while the activity is finishing.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setMessage(R.string.ble_disconnected)
                    .setPositiveButton(R.string.ble_reconnect, new BleReconnectClickListener(this))
                    .setNegativeButton(R.string.ble_close, new BleCloseClickListener(this))
                    .setCancelable(false).show();
        }
    }

    @Override
    public void onReply(boolean accepted) {
        progressDialog.dismiss();
        message.setText(accepted ? R.string.ble_success : R.string.ble_failed);
        // After a reply, the watcher checks the current input again, as it does after a
        // connection.
        inputWatcher.afterTextChanged(primaryInput.getText());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the location settings that the location dialog opened: the search starts
        // once location is on.
        if (bluetoothReady && !locationReady && WifiAdmin.isLocationEnabled(this)) {
            // Setting the flag keeps a later restart from starting a second connection.
            locationReady = true;
            linkClient.connect();
            progressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The BLE link is released when the screen is destroyed.
        linkClient.close();
    }
}
