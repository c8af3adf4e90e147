/*
 * Application subclass that first publishes itself and its context through the companion, then
 * starts Firebase Analytics, CleverTap and MoEngage push, and registers a push-token listener.
 * Other code, such as ApiClient, reads App.get() and appContext, which stay null until onCreate
 * runs.
 */
package com.bralemex.compassionuk.utils

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.bralemex.compassionuk.R
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.PushKitConfig
import com.moengage.firebase.MoEFireBaseHelper

/**
 * To onStart the app, and maintain the global state of the application.
 *
 * @see Application
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so every later step, and any later ApiClient.get(), sees a
        // non-null context.
        instance = this
        appContext = applicationContext
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext!!)
        FirebaseApp.initializeApp(applicationContext)
        ActivityLifecycleCallback.register(this)
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        // Creates the notification channel with id "Compassion", name "mychannel" and the highest
        // importance, with badges shown.
        CleverTapAPI.createNotificationChannel(applicationContext, "Compassion", "mychannel",
                "lDescription", NotificationManager.IMPORTANCE_MAX, true)
        cleverTapDefaultInstance!!.enableDeviceNetworkInfoReporting(true)
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG)
       
         val moEngage = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_1)
                 .configureNotificationMetaData(NotificationConfig(R.drawable.white_logo, R.drawable.appicon))
                 .configureFcm(FcmConfig(true))
                .configurePushKit(PushKitConfig(true))
                .configureLogs(LogConfig(5, true)).build()
        MoEngage.initialiseDefaultInstance(moEngage)
        setupPushCallbacks()

    }

    /*Register Push Token Listeners*/
    private fun setupPushCallbacks() {
        //FCM/Push Kit Token Listener
        MoEFireBaseHelper.getInstance().addTokenListener {
            // Logs each new push token at error level; a null listener argument throws here.
            Log.e("fcm token", it!!.pushToken)
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // on platforms without native multidex support.
        MultiDex.install(this)
    }

    companion object {

        /**
         * Null until onCreate; get() exposes it to callers such as ApiClient.
         */
        private var instance: App? = null
        @JvmStatic
        fun get(): App? {
            return instance
        }


        @JvmStatic
        var firebaseAnalytics: FirebaseAnalytics? = null
            private set
        var appContext: Context? = null
            private set
        var cleverTapDefaultInstance: CleverTapAPI? = null
    }

}
