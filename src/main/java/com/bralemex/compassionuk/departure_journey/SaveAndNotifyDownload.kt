package com.bralemex.compassionuk.departure_journey

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.androidadvance.topsnackbar.TSnackbar
import com.bralemex.compassionuk.R

import java.io.File

/**
 * Does nothing when imageFile is null or "failed" (any case); any exception is printed and
 * swallowed, so callers never see a failure.
 */
fun DepartureGraduateFragment.saveAndNotifyDownload(imageFile: String?) {
    try {
        if (imageFile != null && !imageFile.equals("failed", true)) {
            binding?.textContactUs!!.text = "Downloaded"
            try {
                val snackbar: TSnackbar = TSnackbar.make(
                    binding?.rlMain!!,
                    getString(R.string.saving_to_your_photos),
                    TSnackbar.LENGTH_SHORT
                )
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(Color.parseColor("#7AA661"))
                val textView =
                    snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                textView.setTextColor(Color.WHITE)
                snackbarView.setPadding(10, 10, 10, 10)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                val params = snackbarView.layoutParams
                (params as CoordinatorLayout.LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                snackbarView.layoutParams = params
                snackbar.show()


                scanner(imageFile)
                //notification
                //initializing the channel id and notification title
                val NOTIFICATION_CHANNEL_ID = resources.getString(R.string.default_notification_channel_id)

                val NOTIFICATION_TITLE = resources.getString(R.string.default_notification_channel_title) //this is visible in the App settings section

                if (notifyManager == null) {
                    notifyManager =
                        requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                }
                val icon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.appicon)

                val builder: NotificationCompat.Builder

                /*Oreo notification channel*/
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is created only once per ID. Later runs reuse it as it stands,
                    // so changing the settings below has no effect where it already exists.
                    if (notifyManager!!.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                        val notificationChannel = NotificationChannel(
                            NOTIFICATION_CHANNEL_ID,
                            NOTIFICATION_TITLE,
                            NotificationManager.IMPORTANCE_LOW
                        )

                        notificationChannel.enableVibration(true)
                        // No sound, so this channel only vibrates.
                        notificationChannel.setSound(null, null)
                        notificationChannel.vibrationPattern =
                            longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                        notifyManager!!.createNotificationChannel(notificationChannel)
                    }
                    builder =
                        NotificationCompat.Builder(context!!, NOTIFICATION_CHANNEL_ID)
                    builder.setContentTitle(resources.getString(R.string.app_name))
                        .setContentText("Download in progress").setSmallIcon(R.drawable.white_logo)
                        .setAutoCancel(true).setLargeIcon(icon)
                } else {
                    builder = NotificationCompat.Builder(requireActivity())
                    builder.setContentTitle(resources.getString(R.string.app_name))
                        .setContentText("Download in progress").setSmallIcon(R.drawable.white_logo)
                        .setAutoCancel(true).setLargeIcon(icon)
                }

                //simulated progress shown in the notification, updated from a background thread
                val runnable = Runnable {
                    // Steps 0, 50, 100: three updates 500 ms apart (about 1.5 s) before the final
                    // text. Each notify with ID 1 replaces the last.
                    var i = 0
                    while (i <= 100) {
                        builder.setProgress(100, i, false)
                        notifyManager!!.notify(1, builder.build())
                        try {
                            //sleep the thread, to show the progress
                            Thread.sleep(500.toLong())
                        } catch (e: InterruptedException) {
                            Log.d("Data", "sleep failure")
                        }
                        // The step must divide 100 exactly, or the loop stops before reaching full
                        // progress.
                        i += 50
                    }


                    // Progress (0, 0, false) removes the bar from the notification.
                    builder.setContentText("Graduation Certificate Downloaded, View /Compassion")
                        .setProgress(0, 0, false)
                    notifyManager!!.notify(1, builder.build())
                }
                // The builder is shared with the code below. The content intent appears only in
                // notifications built after it is set.
                Thread(runnable).start()



                val imageMedia = File(imageFile)

                val FLAG = PendingIntent.FLAG_UPDATE_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (sampleUri == null) sampleUri = FileProvider.getUriForFile(
                        requireActivity(),
                        "com.bralemex.compassionuk.provider",
                        imageMedia
                    )

                    val intent2 = Intent(Intent.ACTION_VIEW)
                    intent2.data = sampleUri

                    var mimeType: String? = "*/*"
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    if (mimeTypeMap.hasExtension(
                            MimeTypeMap.getFileExtensionFromUrl(
                                sampleUri.toString()
                            )
                        )
                    ) mimeType = mimeTypeMap.getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(sampleUri.toString())
                    )


                    intent2.setDataAndType(sampleUri, mimeType)
                    // Lets the viewing app read the FileProvider URI without having its own
                    // storage access.
                    intent2.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                    // Request code 0 plus FLAG_UPDATE_CURRENT means a repeat call updates the same
                    // pending intent.
                    builder.setContentIntent(

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.getActivity(
                            context,
                            0,intent2,FLAG or PendingIntent.FLAG_MUTABLE
                        ) else PendingIntent.getActivity(context, 0, intent2, FLAG)
                    )


                } else {
                    val uri = Uri.fromFile(imageMedia)
                    var mimeType: String? = "*/*"
                    val intent2 = Intent(Intent.ACTION_VIEW)
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    if (mimeTypeMap.hasExtension(
                            MimeTypeMap.getFileExtensionFromUrl(
                                uri.toString()
                            )
                        )
                    ) mimeType = mimeTypeMap.getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    )


                    intent2.setDataAndType(uri, mimeType)
                    // Needed when the activity is started from outside an activity context.
                    intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            intent2,
                            FLAG
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val handler = Handler(Looper.getMainLooper())
            // Dismisses after 800 ms on the main thread, even if the notification setup failed.
            handler.postDelayed({ dismiss() }, 800)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
