/*
 * Drives a soft-AP provisioning screen: the user enters the home Wi-Fi SSID, its password and the
 * device's access-point SSID, and the activity passes them to the singleton ApLinker and reflects
 * its callbacks. onCreate builds the views, then obtains and initialises the linker and registers
 * itself as its OnLinkListener. onStart checks location services and goes through
 * APMainActivityPermissionsDispatcher, which calls requestPermissions to fill the form from the
 * current Wi-Fi. Passwords are remembered per SSID in private SharedPreferences, together with the
 * last AP SSID. Linker callbacks switch between a progress dialog, a connect-to-AP prompt, a
 * canceling dialog and an alert, and onFinished re-enables the Link button.
 */
package com.calverex.tool.aplink;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.calverex.R;

import com.calverex.tool.aplink.v1.AESCrypt;
import com.calverex.tool.aplink.v1.ApLinker;

import json.JsonConverter;
import wifi.WifiAdmin;

public class APMainActivity extends Activity implements OnLinkListener {
    private static final String TAG = "ApLinker:MainActivity";
    /**
     * Format for per-network password keys: for SSID "home" the key becomes "ssid_home", so each
     * network keeps its own saved password.
     */
    private static final String KEY_SSID_FORMAT = "ssid_%s";
    private static final String KEY_AP_SSID = "ap_ssid";
    private static final String KEY_AP_PASSWORD = "ap_password";

    private SharedPreferences mSharedPreferences;
    private EditText mSsidEditText;
    private EditText mPasswordEditText;
    private EditText mApSsidEditText;
    private TextView mMessageTextView;
    private Button mLinkButton;
    private ApLinker mApLinker;
    private ProgressDialog mProgressDialog;
    private ProgressDialog mCancelingDialog;
    private AlertDialog mAlertDialog;
    private WifiAdmin wifiAdmin;

    /**
     * Set only by onWifiConnectivityChangedBeforeLink; the text watcher requires it to be true
     * before Link can be enabled.
     */
    private boolean mWifiConnectedBeforeLink;
    /**
     * Replaced on every showConnectMessage call; onProgress dismisses it once progress reaches any
     * step other than CONNECT_AP.
     */
    public AlertDialog connectMsg;

