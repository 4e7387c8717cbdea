/*
 * Writes one register value to a datalogger over TCP on a background thread, then reports the
 * result with a toast on the UI thread. doInBackground stores the request and passes its register
 * and value to postWrite06, which encodes a frame, sends it and decodes the value echoed back.
 * onPostExecute then compares that echo with the requested value.
 */
package com.calverex.view.setpass

import android.app.Activity
import android.os.AsyncTask
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.calverex.R
import com.calverex.protocol.tcp.TCP_PROTOCOL
import com.calverex.tcp.TcpManager

import model.RegisterWriteRequest
import packet.PacketEncoder
import frame.ProtocolFrame
import frame.RegisterRangeRequest
import util.StringUtils

class WriteParamTask(
    private val fragment: Activity,
    private val datalogSn: String,
    val tcpManager: TcpManager,
    private val toast: Boolean
) : AsyncTask<RegisterWriteRequest, Void?, String?>() {
    /**
     * Kept so onPostExecute can compare against the echo; it is set only when doInBackground
     * receives a non-null request.
     */
    private var remoteWriteInfo: RegisterWriteRequest? = null
    /**
     * Returns the echoed value as a decimal string, or null if the response is empty or any step
     * throws.
     */
    private fun postWrite06(register: Int, value: Int): String? {
        try {
            val transportRequest: ProtocolFrame = RegisterRangeRequest(1)
            transportRequest.datalogSn = datalogSn
            transportRequest.register = register
            transportRequest.value = value
            val encoder = PacketEncoder(TCP_PROTOCOL._01)
            encoder.encode(transportRequest)
            val response = tcpManager.sendCommand("write_single_06", encoder)
            val s = "ACME - postWrite06 = $response"
            println(s)
            // For example, character codes 1 and 44 give 256 * 1 + 44 = 300, returned as "300"; a
            // response shorter than 42 characters throws, so the method returns null.
            if (!StringUtils.isEmpty(response)) {
                // The written register value comes back in characters 40 and 41 of the response
                val temp = 256 * response[40].code + response[41].code
                LogUtils.a("postWrite06=resultValue=$temp")
                return temp.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun doInBackground(vararg remoteWriteInfos: RegisterWriteRequest?): String? {
        val remoteWriteInfo = remoteWriteInfos[0]
        if (remoteWriteInfo != null) {
            this.remoteWriteInfo = remoteWriteInfo
            return postWrite06(
                remoteWriteInfo.register,
                remoteWriteInfo.value
            )
        }
        return null
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        try {
            // A null result never matches, so it leads to the fail toast; success is shown only
            // when the toast flag is set.
            if (remoteWriteInfo!!.value.toString() == result) {
                if (toast) {
                    Toast.makeText(
                        fragment.applicationContext,
                        R.string.premium_package_customization_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    fragment.applicationContext,
                    R.string.fail,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Reached when no request was stored, because the !! on remoteWriteInfo then throws.
            e.printStackTrace()
            Toast.makeText(
                fragment.applicationContext,
                R.string.timed_out_of_connection,
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
