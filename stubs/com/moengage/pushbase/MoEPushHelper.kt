// Stand-in for the MoEngage Android SDK's push module (com.moengage), which Maven Central does not
// serve. It tells MoEngage payloads apart, keeps the permission answer and sets up the channel.
package com.moengage.pushbase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class MoEPushHelper private constructor() {

    /** The last answer to the notification permission, or null before one was given. */
    @Volatile
    var isPermissionGranted: Boolean? = null
        private set

    /** MoEngage marks its pushes with push_from = moengage. */
    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean =
        "moengage".equals(payload["push_from"], ignoreCase = true)

    fun pushPermissionResponse(context: Context, isGranted: Boolean) {
        isPermissionGranted = isGranted
    }

    /** Creates the default notification channel the SDK posts to (API 26 and up). */
    fun setUpNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(DEFAULT_CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "moe_default_channel"
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
