/*
 * Fetches inverter detail for a name over HTTP and exposes it through a single LiveData shared by
 * all calls. findCarCharge starts the request and returns that LiveData at once, and the callback
 * fills it in later.
 */
package com.calverex.view.setting

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.view.root.fragment.other.InverterDeviceDetail

import app.http.LoadingCallback

class CarViewModel() : ViewModel() {
    private val plantForm = MutableLiveData<InverterDeviceDetail>()
    fun findCarCharge(
        inverterName: String, activity: Activity
    ): MutableLiveData<InverterDeviceDetail> {
        OkGo.post<InverterDeviceDetail>("https://api.example:8081/dn/system/data/list")
            .tag(this).params("inverterName", inverterName).execute(object :
                LoadingCallback<InverterDeviceDetail>(activity) {
                override fun onSuccess(response: Response<InverterDeviceDetail>) {
                    Log.d("tag", "onSuccess: ${response.body()}")
                    // Only a body code of 200 updates the LiveData; any other code keeps the
                    // previous value and shows a toast instead.
                    if (response.body().code == 200) {
                        plantForm.postValue(response.body())
                    } else {
                        ToastUtils.showShort(R.string.logon_unusual)
                    }
                }
            })
        return plantForm
    }
}
