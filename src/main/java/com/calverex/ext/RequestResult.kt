/*
 * Helpers for status codes from network calls. code200 runs a callback on 200 and reacts to 401,
 * 500 and 502 with toasts. On 401 it also clears the stored token and redirects to login. The
 * requestSuccess overloads check the code inside an LzyResponse body.
 */
package com.calverex.ext

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.callback.LzyResponse
import com.calverex.view.login.LoginActivity
import prefs.AppPrefs

/**
 * @description 接口请求返回200
 * @param success 返回200时的操作
 */
fun Int.code200(success: () -> Unit): Int {
    // Codes not listed here do nothing. The receiver is returned unchanged, so callers can keep
    // checking it.
    when (this) {
        200 -> {
            success()
        }
        401 -> {
            App.context.showLongToast(R.string.error_401)
            //token失效，清除本地token，跳转到登录页面
            AppPrefs.getInstance().prefs.edit().remove("token").apply()
            // After the login screen is opened, every other tracked activity is finished with no
            // transition animation, so only LoginActivity instances remain.
            ActivityUtils.startActivity(LoginActivity::class.java)
            ActivityUtils.getActivityList().iterator().forEach {
                if (it.javaClass != LoginActivity::class.java) {
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }
            }
        }
        500 -> {
            App.context.showLongToast("500！")
        }
        502 -> {
            App.context.showLongToast(R.string.error_502)
        }
    }
    return this
}

/**
 * The same as [Int.code200], for callers that pass the code as the first argument.
 */
@JvmName("code200Of")
fun code200(code: Int, success: () -> Unit): Int = code.code200(success)

/**
 * The application context, as `App.getContext()`.
 */
fun App.Companion.getContext(): Context = App.context

/**
 * @description 统一处理成功和错误的结果
 */
fun <T : LzyResponse<T>> Response<T>.requestSuccess(fail: (() -> Unit)? = null): T? {
    // A non-null body is always returned, with fail run first when its code is not 200. A null
    // body runs fail and returns null.
    body()?.run {
        if (code != 200) {
            fail?.invoke()
        }
        return this
    }
    fail?.invoke()
    return body()
}

fun requestSuccess(baseBean: LzyResponse<Any>?, success: (() -> Unit)? = null): Boolean {
    var result = false
    if (baseBean != null && baseBean.code == 200) {
        success?.invoke()
        result = true
    }
    return result
}
