/*
 * Fetches the charge list for one inverter name and exposes it as observable data. findCarCharge
 * sends the request and returns the shared plantForm at once. The callback later posts the body
 * into plantForm, but only when the body's code is 200.
 */
package com.calverex.view.root.fragment.other

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.view.root.fragment.bean.ChargeBean
import app.http.LoadingCallback
import org.json.JSONObject
import java.util.HashMap

class LogViewModel() : ViewModel() {

    internal val plantForm = MutableLiveData<ChargeBean>()


    fun findCarCharge(
        inverterName: String,
        activity: Activity
    ): MutableLiveData<ChargeBean> {
        val hashMap = HashMap<String, String>()
        hashMap["inverterName"] = inverterName
        val jsonObject = JSONObject(hashMap as Map<*, *>)
        OkGo.post<ChargeBean>("https://api.example:8081/dn/system/shutdown/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<ChargeBean>(activity){
                override fun onSuccess(response: Response<ChargeBean>) {
                    Log.d("tag", "onSuccess: " + response.body() + " inverterName=" + inverterName)
                    val bean = response.body()
                    // Any other code leaves plantForm unchanged and shows a short toast instead.
                    if (bean.code == 200) {
                        plantForm.postValue(bean)
                    } else {
                        ToastUtils.showShort(R.string.error_wuliao)
                    }
                }
            })
        // This returns before the request finishes, so observers see the value only after
        // postValue runs. Each call returns this same object.
        return plantForm

    }



}
