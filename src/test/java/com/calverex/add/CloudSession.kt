package com.calverex.add

import android.os.Looper
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantListBean
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import java.net.HttpURLConnection
import java.net.URL

/** What the login screen leaves behind for the plant screens: token and userId of a seeded user. */
object CloudSession {

    fun post(path: String, body: String, contentType: String, token: String? = null): String {
        val connection = URL(CloudServer.address() + "/dn/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", contentType)
        if (token != null) connection.setRequestProperty("token", token)
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Logs in on the server stand-in and stores token and userId as LoginActivity does. */
    fun logIn(user: String, password: String): String {
        val reply = JSONObject(post("userLogin", JSONObject(mapOf("username" to user, "password" to password)).toString(), "application/json"))
        AppPrefs.getInstance().put("token", reply.getString("token"), true)
        AppPrefs.getInstance().put("userId", reply.getString("userId"), true)
        return reply.getString("token")
    }

    /** The server's plant list for the logged-in user, as the plant screens read it. */
    fun plants(): PlantListBean {
        val userId = AppPrefs.getInstance().prefs.getString("userId", "")
        return Gson().fromJson(post("power/station/powerStationListByApp", "userId=$userId", "application/x-www-form-urlencoded"), PlantListBean::class.java)
    }

    /** JSON rows of a server list that takes a powerId, e.g. the collectors of a plant. */
    fun rows(path: String, powerId: String): org.json.JSONArray {
        val token = AppPrefs.getInstance().prefs.getString("token", "")
        return JSONObject(post(path, JSONObject(mapOf("powerId" to powerId.toLong())).toString(), "application/json", token)).getJSONArray("rows")
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            // the clock moves too, so frames are drawn and spinners report their selection
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until each request sent so far has been answered and its reply handled. */
    fun waitForReplies() {
        val http = OkGo.getInstance().okHttpClient.dispatcher
        waitFor { http.runningCallsCount() + http.queuedCallsCount() == 0 }
    }
}
