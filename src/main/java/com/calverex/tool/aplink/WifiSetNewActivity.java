/*
 * Sends Wi-Fi credentials to a device through a SmartLinker sender and reports the outcome in
 * dialogs. onCreate chooses the sender from an intent extra, builds the waiting dialog, fills the
 * SSID from the current connection and restores the password saved for that SSID. A connectivity
 * receiver refreshes those fields and disables the start button while Wi-Fi is down. The start
 * button opens a confirmation dialog whose OK button saves the password, checks location services,
 * starts the sender and shows the waiting dialog. The sender's callbacks post UI work to
 * mViewHandler, and mIsConncting stops a second start while a session runs.
 */
package com.calverex.tool.aplink;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calverex.R;
import com.hiflying.smartlink.SmartLinkedModule;
import com.calverex.tool.pridalix.PridaLixActivity;

import app.smartlink.SmartLinkSender;

import smartlinker.SmartLinker;
import smartlinker.ViewClickListener;

import smartlinkv7.FragmentClickListener;

import wifi.WifiAdmin;

/**
 * The sender reports back through the ViewClickListener callbacks onCompleted, onLinked and
 * onTimeOut, because showStartDialog passes this activity to setOnSmartLinkListener.
 */
public class WifiSetNewActivity extends Activity implements ViewClickListener {

    public EditText mSsidEditText;
    public EditText mPasswordEditText;
    public EditText mOthersEditText;
    private View mMixedTypeRow;
    private Spinner mMixedTypeSpinner;
    public Button mStartButton;
    private ImageView mPasswordHide;
    /**
     * Starts false, but onCreate calls showOrHidePassword once, which flips it to true, so the
     * password is first shown in clear text.
     */
    private boolean isShowPassword = false;
    private BroadcastReceiver mWifiChangedReceiver;
    private static final String TAG = "CustomizedActivity";
    private SharedPreferences mSharedPreferences;
    /**
     * The preference key holds the SSID, so "Home" maps to "ssid_Home" and each network keeps its
     * own saved password in the file named by TAG.
     */
    private static final String KEY_SSID_FORMAT = "ssid_%s";
    /**
     * A shared singleton instance chosen in onCreate, so its listener and state outlive this
     * activity and are reset in onDestroy and the dismiss listener.
     */
    public SmartLinker mSmartLinker;
    public static final String EXTRA_SMARTLINK_VERSION = "EXTRA_SMARTLINK_VERSION";
    public ProgressDialog mWaitingDialog;
    private ImageView mBackImage;
    /**
     * True from a successful start until the waiting dialog is dismissed or the activity is
     * destroyed, and it blocks a second start in the meantime.
     */
    private boolean mIsConncting = false;
    /**
     * Created with no looper argument while the activity is built on the main thread, so posted
     * callbacks run on that thread and may touch views.
     */
    public Handler mViewHandler = new Handler();
    private TextView btn_ble,button_other_wifi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for both location permissions with request code 10 if either is missing, and setup
        // goes on without waiting for the answer; on recent Android versions the connected SSID is
        // only readable with location permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        }

