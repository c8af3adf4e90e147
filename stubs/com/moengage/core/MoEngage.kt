// Stand-in for the MoEngage Android SDK (com.moengage), which Maven Central does not serve.
// It keeps the configuration the app builds; nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig

/** The SDK configuration for one app id, made with [Builder]. */
class MoEngage private constructor(builder: Builder) {

    val application: Application = builder.application
    val appId: String = builder.appId
    val dataCenter: DataCenter = builder.dataCenter
    val notificationConfig: NotificationConfig? = builder.notificationConfig
    val fcmConfig: FcmConfig? = builder.fcmConfig
    val pushKitConfig: PushKitConfig? = builder.pushKitConfig
    val logConfig: LogConfig? = builder.logConfig

    class Builder(
        internal val application: Application,
        internal val appId: String,
        internal val dataCenter: DataCenter
    ) {
        internal var notificationConfig: NotificationConfig? = null
        internal var fcmConfig: FcmConfig? = null
        internal var pushKitConfig: PushKitConfig? = null
        internal var logConfig: LogConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig): Builder {
            notificationConfig = config
            return this
        }

        fun configureFcm(config: FcmConfig): Builder {
            fcmConfig = config
            return this
        }

        fun configurePushKit(config: PushKitConfig): Builder {
            pushKitConfig = config
            return this
        }

        fun configureLogs(config: LogConfig): Builder {
            logConfig = config
            return this
        }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        /** The instance set by [initialiseDefaultInstance], or null before that. */
        @JvmStatic
        var defaultInstance: MoEngage? = null
            private set

        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
        }
    }
}