    /**
     * On API 23 (M) and above, shows a prompt that opens the system location settings when the GPS
     * provider is off; nothing happens on older versions or when GPS is on.
     */
    private void checkLocationProvider() {
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsEnabled) {
                Log.w(TAG, String.format("The android version sdk is %s and its location provider is disabled!", sdkVersion));
                new AlertDialog.Builder(this)
                        .setTitle(R.string.aplink_title)
                        .setMessage(R.string.aplink_location_disabled)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                APMainActivity.this.startActivity(intent);
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    /**
     * Does nothing when the progress dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Looks up the password saved for whatever SSID is in the field, which clears the field when
     * none is stored, and restores the last AP SSID, falling back to a built-in default name.
     */
    private void setEditTexWithSharedPreferences() {
        mPasswordEditText.setText(mSharedPreferences.getString(String.format(KEY_SSID_FORMAT, mSsidEditText.getText().toString()), null));
        mApSsidEditText.setText(mSharedPreferences.getString(KEY_AP_SSID, "hiflying_softap"));
    }

    private void setupViews() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the linker before finishing; onDestroy repeats this null check when the
                // activity is torn down.
                if (mApLinker != null)
                    mApLinker.destroy();
                finish();
            }
        });
        mSsidEditText = (EditText) findViewById(R.id.ssid);
        mPasswordEditText = (EditText) findViewById(R.id.password);
        mApSsidEditText = (EditText) findViewById(R.id.ap_ssid);
        mMessageTextView = (TextView) findViewById(R.id.message);
        mLinkButton = (Button) findViewById(R.id.link);

        // The fields are filled before the watcher is attached below, so these setText calls do
        // not run the enable check while mApLinker is still null.
        setEditTexWithSharedPreferences();
        mPasswordEditText.requestFocus();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Link is enabled only when no linking is running, Wi-Fi was connected before
                // linking, the SSID is non-empty and the trimmed AP SSID is non-empty; the
                // password may be empty. For example, an AP SSID of "   " trims to empty, so the
                // button stays disabled.
                mLinkButton.setEnabled(
                        !mApLinker.isSmartLinking() &&
                                mWifiConnectedBeforeLink &&
                                !mSsidEditText.getText().toString().isEmpty() &&
                                !mApSsidEditText.getText().toString().trim().isEmpty()
                );
            }
        };

        mSsidEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mApSsidEditText.addTextChangedListener(textWatcher);

        mLinkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = mSharedPreferences.edit();

                // The password is saved under the current SSID's key and the trimmed AP SSID is
                // saved before starting, so both come back on the next visit; commit writes
                // synchronously.
                editor.putString(String.format(KEY_SSID_FORMAT, mSsidEditText.getText().toString()), mPasswordEditText.getText().toString());
                editor.putString(KEY_AP_SSID, mApSsidEditText.getText().toString().trim());

                editor.commit();

                mMessageTextView.setText(null);

                // All three parameters are pushed to the linker before start() is called.
                mApLinker.setSsid(mSsidEditText.getText().toString());
                mApLinker.setPassword(mPasswordEditText.getText().toString());
                mApLinker.setApSsid(mApSsidEditText.getText().toString().trim());

                try {
                    mApLinker.start();
                    // The button is disabled only if start() returned without throwing; onFinished
                    // re-enables it.
                    mLinkButton.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed start leaves the button enabled and shows the exception text in the
                    // alert.
                    showAlertDialog(e.toString());
                }
            }
        });

        // Shown while a stop is pending; back and outside touches cannot close it, only its Cancel
        // button or onFinished.
        mCancelingDialog = new ProgressDialog(this);

        mCancelingDialog.setMessage(getString(R.string.aplink_canceling));
        mCancelingDialog.setCanceledOnTouchOutside(false);
        mCancelingDialog.setCancelable(false);

        mCancelingDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCancelingDialog.dismiss();
            }
        });

        // Every dismissal, including the one in onFinished, calls mApLinker.stop().
        mCancelingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mApLinker.stop();
            }
        });
    }

    /**
     * Reuses one lazily built alert, so repeated errors replace its message instead of stacking
     * new dialogs.
     */
    private void showAlertDialog(String message) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(APMainActivity.this)
                    .setTitle(R.string.aplink_title)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
        mAlertDialog.setMessage(message);
        if (!mAlertDialog.isShowing())
            mAlertDialog.show();
    }

    /**
     * Builds a new prompt on each call, asking the user to join the device AP by hand.
     */
    private void showConnectMessage(){
        connectMsg = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.aplink_connect_ap_title))
                .setMessage(getString(R.string.aplink_connect_ap_message))
                .setNeutralButton(getString(R.string.aplink_go_wifi_settings), null)
                .setNegativeButton(getString(R.string.aplink_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("Setup","canceled!!");
                        // Cancel stops the linker and shows the canceling dialog until onFinished
                        // runs or the user closes it.
                        mApLinker.stop();
                        mCancelingDialog.show();

                    }
                })
                .show();

        connectMsg.setCanceledOnTouchOutside(false);

        // The neutral button's listener is set after show() so that tapping it opens Wi-Fi
        // settings without dismissing the prompt; a listener given to the builder would close the
        // dialog first.
        Button btnConnct = connectMsg.getButton(AlertDialog.BUTTON_NEUTRAL);
        btnConnct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("Setup","confirmed!!");
                Intent it = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(it);

            }
        });
    }

    /**
     * Lazily creates one non-cancelable progress dialog and only updates its message on later
     * calls; its Cancel button stops the linker and switches to the canceling dialog.
     */
    private void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);

            mProgressDialog.setTitle(R.string.aplink_title);

            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);

            mProgressDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mApLinker.stop();
                    mCancelingDialog.show();
                }
            });
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    private void updateMessage(String message) {
        // Appends each event on a new line, so the text starts with a blank line when the view was
        // empty; the Link click clears it.
        mMessageTextView.setText(mMessageTextView.getText().toString().concat("\n").concat(message));
    }

    public void onAvailable(){
        Toast.makeText(this, getString(R.string.aplink_device_available), Toast.LENGTH_LONG).show();
    }

    public void unAvailable(){
        Toast.makeText(this, getString(R.string.connect_failed), Toast.LENGTH_LONG).show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while the user waits through the linking steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The preferences file is named after TAG.
        mSharedPreferences = getSharedPreferences(TAG, Context.MODE_PRIVATE);

        setContentView(R.layout.activity_ap_main);

        setupViews();

        wifiAdmin = new WifiAdmin(this);

        // setupViews has already run, so the views exist before the linker is initialised and this
        // activity is registered as its listener.
        mApLinker = ApLinker.getInstance(this);

        mApLinker.init();

        mApLinker.setOnLinkListener(this);

        AESCrypt.setAESKey("AES_KEY_16_BYTES");
    }

    @Override
    public void onProgress(LinkingProgress progress) {
        Log.i(TAG, "onProgress: " + progress);
        updateMessage("onProgress: " + progress);
        // CONNECT_AP hides the progress dialog and asks the user to join the device AP; every
        // other step dismisses that prompt and shows the step's enum name as progress.
        if (progress == LinkingProgress.CONNECT_AP){
            showProgressDialog(getString(R.string.aplink_connect_ap_message));
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            showConnectMessage();
        }
        else{
            // Only CONFIG_AP starts the linker's timeout.
            if (progress == LinkingProgress.CONFIG_AP)
                mApLinker.startTimeout();
            if (connectMsg != null && connectMsg.isShowing()){
                Log.i(TAG, "onProgress: connectMsg dismissed!");
                connectMsg.dismiss();
            }
            showProgressDialog(progress.name());
        }
    }

    @Override
    public void onError(LinkingError error) {
        Log.i(TAG, "onError: " + error);
        updateMessage("onError: " + error);
        // Errors hide the progress dialog and show the enum name, for example AP_NOT_FOUND.
        dismissProgressDialog();
        showAlertDialog(error.name());
    }

    @Override
    public void onTimeOut() {
        Log.i(TAG, "onTimeOut");
        updateMessage("onTimeOut");
        // Unlike onError, this leaves the progress dialog showing.
        showAlertDialog("TIME OUT");
    }

    @Override
    public void onLinked(LinkedModule module) {
        Log.i(TAG, "onLinked: " + module);
        updateMessage("onLinked: " + module.getMac());
        // The alert shows the whole module as JSON, while the message log keeps only its MAC.
        showAlertDialog(new StringBuilder("linked module: ").append(JsonConverter.toJSONString(module)).toString());
    }

    @Override
    public void onFinished() {
        Log.i(TAG, "onFinished");
        updateMessage("onFinished");
        dismissProgressDialog();
        // Dismissing the canceling dialog here also triggers its dismiss listener, which calls
        // stop() once more.
        if (mCancelingDialog.isShowing())
            mCancelingDialog.dismiss();
        // Re-enables Link without rechecking the watcher's conditions.
        mLinkButton.setEnabled(true);
    }

    @Override
    public void onWifiConnectivityChangedBeforeLink(boolean connected, String ssid, WifiInfo wifiInfo) {
        // When connected, fills the SSID and restores its saved password and the AP SSID; when
        // disconnected, clears and locks the fields and shows a disconnected notice.
        mWifiConnectedBeforeLink = connected;
        if (connected) {
            mSsidEditText.setText(ssid);
            mPasswordEditText.setText(mSharedPreferences.getString(String.format(KEY_SSID_FORMAT, ssid), null));
            mApSsidEditText.setText(mSharedPreferences.getString(KEY_AP_SSID, "hiflying_softap"));
            mPasswordEditText.setEnabled(true);
            mApSsidEditText.setEnabled(true);
            // This explicit setting overrides whatever the watcher decided during the setText
            // calls above, and it does not consult isSmartLinking.
            if(mSsidEditText.getText().toString().trim().isEmpty()||
                mApSsidEditText.getText().toString().trim().isEmpty())
                mLinkButton.setEnabled(false);
            else
                mLinkButton.setEnabled(true);

            // Clears the notice only if it is exactly the disconnected message, so other event
            // text survives a reconnection.
            if (mMessageTextView.getText().toString().equals(getString(R.string.aplink_wifi_disconnected)))
                mMessageTextView.setText(null);
        } else {
            mSsidEditText.setText(null);
            mPasswordEditText.setText(null);
            mApSsidEditText.setText(null);
            mPasswordEditText.setEnabled(false);
            mApSsidEditText.setEnabled(false);
            mLinkButton.setEnabled(false);
            mMessageTextView.setText(R.string.aplink_wifi_disconnected);
        }
    }

    @Override
    public void onDestroy() {
        if (mApLinker != null)
            mApLinker.destroy();
        super.onDestroy();
    }

    //permission methods
    public void requestPermissions() {
        // Called once permissions are held; it fills the form from the connected Wi-Fi only when
        // the SSID field is still empty, so it does not overwrite a value already set.
        Log.d(TAG, "requestPermissions: ");
        if (mSsidEditText.getText() == null || mSsidEditText.getText().toString().isEmpty()){
            WifiInfo wifiInfo = mApLinker.getConnectedWifi();
            if (wifiInfo != null)
                onWifiConnectivityChangedBeforeLink(true, mApLinker.getWifiSSID(), wifiInfo);
        }

    }

    public void showPermissionDenied(){
        // Used when a request is denied but the system would still show a rationale.
        showAlertDialog(getString(R.string.aplink_permission_denied));

    }

    // Called when the permissions were denied and the user chose not to be asked again
    public void onPermissionNeverAskAgain(){

    }

    @Override
    public void onStart() {
        super.onStart();
        checkLocationProvider();

        // Runs on every start, so after returning from settings the permissions are checked again
        // and an empty form is refilled.
        APMainActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the dispatcher can call requestPermissions or a denial handler.
        APMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
