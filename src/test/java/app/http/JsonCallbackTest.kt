/*
 * Feeds canned HTTP 200 replies to the convertResponse of anonymous JsonCallback and
 * LoadingCallback subclasses. It checks that the body comes back as the declared type argument: a
 * raw String, a parsed LoginBean and a nullable UpdateBean.
 */
package app.http

import com.calverex.dialog.UpdateBean
import com.calverex.view.login.LoginBean
import com.lzy.okgo.model.Response
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's OkGo callbacks: the reply's body becomes the callback's type. */
@RunWith(RobolectricTestRunner::class)
class JsonCallbackTest {

    /**
     * Builds an okhttp3 Response in memory with no network call; the URL is there only because the
     * builder needs a request.
     */
    private fun reply(body: String) = okhttp3.Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(body.toByteArray().toResponseBody()).build()

    @Test
    fun bodyBecomesTheTypeArgument() {
        val text = object : JsonCallback<String>() {
            override fun onSuccess(response: Response<String>) {}
        }.convertResponse(reply("""{"code":200}"""))
        // With String as the type argument, the body text is returned unchanged.
        assertEquals("""{"code":200}""", text)

        // The constructor argument here is null, and the conversion must still produce the bean.
        val login = object : LoadingCallback<LoginBean>(null) {
            override fun onSuccess(response: Response<LoginBean>) {}
        }.convertResponse(reply("""{"code":200,"token":"t-1","roleKeys":"1"}"""))
        assertEquals("t-1", login.token)
        assertEquals("1", login.roleKeys)

        val update = object : JsonCallback<UpdateBean?>() {
            override fun onSuccess(response: Response<UpdateBean?>) {}
        }.convertResponse(reply("""{"code":500,"rows":[{"upgradeProgress":40,"upgradeStatus":"1"}]}"""))
        // A code of 500 inside the body still parses: the field is kept and the rows are read,
        // with no failure on the value.
        assertEquals(500, update!!.code)
        assertEquals(40, update.rows[0].upgradeProgress)
    }
}
