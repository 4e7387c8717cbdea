package app.http

import android.app.Activity
import android.os.Looper
import com.calverex.dialog.UpdateBean
import com.calverex.view.login.LoginBean
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.sun.net.httpserver.HttpServer
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/** The app's OkGo callbacks: the reply's body becomes the callback's type, requests reach the server. */
@RunWith(RobolectricTestRunner::class)
class JsonCallbackTest {

    private lateinit var server: HttpServer
    private val received = mutableMapOf<String, String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dn/userLogin") { exchange ->
            received["query"] = exchange.requestURI.query
            received["token"] = exchange.requestHeaders.getFirst("token")
            received["body"] = exchange.requestBody.readBytes().decodeToString()
            val user = JSONObject(received["body"]!!).getString("username")
            val reply = if (user == "alice") """{"code":200,"token":"t-1","userId":"7"}""" else "no such user"
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(if (user == "alice") 200 else 500, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("calverex.server", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("calverex.server")
    }

    private fun reply(body: String) = okhttp3.Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(body.toByteArray().toResponseBody()).build()

    @Test
    fun bodyBecomesTheTypeArgument() {
        val text = object : JsonCallback<String>() {
            override fun onSuccess(response: Response<String>) {}
        }.convertResponse(reply("""{"code":200}"""))
        assertEquals("""{"code":200}""", text)

        val login = object : LoadingCallback<LoginBean>(null) {
            override fun onSuccess(response: Response<LoginBean>) {}
        }.convertResponse(reply("""{"code":200,"token":"t-1","roleKeys":"1"}"""))
        assertEquals("t-1", login.token)
        assertEquals("1", login.roleKeys)

        val update = object : JsonCallback<UpdateBean?>() {
            override fun onSuccess(response: Response<UpdateBean?>) {}
        }.convertResponse(reply("""{"code":500,"rows":[{"upgradeProgress":40,"upgradeStatus":"1"}]}"""))
        assertEquals(500, update!!.code)
        assertEquals(40, update.rows[0].upgradeProgress)
    }

    /** Logs in as the given user through OkGo; returns the steps the callback saw, in order. */
    private fun login(user: String, activity: Activity?): List<String> {
        val steps = mutableListOf<String>()
        OkGo.post<LoginBean>("https://server.example:8081/dn/userLogin")
            .tag(this)
            .headers("token", "abc")
            .upJson(JSONObject(mapOf("username" to user, "password" to "pw")))
            .params("pageNum", "1")
            .isSpliceUrl(true)
            .execute(object : LoadingCallback<LoginBean>(activity) {
                override fun onStart(request: com.lzy.okgo.request.PostRequest<LoginBean>) {
                    super.onStart(request)
                    steps += "start"
                }

                override fun onSuccess(response: Response<LoginBean>) {
                    steps += "success ${response.body().token} dialog=${ShadowDialog.getLatestDialog()?.isShowing}"
                }

                override fun onError(response: Response<LoginBean>?) {
                    super.onError(response)
                    steps += "error"
                }

                override fun onFinish() {
                    super.onFinish()
                    steps += "finish dialog=${ShadowDialog.getLatestDialog()?.isShowing}"
                }
            })
        val end = System.currentTimeMillis() + 10_000
        while (steps.none { it.startsWith("finish") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return steps
    }

    @Test
    fun requestReachesTheServerAndItsReplyComesBackParsed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val steps = login("alice", activity)
        assertEquals(listOf("start", "success t-1 dialog=true", "finish dialog=false"), steps)
        assertEquals("pageNum=1", received["query"])
        assertEquals("abc", received["token"])
        assertEquals("pw", JSONObject(received["body"]!!).getString("password"))
    }

    @Test
    fun errorReplyGoesToOnError() {
        val steps = login("mallory", null)
        assertEquals(listOf("start", "error", "finish dialog=null"), steps)
    }
}
