/*
 * Lets the user register a collector with the currently selected plant, either by typing its name
 * and check code or by filling them from a barcode scan. The scan callback splits the scanned text
 * into the two fields. The submit handler validates both, posts them as JSON with the plant's ids
 * and the stored token, and maps the response code to a message. The scan launcher is registered
 * in onCreate because activity-result launchers must be registered before the activity starts.
 */
package com.calverex.add

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.http.LoadingCallback

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.ext.showLongToast
import com.calverex.view.plant.PlantManage

import util.StringUtils

import org.json.JSONObject

import prefs.AppPrefs
import ui.listeners.MultiArgClickRouter
import ui.listeners.ViewClickRouter

class AddCollectorActivity : AppCompatActivity() {
    private var REQUEST_CODE_SCAN = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_collector)
        val etStorageName = findViewById<EditText>(R.id.et_Storage_name)
        val etStorageCode = findViewById<EditText>(R.id.et_Storage_code)
        val btnStorageSubmint = findViewById<Button>(R.id.btn_Storage_add)
        val ivStorageBack = findViewById<ImageView>(R.id.iv_Storage_back)
        val ivStorageScan = findViewById<ImageView>(R.id.iv_Storage_scan)
        // A scanned code is either the 10-char collector name or a 16-char "name/checkCode"
        val barcodeLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
            if (result.getContents() == null) {
                Toast.makeText(this, getString(R.string.text_scan_date_no_result), Toast.LENGTH_LONG).show()
            } else {
                // Example: "AB12345678/XYZ12" has length 16 and indexOf("/") is 10, so the name
                // field gets "AB12345678" and the code field gets "XYZ12". A slash elsewhere
                // splits at the first one, so the two parts need not be 10 and 5 long.
                if (result.getContents().length == 16) {
                    if (result.getContents().contains("/")) {
                        val nameIndex = result.getContents().indexOf("/")
                        val collectorName = result.getContents().substring(0, nameIndex)
                        etStorageName.setText(collectorName)
                        val checkCode = result.getContents().substring(nameIndex + 1, result.getContents().length)
                        etStorageCode.setText(checkCode)
                    } else {
                        Toast.makeText(this, getString(R.string.text_scan_data_error), Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Any other length, such as 12, or a 16-character text without a slash, gets
                    // the data-error toast and leaves both fields as they were.
                    if (result.getContents().length == 10) {
                        etStorageName.setText(result.getContents())
                    } else {
                        Toast.makeText(this, getString(R.string.text_scan_data_error), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Built once and reused by every scan click; its extras ask for camera 0, a beep, a 30000
        // ms timeout and no barcode image.
        val options = ScanOptions()
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt(getString(R.string.text_scan_photo))
        options.addExtra("SCAN_CAMERA_ID", 0)
        options.addExtra("BEEP_ENABLED", true)
        options.addExtra("TIMEOUT", 30000L)
        options.setCaptureActivity(CaptureActivity::class.java)
        options.addExtra("BARCODE_IMAGE_ENABLED", false)
        ivStorageBack.setOnClickListener(ViewClickRouter(this, 0))
        ivStorageScan.setOnClickListener { v: View? ->
            barcodeLauncher.launch(options)
        }
        btnStorageSubmint.setOnClickListener(MultiArgClickRouter(etStorageName, etStorageCode, this, 0))
    }

    private fun postAddStationAdd(addCollectorBean: AddCollectorBean?) {}

    companion object {
        @JvmStatic
        fun onBackClick(activity: AddCollectorActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onSubmitClick(etStorageName: EditText, etStorageCode: EditText, activity: AddCollectorActivity, view: View) = with(activity) {
            val collectorName = etStorageName.text.toString().trim()
            val checkCode = etStorageCode.text.toString().trim()
            if (StringUtils.isEmpty(checkCode)) {
                Toast.makeText(this, R.string.text_add_error_detail, Toast.LENGTH_LONG).show()
                return@with
            }
            if (StringUtils.isEmpty(collectorName)) {
                Toast.makeText(this, R.string.text_addCollector_error_name, Toast.LENGTH_LONG).show()
                return@with
            }
            // Both fields are trimmed, so input of only spaces counts as empty above. The plant
            // keys are read from PlantManage.plantBean at submit time.
            val map: MutableMap<String, Any?> = HashMap()
            map["collectorName"] = collectorName
            map["checkCode"] = checkCode
            map["powerId"] = PlantManage.plantBean.powerId
            map["loginUserId"] = PlantManage.plantBean.loginUserId
            map["powerName"] = PlantManage.plantBean.powerName
            val obj = JSONObject(map)
            val url = "https://power.example:8081/dn/power/station/distribution"
            // tag(this) labels the request with the activity so OkGo can cancel it by that tag.
            // The token header falls back to an empty string when no token is stored.
            OkGo.post<AddCollectorBean>(url)
                .tag(this)
                .upJson(obj)
                .headers("token", AppPrefs.getInstance().prefs.getString("token", ""))
                .execute(object : LoadingCallback<AddCollectorBean?>(this) {
                    override fun onSuccess(response: Response<AddCollectorBean?>) {
                        // The !! throws if the response has no parsed body.
                        val bean = response.body()!!
                        // Only 200 sets PlantManage.updateMake and closes the screen. For 502, 501
                        // and any other code a message is shown and the form stays open for
                        // another try.
                        when (bean.code) {
                            200 -> {
                                showLongToast(getString(R.string.prompt_add_collector_success));
                                PlantManage.updateMake = true;
                                finish()
                            }
                            502 -> {
                                showLongToast(getString(R.string.new_tip_no89))
                            }
                            501 -> {
                                showLongToast(getString(R.string.new_tip_no111))
                            }
                            else -> showLongToast(getString(R.string.prompt_add_collector_failed));
                        }
                    }
                })
        }
    }
}
