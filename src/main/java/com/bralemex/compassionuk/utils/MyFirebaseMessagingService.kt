/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each data payload goes to
 * MoEngage, to CleverTap or to the app's own notification code, and that code posts notifications
 * that open SplashActivity with the payload's fields as extras. onMessageReceived copies the
 * payload into a Bundle and hands it to the SDK that claims it. Otherwise it picks out fields and
 * calls sendNotification, except that the titles "Reset Password" and "Reset Username" call
 * sendLogout, which wipes the stored session before notifying. Both notification paths share the
 * lazily fetched notificationManager, one channel id and the "badgeCount" session key, while
 * onNewToken passes each new token to the app's server, CleverTap and MoEngage.
 */
package com.bralemex.compassionuk.utils

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.clevertap.android.sdk.CleverTapAPI
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

import me.leolin.shortcutbadger.ShortcutBadger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Fetched on first use by sendNotification or sendLogout and reused after that; both methods
     * force-unwrap it right after their null check, so that check must stay ahead of any notify
     * call.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Assigned in onCreate, so it can only be read after the service has been created; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var broadcaster: LocalBroadcastManager

    override fun onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this)

    }

    /**
     * Runs for each incoming FCM message. A payload with no data entries is ignored, and any
     * exception thrown along the way is caught and only printed, so a failing message shows no
     * notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            Log.e(TAG, "NotificationMessageBody" + remoteMessage.data)
            if (remoteMessage.data.isNotEmpty()) {

                // CleverTap reads a Bundle rather than a Map, so every data entry is copied in as
                // a string before getNotificationInfo decides whether the payload came from
                // CleverTap.
                val data = Bundle()
                for ((key, value) in remoteMessage.data) {
                    data.putString(key, value)
                }
                val info = CleverTapAPI.getNotificationInfo(data)

                // MoEngage payloads go to MoEngage, CleverTap payloads to CleverTap
                if (MoEPushHelper.getInstance()
                        .isFromMoEngagePlatform(remoteMessage.data)
                ) {
                    // The MoEngage test comes first, so a payload MoEngage claims never reaches
                    // the CleverTap branch even if it also carries CleverTap markers.
                    MoEFireBaseHelper.getInstance()
                        .passPushPayload(applicationContext, remoteMessage.data)
                } else if (info.fromCleverTap) {
                    // Kotlin's nullable equals returns false for a missing title, so a CleverTap
                    // push without a title falls through to createNotification. Only the two reset
                    // titles, compared ignoring case, trigger a logout.
                    if (data.getString("title")
                            .equals("Reset Password", ignoreCase = true) ||
                        data.getString("title")
                            .equals("Reset Username", ignoreCase = true)
                    ) {
                        sendLogout(data.getString("title"), data.getString("body"))
                    } else {
                        CleverTapAPI.createNotification(applicationContext, data)
                    }
                } else {
                    // Pushes from neither SDK are read straight from the map, and the same two
                    // reset titles trigger sendLogout here too.
                    val params = remoteMessage.data
                    if (params["title"].equals("Reset Password", ignoreCase = true) ||
                        params["title"].equals("Reset Username", ignoreCase = true)
                    ) {
                        sendLogout(params["title"], params["body"])
                    } else {

                        val destination = params["destination"]
                        val heroId = params["heroId"]
                        val title = params["title"]
                        val badge = params["badge"]
                        val body = params["body"]
                        // post_title is kept only for Donation pushes: destination "donation" with
                        // post_title present yields that value, while the same key on any other
                        // destination yields "".
                        val postTitle =
                            if (params["destination"].equals("Donation", ignoreCase = true) &&
                                params.containsKey("post_title")
                            ) params["post_title"] else ""
                        // Each optional id defaults to "" when its key is absent and keeps the
                        // payload value when present.
                        val correspondenceID: String? =
                            if (params.containsKey("CorrespondenceID")) params["CorrespondenceID"] else ""
                        val revenueID: String? =
                            if (params.containsKey("revenueid")) params["revenueid"] else ""
                        val FileID: String? =
                            if (params.containsKey("FileID")) params["FileID"] else ""
                        val image: String? = if (params.containsKey("image")) params["image"] else ""
                        // needkey is kept only for New sponsorship pushes and is the fallback for
                        // departurekey below.
                        val needkey =
                            if (params["destination"].equals("New sponsorship", ignoreCase = true) &&
                                params.containsKey("needkey")
                            ) params["needkey"] else ""
                        // For "Departure" this takes the payload's needkey, for "New sponsorship"
                        // it carries needkey from above, and for any other destination it is "".
                        // Only this value is passed on, and it becomes the needkey extra.
                        val departurekey =
                            if (params["destination"].equals("Departure", ignoreCase = true) &&
                                params.containsKey("needkey")
                            ) params["needkey"] else needkey
                        val notificationID =
                            if (params.containsKey("notification_id")) params["notification_id"] else ""
                        val needid = if (params.containsKey("needid")) params["needid"] else ""

                        // title is passed in the message slot, so it becomes the notification's
                        // content title and ticker. badge is null when the payload has none, which
                        // makes sendNotification fall back to the stored count.
                        sendNotification(
                            destination,
                            title,
                            heroId,
                            badge,
                            body,
                            postTitle,
                            departurekey,
                            notificationID,
                            correspondenceID,
                            FileID,
                            revenueID,
                            image,
                            needid
                        )
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and posts one notification per call under a random id. A tap opens SplashActivity
     * with the push's ids, the large icon is a downloaded image or the app icon, and the stored
     * and launcher badge counts are updated.
     */
    private fun sendNotification(
        destination: String?,
        message: String?,
        heroId: String?,
        badgeData: String?,
        body: String?,
        postTitle: String?,
        needkey: String?,
        notificationid: String?,
        CorrespondenceID: String?,
        fileid: String?,
        revenueid: String?,
        image: String?,
        needid: String?
    ) {

        val channelId = getString(R.string.default_notification_channel_id)
        val channelTitle = getString(R.string.default_notification_channel_title)
        // nextInt(8999) returns 0 to 8998, so ids fall in 1000 to 9998. If two pushes draw the
        // same id, the later notify replaces the earlier notification.
        val notificationId = Random().nextInt(8999) + 1000

        val icon = BitmapFactory.decodeResource(resources, R.drawable.appicon)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (notificationManager == null) {
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        val notificationBuilder: NotificationCompat.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only if none exists under this id. sendLogout uses the same
            // id, so whichever method runs first sets the vibration pattern, and Android ignores
            // an app's later changes to an existing channel's vibration or importance.
            if (notificationManager!!.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    channelTitle,
                    NotificationManager.IMPORTANCE_HIGH
                )

                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)
                // The first value is the wait before vibrating, and later values alternate on and
                // off: wait 200 ms, vibrate 200, pause 500, vibrate 500.
                notificationChannel.vibrationPattern = longArrayOf(200, 200, 500, 500)

                notificationManager!!.createNotificationChannel(notificationChannel)
            }
            // On Android O and later a notification must name a channel, which is why the channel
            // is ensured above.
            notificationBuilder = NotificationCompat.Builder(this,channelId)
        } else {
            notificationBuilder = NotificationCompat.Builder(this)
        }

        val intent = Intent(this,SplashActivity::class.java)
        // NEW_TASK lets the activity start outside an existing activity context, and CLEAR_TASK
        // drops the app's current task so SplashActivity starts fresh with these extras.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("destination", destination)
        intent.putExtra("heroId", heroId)
        intent.putExtra("post_title", postTitle)
        intent.putExtra("needkey", needkey)
        intent.putExtra("notification_id", notificationid)
        // Some extra keys differ from the payload keys: CorrespondenceID arrives as
        // correspondenceID and FileID as fileId.
        intent.putExtra("correspondenceID", CorrespondenceID)
        intent.putExtra("fileId", fileid)
        intent.putExtra("revenueid", revenueid)
        intent.putExtra("needid", needid)

        // Using the random id as the request code keeps each notification's PendingIntent
        // separate. Android matches PendingIntents by request code and intent but not extras, so a
        // shared code would let taps reuse one set of extras. Below S the intent is also one-shot.
        val pendingIntent: PendingIntent =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }else{
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        // Without an image URL the app icon is used as the large icon
        if(image!!.isEmpty()){
            notificationBuilder.setContentTitle(message)
                .setSmallIcon(R.drawable.white_logo)
                .setContentText(body)
                .setSound(defaultSoundUri)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(message)
                .setLargeIcon(icon)
                .setPriority(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        NotificationCompat.PRIORITY_HIGH
                    } else {
                        NotificationCompat.PRIORITY_HIGH
                    })
        }else{
            // This downloads the image on the thread that delivered the message and blocks until
            // done. If the download or decode fails it returns null, and the notification then has
            // no large icon.
            val icon = getBitmapFromURL(image)
            notificationBuilder.setContentTitle(message)
                .setSmallIcon(R.drawable.white_logo)
                .setContentText(body)
                .setSound(defaultSoundUri)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(message)
                .setLargeIcon(icon)
                .setPriority(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        NotificationCompat.PRIORITY_HIGH
                    } else {
                        NotificationCompat.PRIORITY_HIGH
                    })
        }


        // A payload badge is used as given. Without one, the stored badgeCount plus one is used,
        // so stored "4" gives "5". If the stored value is missing or not a number, parseInt
        // throws, the catch only logs, and count stays null or "", so no badge is set below.
        var count: String? = badgeData
        if (badgeData == null || badgeData.equals("", ignoreCase = true)) {
            try {
                count = (Integer.parseInt(SessionManager(this).getString("badgeCount")) + 1).toString()
            } catch (nfe: NumberFormatException) {
                Log.d(TAG, "Could not retrieve badge count from session")
            } catch (npe: NullPointerException) {
                Log.d(TAG, "Could not retrieve badge count from session")
            }
        }

        // Store and show the badge count only when one is available
        if (count != null) {
            if (!count.equals("", ignoreCase = true)) {

                // The count is saved so that the next push without a badge increments from it. If
                // a payload badge is not an integer, the parseInt below throws after it has been
                // stored, and the exception reaches onMessageReceived before anything is posted.
                SessionManager(this).setKey("badgeCount", count)
                notificationBuilder.setNumber(Integer.parseInt(count))

                ShortcutBadger.applyCount(getApplicationContext(), Integer.parseInt(count))
                Log.e("Count", ""+count)
            }
        }

        notificationManager!!.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Handles a reset push. It unsubscribes topics, clears the session of a logged-in user, posts
     * the reset notification, and opens SplashActivity at once if the app is in the foreground.
     */
    private fun sendLogout(title: String?, description: String?) {
        val channelId = getString(R.string.default_notification_channel_id)
        val channelTitle = getString(R.string.default_notification_channel_title)
        val notificationId = Random().nextInt(8999) + 1000

        val icon = BitmapFactory.decodeResource(resources, R.drawable.appicon)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (notificationManager == null) {
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        val notificationBuilder: NotificationCompat.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager!!.getNotificationChannel(channelId)
                == null
            ) {
                val notificationChannel: NotificationChannel =
                    NotificationChannel(
                        channelId,
                        channelTitle,
                        NotificationManager.IMPORTANCE_HIGH
                    )

                notificationChannel.enableVibration(true)
                notificationChannel.setShowBadge(true)
                // This pattern only takes effect if this method is the one that creates the shared
                // channel.
                notificationChannel.vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

                notificationManager!!.createNotificationChannel(notificationChannel)
            }
            notificationBuilder = NotificationCompat.Builder(this, channelId)
        } else {
            notificationBuilder = NotificationCompat.Builder(this)
        }

        val intent = Intent(this,SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Only the title travels, as the post_title extra; the description appears only in the
        // notification text.
        intent.putExtra("post_title", title)

        val pendingIntent: PendingIntent =
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }else{
                PendingIntent.getActivity(
                    this,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }


        // Runs whether or not a user is logged in.
        ShowToastMsg.unsubscribeTopic(this)

        // Only a logged-in session is wiped, so a repeated reset push on a logged-out device just
        // posts the notification.
        if(SessionManager(this).isUserLoggedIn()){
            ShortcutBadger.removeCount(this)
            SessionManager(this).setKey("badgeCount", "")

            val nm: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app has posted, including earlier pushes.
            // It runs before the reset notification is posted below, so that one stays visible.
            nm.cancelAll()

            // Each key is written through a new SessionManager. Most keys become "", but
            // isLoggedIn becomes "false", notification becomes "1", and nameChange and
            // addressChange become null.
            SessionManager(this).setKey("userid", "")
            SessionManager(this).setKey("titleid", "")
            SessionManager(this).setKey("firstname", "")
            SessionManager(this).setKey("lastname", "")
            SessionManager(this).setKey("yearofbirth", "")
            SessionManager(this).setKey("email", "")
            SessionManager(this).setKey("status", "")
            SessionManager(this).setKey("contactid", "")
            SessionManager(this).setKey("activation", "")
            SessionManager(this).setKey("mobilephone", "")
            SessionManager(this).setKey("isLoggedIn", "false")
            SessionManager(this).setKey("homedata", "")
            SessionManager(this).setKey("badgeCount", "")
            SessionManager(this).setKey("versionUpdateTime", "")
            SessionManager(this).setKey("feedbackdategift", "")
            SessionManager(this).setKey("feedbackdatesbc", "")
            SessionManager(this).setKey("notification", "1")
            SessionManager(this).setKey("nameChange", null)
            SessionManager(this).setKey("addressChange", null)

            //clear the push token at clevertap
            App.cleverTapDefaultInstance!!.pushFcmRegistrationId(
                "",
                false
            );

        }

        notificationBuilder.setContentTitle(title)
            .setSmallIcon(R.drawable.white_logo)
            .setContentText(description)
            .setSound(defaultSoundUri)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setTicker(description)
            .setLargeIcon(icon)
            .setPriority(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    NotificationCompat.PRIORITY_HIGH
                } else {
                    NotificationCompat.PRIORITY_HIGH
                })


        // Posted after the session and earlier notifications have been cleared.
        notificationManager!!.notify(notificationId, notificationBuilder.build())

        val packageName = applicationContext.packageName

        // When the app is visible, SplashActivity starts straight away with its task cleared, so
        // the current screens close without waiting for a tap.
        if (isAppOnForeground(this@MyFirebaseMessagingService, packageName)) {
            val logoutIntent = Intent(this@MyFirebaseMessagingService,SplashActivity::class.java)
            logoutIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(logoutIntent)
        }

    }

    /**
     * Returns true only when a running process named exactly like the package has foreground
     * importance. A null process list, or a process with any other name, gives false.
     */
    private fun isAppOnForeground(context: Context, appPackageName: String): Boolean {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == appPackageName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The new token is stored under firebaseId before any other step, so it is kept even if a
     * later call throws.
     */
    override fun onNewToken(newToken: String) {
        Log.d(TAG, "Firebase refreshed token: $newToken")
        val context: Context = applicationContext

        val session = SessionManager(context)
        // contactid is sent as read and may be empty when no user is logged in.
        val strContactId = session.getString("contactid")

        session.setKey("firebaseId", newToken)

        val android_id =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // When this resource is false, the token still reaches CleverTap and MoEngage below but
        // not the app's server.
        val isRefreshTokenApiRequired =
            context.resources.getBoolean(R.bool.enable_firebase_token_refresh)

        if (isRefreshTokenApiRequired)
            SendDataToServer.sendDeviceId(strContactId, newToken, android_id)


        //for clevertap
        App.cleverTapDefaultInstance!!.pushFcmRegistrationId(
            newToken,
            SessionManager(App.appContext!!).isUserLoggedIn()
        )
        // MoEngage gets the token whatever the login state. CleverTap, just above, is also told
        // whether a user is logged in.
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, newToken)

    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        /**
         * Downloads and decodes an image synchronously. A malformed or unreachable URL or a read
         * failure raises IOException and returns null, and decodeStream also returns null for data
         * it cannot decode. use closes the stream, and finally disconnects on success or failure.
         */
        fun getBitmapFromURL(src: String?): Bitmap? {
            var connection: HttpURLConnection? = null
            return try {
                val url = URL(src)
                connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                connection.inputStream.use { input ->
                    BitmapFactory.decodeStream(input)
                }
            } catch (e: IOException) {
                null
            } finally {
                connection?.disconnect()
            }
        }
    }

}
