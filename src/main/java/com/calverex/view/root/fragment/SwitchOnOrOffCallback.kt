/*
 * Receives an InverterBean response through LoadingCallback. On success it logs the response code
 * and hands that code, with a SwitchStateAction built from the body, to code200.
 */
package com.calverex.view.root.fragment

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.http.LoadingCallback
import com.lzy.okgo.model.Response
import com.calverex.ext.code200
import com.calverex.view.root.fragment.bean.InverterBean

/**
 * showToast is used here only to pass it on to SwitchStateAction.
 */
class SwitchOnOrOffCallback(
    private val showToast: Boolean,
    private val fragment: RemoteSetFragment,
    activity: FragmentActivity,
) : LoadingCallback<InverterBean>(activity) {

    override fun onSuccess(response: Response<InverterBean>) {
        val bean = response.body()
        Log.d("tag", "刷新" + bean.code)
        code200(bean.code, SwitchStateAction(showToast, bean, fragment))
    }

}