        mSharedPreferences = getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // An absent extra gives 7; any other value selects SmartLinkSender, and the mixed-type
        // spinner listener is then not installed because it casts the sender to
        // FragmentClickListener.
        int smartLinkVersion = getIntent().getIntExtra(EXTRA_SMARTLINK_VERSION, 7);
        if(smartLinkVersion == 7) {
            mSmartLinker = FragmentClickListener.SingletonHolder.INSTANCE;
        } else {
            mSmartLinker = SmartLinkSender.SingletonHolder.INSTANCE;
        }

        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setMessage(getString(R.string.wait_hint));
        mWaitingDialog.setCanceledOnTouchOutside(false);
        mWaitingDialog.setCancelable(false);
        // The cancel button only dismisses the dialog, and the dismiss listener does the cleanup.
        mWaitingDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mWaitingDialog.dismiss();
                    }
                });
        // Every dismissal ends the session here: cancel, onCompleted, onTimeOut, loss of Wi-Fi and
        // onDestroy all dismiss this dialog, so the sender is stopped and detached even after it
        // reports completion.
        mWaitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mSmartLinker.setOnSmartLinkListener(null);
                mSmartLinker.stop();
                mIsConncting = false;
            }
        });

        // Must come before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_customized);

        mSsidEditText = findViewById(R.id.ssid_et);
        mPasswordEditText = findViewById(R.id.pwd_et);
        mOthersEditText = findViewById(R.id.others_et);
        mMixedTypeRow = findViewById(R.id.mixed_layout);
        mMixedTypeSpinner = findViewById(R.id.mixed_spinner);
        mStartButton = findViewById(R.id.send_btn);
        mBackImage = findViewById(R.id.back_img);
        mPasswordHide = findViewById(R.id.pwd_hide_img);
        button_other_wifi = findViewById(R.id.button_other_wifi);
        btn_ble = findViewById(R.id.btn_ble);
        button_other_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WifiSetNewActivity.this, APMainActivity.class);
                // Passes version 7, so APMainActivity gets the same default sender choice as this
                // screen.
                intent.putExtra(EXTRA_SMARTLINK_VERSION, 7);
                startActivity(intent);
            }
        });
        btn_ble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(WifiSetNewActivity.this, PridaLixActivity.class);
                startActivity(intent1);
            }
        });
        // The first call sets the visible state and the matching icon.
        showOrHidePassword();
        mSsidEditText.setText(getSSid());
        mPasswordEditText.requestFocus();

        // Looks up the password saved for the SSID just filled in; with no saved entry the default
        // is null and the field is left empty.
        mPasswordEditText.setText(mSharedPreferences.getString(String.format(KEY_SSID_FORMAT, mSsidEditText.getText().toString()), null));

        if(smartLinkVersion == 7) {
            mMixedTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Maps spinner position 0 to mode 2, position 1 to mode 1 and any other
                    // position to 0, then stores the result in the version-7 sender's mode field.
                    int mode = 0;
                    switch (position) {
                        case 0:
                            mode = 2;
                            break;
                        case 1:
                            mode = 1;
                            break;
                        default:
                            mode = 0;
                            break;
                    }
                    ((FragmentClickListener) mSmartLinker).mode = mode;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDialog();
            }
        });

        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); //返回
            }
        });

        mPasswordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHidePassword();
            }
        });

        // Runs on each connectivity change and repeats the SSID and password lookup from onCreate,
        // so switching networks loads that network's saved password.
        mWifiChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifi != null && wifi.isConnected()) {
                    mSsidEditText.setText(getSSid());

                    mPasswordEditText.setText(mSharedPreferences.getString(String.format(KEY_SSID_FORMAT, mSsidEditText.getText().toString()), null));
                    mStartButton.setEnabled(true);
                } else {
                    // With Wi-Fi down the SSID field shows a hint instead of a name, the start
                    // button is disabled and any running session is ended through the dismiss
                    // listener.
                    mSsidEditText.setText(getString(R.string.please_connect_wifi));
                    mSsidEditText.requestFocus();
                    mStartButton.setEnabled(false);
                    if (mWaitingDialog.isShowing()) {
                        mWaitingDialog.dismiss();
                    }
                }
            }
        };
        // Registered for the whole life of the activity and unregistered in onDestroy.
        registerReceiver(mWifiChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * 获取wifi SSID
     *
     * @return wifi SSID
     */
    private String getSSid() {
        // Returns the connected SSID without its surrounding quotes, or an empty string when no
        // WifiManager or connection info is available.
        WifiManager mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        if (mWifiManager != null) {
            WifiInfo wi = mWifiManager.getConnectionInfo();
            if (wi != null) {
                String ssid = wi.getSSID();
                // A quoted SSID such as "Home" with quotes (6 characters) becomes Home; a value of
                // two characters or fewer, or one that is not wrapped in quotes, is returned
                // unchanged.
                if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    return ssid.substring(1, ssid.length() - 1);
                } else {
                    return ssid;
                }
            }
        }
        return "";
    }

    /**
     * 显示连接失败dialog
     */
    private void showFailDialog() {

        // Reuses the shared alert layout, with the name field and cancel button hidden, so only
        // the confirm button closes it besides the back key.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        View alertDialogView = View.inflate(this, R.layout.layout_alertdailog, null);
        mAlertDialog.setView(alertDialogView);
        mAlertDialog.setCancelable(true);
        Button mCancle = alertDialogView.findViewById(R.id.btn_cancel);
        Button mSure = alertDialogView.findViewById(R.id.btn_sure);
        EditText mEditText = alertDialogView.findViewById(R.id.et_name);
        TextView tv_exit = alertDialogView.findViewById(R.id.tv_exit);
        TextView tv_content = alertDialogView.findViewById(R.id.tv_content);
        tv_content.setText(getString(R.string.smartconfig_failconnect));
        tv_exit.setText(getString(R.string.connect_fail));
        mEditText.setVisibility(View.GONE);
        mCancle.setVisibility(View.GONE);
        final AlertDialog mDialog = mAlertDialog.create();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });
    }

    /**
     * 显示隐藏密码
     */
    private void showOrHidePassword() {
        // Toggles between masked and clear text and sets the icon to the action the next tap will
        // perform.
        if (isShowPassword) {
            isShowPassword = false;
            mPasswordHide.setImageResource(R.drawable.password_show);
            mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isShowPassword = true;
            mPasswordHide.setImageResource(R.drawable.password_hide);
            mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void showStartDialog() {

        // Shows a hint about the password with a single confirm button, and the actual start
        // happens only when that button is pressed.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        View alertDialogView = View.inflate(this, R.layout.layout_alertdailog, null);
        mAlertDialog.setView(alertDialogView);
        mAlertDialog.setCancelable(true);
        Button mCancle = alertDialogView.findViewById(R.id.btn_cancel);
        Button mSure = alertDialogView.findViewById(R.id.btn_sure);
        EditText mEditText = alertDialogView.findViewById(R.id.et_name);
        TextView tv_exit = alertDialogView.findViewById(R.id.tv_exit);
        TextView tv_content = alertDialogView.findViewById(R.id.tv_content);
        tv_content.setText(getString(R.string.tips_password));
        tv_exit.setVisibility(View.GONE);
        mEditText.setVisibility(View.GONE);
        mCancle.setVisibility(View.GONE);
        final AlertDialog mDialog = mAlertDialog.create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                // The password is saved before the location check, so it is kept even when the
                // start is abandoned; note it is stored untrimmed while the sender gets a trimmed
                // copy.
                editor.putString(String.format(KEY_SSID_FORMAT, mSsidEditText.getText().toString()), mPasswordEditText.getText().toString());
                editor.commit();

                // When location services are off, opens the location settings and returns without
                // dismissing, so the user must tap confirm again after coming back.
                if (!WifiAdmin.isLocationEnabled(WifiSetNewActivity.this)) {
                    Toast.makeText(WifiSetNewActivity.this, getString(R.string.location_service_close_tips), Toast.LENGTH_SHORT).show();
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationIntent);
                    return;
                }
                // If a session is already running, no new start is made but the confirmation
                // dialog is still dismissed.
                if (!mIsConncting) {

                    try {
                        mSmartLinker.setOnSmartLinkListener(WifiSetNewActivity.this);
                        // Timeout of 30 * 1000 = 30000 milliseconds.
                        mSmartLinker.setTimeout(30 * 1000);
                        mSmartLinker.setSsidFilter(mOthersEditText.getText().toString().trim());
                        // Argument order is context, password, SSID; both strings are trimmed, so
                        // leading or trailing spaces in either field are not sent.
                        mSmartLinker.start(getApplicationContext(), mPasswordEditText.getText().toString().trim(), mSsidEditText.getText().toString().trim());
                        // The flag and waiting dialog are set only after start returns, so an
                        // exception from any setup call leaves mIsConncting false and shows no
                        // waiting dialog.
                        mIsConncting = true;
                        mWaitingDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * 显示连接成功dialog
     */
    private void showSuccessfulDialog() {

        // Same layout as the other dialogs but shows only the success title, with the message,
        // name field and cancel button hidden.
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        View alertDialogView = View.inflate(this, R.layout.layout_alertdailog, null);
        mAlertDialog.setView(alertDialogView);
        mAlertDialog.setCancelable(true);
        Button mCancle = alertDialogView.findViewById(R.id.btn_cancel);
        Button mSure = alertDialogView.findViewById(R.id.btn_sure);
        EditText mEditText = alertDialogView.findViewById(R.id.et_name);
        TextView tv_exit = alertDialogView.findViewById(R.id.tv_exit);
        TextView tv_content = alertDialogView.findViewById(R.id.tv_content);
        tv_exit.setText(getString(R.string.connect_successful));
        tv_content.setVisibility(View.GONE);
        mEditText.setVisibility(View.GONE);
        mCancle.setVisibility(View.GONE);
        final AlertDialog mDialog = mAlertDialog.create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });
    }

    @Override
    public void onCompleted() {
        Log.w(TAG, "onCompleted");
        // The UI work is posted to mViewHandler so the toast and dialogs are created on the main
        // thread.
        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_successful), Toast.LENGTH_LONG).show();
                showSuccessfulDialog();
                // Dismissing triggers the dismiss listener, which stops the sender and clears its
                // listener before the flag is reset here.
                mWaitingDialog.dismiss();
                mIsConncting = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared first so that a late callback from the shared sender no longer
        // reaches this destroyed activity; the sender is stopped only if a session was running.
        mSmartLinker.setOnSmartLinkListener(null);
        if (mIsConncting) {
            mSmartLinker.stop();
            mIsConncting = false;
        }
        // Dismissing a still-visible dialog avoids leaking its window once the activity is gone.
        if (mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the exception is only logged.
        try {
            unregisterReceiver(mWifiChangedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLinked(SmartLinkedModule module) {
        Log.w(TAG, "onLinked");
        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getString(R.string.device_linked), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onTimeOut() {
        // Shows the failure dialog and ends the session through the waiting dialog's dismiss
        // listener, the same way onCompleted does on success.
        Log.w(TAG, "onTimeOut");
        mViewHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getString(R.string.connect_fail), Toast.LENGTH_LONG).show();
                showFailDialog();
                mWaitingDialog.dismiss();
                mIsConncting = false;
            }
        });
    }
}
