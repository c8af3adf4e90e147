/*
 * Sends this device's push registration for a supporter to the endpoint named in the
 * app_notification_endpoint string, through ApiClient's client2 and ApiInterface. Each method
 * builds one call tagged with an action word, "insert" or "delete", and enqueues it, so the caller
 * gets nothing back and is never blocked. Both return quietly when App.appContext is null, because
 * the endpoint comes from resources.
 */
package com.bralemex.compassionuk.utils

import android.util.Log
import com.bralemex.compassionuk.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers and unregisters this device for push messages of a supporter (view app_notification).
 * Both calls are fire-and-forget: the reply is only logged.
 */
object SendDataToServer {
    private const val TAG = "SendDataToServer"

    fun sendDeviceId(supId: String, firebaseId: String, deviceId: String) {
        val context = App.appContext ?: return
        // client2 must already be set: if it is null, the !! throws on the caller's thread before
        // any request is made.
        val call = ApiClient.get().client2!!.create(ApiInterface::class.java).sendDeviceId(
            context.getString(R.string.app_notification_endpoint),
            "insert",
            supId,
            deviceId,
            firebaseId
        )
        call.enqueue(logCallback("sendDeviceId"))
    }

    /**
     * Unlike the insert, the delete carries no deviceId, so the entry is named only by supId and
     * firebaseId.
     */
    fun deleteDeviceId(supId: String, firebaseId: String) {
        val context = App.appContext ?: return
        val call = ApiClient.get().client2!!.create(ApiInterface::class.java).deleteDeviceId(
            context.getString(R.string.app_notification_endpoint),
            "delete",
            supId,
            firebaseId
        )
        call.enqueue(logCallback("deleteDeviceId"))
    }

    /**
     * Each call gets its own callback labelled with name. A non-2xx reply still reaches
     * onResponse, so a refused request is logged with its code, not in onFailure.
     */
    private fun logCallback(name: String) = object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            Log.i(TAG, "$name: [${response.code()}] ${response.body()}")
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            Log.e(TAG, "$name: failure", t)
        }
    }
}
