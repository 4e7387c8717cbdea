/*
 * Sends a registration map as a JSON POST and logs the outcome. The response is converted by
 * FragmentAltClickListener and adapted to an Rx Observable. The request runs on the io scheduler
 * and is observed on the Android main thread, and nothing is returned to the caller.
 */
package com.calverex.view.setpass

import android.util.Log
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okrx2.adapter.ObservableResponse
import com.cynevik.view.signup.SignupBean
import http.FragmentAltClickListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.HashMap

class SignupRepository {

    fun signup(hashMap: HashMap<String, String>) {
        val jsonObject = JSONObject(hashMap as Map<*, *>)
        OkGo.post<SignupBean>("https://api.example:8081/dn/system/user/registeredAccount")
            .tag(this)
            .upJson(jsonObject)
            .converter(FragmentAltClickListener())
            .adapt(ObservableResponse<SignupBean>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<SignupBean>> {
                override fun onSubscribe(d: Disposable) {
                    TODO("Not yet implemented")
                }
                // Failures from the request or the conversion are only logged by their message.
                override fun onError(e: Throwable) {
                    Log.d("tag", "错误：${e.message}")
                }
                override fun onComplete() {
                    TODO("Not yet implemented")
                }
                // A received response is only logged; its body is not passed on.
                override fun onNext(t: Response<SignupBean>) {
                    Log.d("tag", "结果：${t.body()}")
                }

            })

    }
}
