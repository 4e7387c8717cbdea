package com.calverex.view.device.fragment

import com.lzy.okgo.model.Response
import app.http.JsonCallback

/**
 * The response is typed Any and nothing reads it.
 */
class OpticalRefreshCallback : JsonCallback<Any>() {
    override fun onSuccess(response: Response<Any>) {
        // Nothing to handle on success.
    }

}
