/*
 * Screen where a dealer types or scans a device name and registers it with a POST to the
 * distribution endpoint. onCreate takes deviceType from the starting intent, wires the views, and
 * registers a barcode launcher whose result is length-checked before it fills the name field. The
 * submit click is routed with code 0 and the back image with code 1. The companion holds the click
 * actions as static functions that receive the activity, so deviceType must already be set by
 * onCreate before submitDevice runs.
 */
package com.calverex.view.dealer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddCollectorBean
import com.calverex.add.CaptureActivity
import com.calverex.ext.showLongToast
import app.http.LoadingCallback
import org.json.JSONObject
import ui.listeners.ActivityClickRouter
import util.StringUtils

@Suppress("DEPRECATION")
class AddDeciveActivity : AppCompatActivity() {
    companion object {
        /**
         * Closes the given activity; the view argument is not read.
         */
        @JvmStatic
        fun finishActivity(activity: AddDeciveActivity, view: View?) {
            activity.finish()
        }

        /** Registers the typed (or scanned) device name under this dealer. */
        @JvmStatic
        fun submitDevice(editText: EditText, activity: AddDeciveActivity, view: View?) {
            // Trimming makes whitespace-only input count as empty and keeps surrounding spaces out
            // of the request.
            val devNameStr: String = editText.text.toString().trim()
            // With an empty name only a toast is shown and no request is sent.
            if (StringUtils.isEmpty(devNameStr)) {
                Toast.makeText(
                    activity,
                    R.string.ensure_dealer_user_number,
                    Toast.LENGTH_LONG
                ).show();
            } else {
                // The body carries the name, the deviceType this screen was opened with, and the
                // dealer id that SPUtils stored under "userId".
                val data: MutableMap<String, Any> = HashMap()
                data["inverterName"] = devNameStr
                data["deviceType"] = activity.deviceType
                data["dealerId"] = SPUtils.getInstance().getString("userId")
                val jsonObject = JSONObject(data)
                // The request is tagged with the activity and sends the stored "token" as a
                // header. The JSON built from the map is posted as the body.
                OkGo.post<AddCollectorBean>("https://portal.example:8081/dn/system/management/distribution").tag(activity)
                    .upJson(jsonObject)
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .execute(object : LoadingCallback<AddCollectorBean>(activity) {
                        override fun onSuccess(response: Response<AddCollectorBean>) {
                            val result = response.body()
                            // Success is judged by the code field in the response body, not by the
                            // HTTP status. The field is then cleared so another device can be
                            // entered without leaving the screen.
                            if (result.code == 200) {
                                editText.setText("")
                                showLongToast(
                                    activity,
                                    activity.getString(R.string.prompt_add_collector_success)
                                )
                            } else {
                                // Any other code shows the failure toast and leaves the typed name
                                // in place for another try.
                                showLongToast(
                                    activity,
                                    activity.getString(R.string.prompt_add_collector_failed)
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Set in onCreate from the intent extra. A missing extra becomes the text "null", because
     * toString is called on a null String?.
     */
    lateinit var deviceType: String

    @SuppressLint("ResourceType", "LongLogTag")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout: Int = R.layout.activity_add_decive


        setContentView(layout)
        //接受上个页面的EquipmentType
        deviceType = intent.getStringExtra("deviceType").toString()

        var editText: EditText = findViewById(R.id.inverterNameId)
        var button: Button = findViewById(R.id.listener_btn_submit)
        var backImg: ImageView = findViewById(R.id.listener_backId)
        val scanner = findViewById<LinearLayoutCompat>(R.id.listener_scanId)
        // activity is the Toast context in the scan callback. The launcher is registered here in
        // onCreate because Activity Result launchers must be registered before the activity is
        // started.
        val activity = this
        //  注册扫描
        val barcodeLauncher = registerForActivityResult(
            ScanContract()
        ) { result ->
            if (result.contents != null) {
                // A 10-character scan is used as is. A 16-character scan containing "/" keeps its
                // first 10 characters, so "ABCDEFGHIJ/12345" gives "ABCDEFGHIJ". Every other
                // length is rejected with the scanNotYours toast.
                if (result.contents.length == 10) {
                    editText.setText(result.contents)
                } else if (result.contents.length == 16) {
                    if (result.contents.contains("/")) {
                        editText.setText(result.contents.substring(0, 10))
                    } else {
                        Toast.makeText(
                            activity,
                            this.getString(R.string.scanNotYours),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        this.getString(R.string.scanNotYours),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                // No contents means the scanner returned without a code, for example when the user
                // backed out.
                Toast.makeText(activity, this.getString(R.string.scanCanceled), Toast.LENGTH_LONG).show()
            }
        }

        //  自定义扫描
        val options = ScanOptions()
        // The scan runs in the app's own CaptureActivity instead of the library's default screen.
        options.captureActivity = CaptureActivity::class.java      // Set a custom activity
        // Any barcode format is accepted here. Whether the code is usable is decided only by the
        // length checks in the result callback.
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt(this.getString(R.string.scanHasRules))
        //前置？后置？
        options.addExtra(Intents.Scan.CAMERA_ID, 0);
        //扫描成功后播放声音
        options.setBeepEnabled(true)
        // The timeout is in milliseconds, so the scanner closes after 30 seconds without a result.
        options.setTimeout(30000)
        // 默认情况下提供的活动不将生成的扫描图像发送回处理过的客户端。如果需要并支持（仅在ZXing嵌入式中可用），则可以使用设置参数来启用扫描图像位图。
        options.addExtra(Intents.Scan.BARCODE_IMAGE_ENABLED, false);

        //返回按钮
        backImg.setOnClickListener(ActivityClickRouter(this, 1))

        //点击注册：保存设备名称
        button.setOnClickListener(ClickRouter(editText, activity, 0))

        //点击扫描
        scanner.setOnClickListener {
            // Each click starts a new scan with the options built above. The result arrives in the
            // callback registered earlier.
            barcodeLauncher.launch(options)
        }


    }


}
