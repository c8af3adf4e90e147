package com.bralemex.compassionuk.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Android 10+ download of a letter PDF: fetches url and saves it as
 * <external files>/Download/Compassion/<fileName>, the path the callers show and open. Blocking:
 * call it off the main thread. Returns false when the download did not complete.
 */
object PdfDownloader {
    private const val TAG = "PdfDownloader"

    fun downloadPdf(context: Context, url: String, fileName: String): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val folder = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + "/Compassion"
            )
            if (!folder.exists()) folder.mkdirs()
            connection = URL(url).openConnection() as HttpURLConnection
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "downloadPdf: [${connection.responseCode}] $url")
                false
            } else {
                connection.inputStream.use { input ->
                    FileOutputStream(File(folder, fileName)).use { output -> input.copyTo(output) }
                }
                true
            }
        } catch (e: Exception) {
            Log.e(TAG, "downloadPdf: failure", e)
            false
        } finally {
            connection?.disconnect()
        }
    }
}
