package http

import com.cynevik.view.signup.SignupBean
import com.google.gson.Gson
import com.lzy.okgo.convert.Converter
import okhttp3.Response

/**
 * The OkGo converter of the sign-up reply (SignupRepository): the JSON body becomes a
 * SignupBean.
 */
class FragmentAltClickListener : Converter<SignupBean> {
    override fun convertResponse(response: Response): SignupBean? =
        Gson().fromJson(response.body?.string(), SignupBean::class.java)
}
