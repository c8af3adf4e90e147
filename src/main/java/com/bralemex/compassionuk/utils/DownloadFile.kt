/*
 * Downloads a file over HTTP and either saves it to a shared Pictures/Compassion folder for the
 * media scanner or saves it to the app's own pictures folder and decodes it as a Bitmap. Both
 * public methods pick a file name the same way: the Content-Disposition filename if present,
 * otherwise the current time in seconds plus the URL's extension. baseName then keeps only the
 * last path segment. saveStream writes the body and closes the connection. Failures come back as
 * the string "failed" or a null Bitmap instead of an exception, except for a malformed URL or a
 * network error.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DownloadFile {

    /**
     * Keeps only the final path segment, so a header name such as "x/../a.jpg" becomes "a.jpg". It
     * maps "." and ".." to an empty string so that callers fall back to a time-based name.
     */
    private fun baseName(name: String): String {
        val base = File(name).name
        return if (base == "." || base == "..") "" else base
    }

    /**
     * Copies [inputStream] into [file] and forces the bytes to disk, before the file is scanned or
     * read back. The stream and the connection are closed whether or not the copy succeeds.
     */
    private suspend fun saveStream(inputStream: InputStream, httpConn: HttpURLConnection, file: File) {
        withContext(Dispatchers.IO) {
            try {
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(4096)
                    var bytesRead = inputStream.read(buffer)
                    while (bytesRead != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        bytesRead = inputStream.read(buffer)
                    }
                    outputStream.flush()
                    outputStream.fd.sync()
                }
            } finally {
                inputStream.close()
                httpConn.disconnect()
            }
        }
    }

    /**
     * Returns the saved file's absolute path, or "failed" when the reply is not 200 or the
     * Compassion folder cannot be made. The URL constructor runs before the coroutine, so a
     * malformed URL throws here.
     */
    suspend fun downloadFileFromUrl(context: Context, fileURL: String): String {
        val url = URL(fileURL)
        return CoroutineScope(Dispatchers.IO).async {
            val httpConn = withContext(Dispatchers.IO) {
                url.openConnection()
            } as HttpURLConnection
            // Reading responseCode sends the request. Only exactly 200 is accepted, so other 2xx
            // codes take the "failed" branch.
            val responseCode = httpConn.responseCode

            if (responseCode == HttpURLConnection.HTTP_OK) {
                var fileName = ""
                val disposition = httpConn.getHeaderField("Content-Disposition")
                if (disposition != null) {
                    val index = disposition.indexOf("filename=")
                    // Only used when "filename=" appears after the first character. Otherwise the
                    // name is made from the time and the URL's extension below.
                    if (index > 0) {
                        // Takes the text after the 9 characters of "filename=" and drops any
                        // surrounding quotes. For example, `attachment; filename="a.jpg"` gives
                        // "a.jpg".
                        fileName = disposition.substring(
                            index + 9
                        ).trim().removeSurrounding("\"")
                    }
                } else {

                    // name the file by the current time and the URL's extension
                    val currentDate = System.currentTimeMillis() / 1000
                    fileName = "$currentDate.${
                        fileURL.substring(
                            fileURL.lastIndexOf(".") + 1
                        )
                    }"

                }

                // opens input stream from the HTTP connection
                val inputStream = httpConn.inputStream
                // Covers a header without a usable "filename=" as well as names that reduce to
                // nothing, such as "..". Both fall back to the time-and-extension name.
                if (baseName(fileName).isEmpty()) fileName = "${System.currentTimeMillis() / 1000}.${fileURL.substring(fileURL.lastIndexOf(".") + 1)}"
                // The target is <public Pictures>/Compassion/<base name>. Only the last segment of
                // the chosen name is used.
                val saveFilePath = File(
                    "${
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).toString()
                    }" + File.separator + "Compassion",
                    baseName(fileName)
                )

                // mkdir creates only this one level, so it succeeds only when the public Pictures
                // folder already exists.
                if (!File("${
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).toString()
                    }" + File.separator + "Compassion").exists()) {
                    val direct = File (
                        "${
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                            ).toString()
                        }" + File.separator + "Compassion",
                    )
                    direct.mkdir()
                }

                // Checks the folder again after mkdir, so a failed mkdir ends here before any body
                // bytes are read.
                if(!saveFilePath.parentFile!!.exists()) return@async "failed"
                // Must run before the scan below, because saveStream finishes and syncs the file
                // first.
                saveStream(inputStream, httpConn, saveFilePath)

                try {
                    if (context as AppCompatActivity != null) {
                        // Asks the media scanner to index the new file so it shows up in gallery
                        // apps. The callback only logs the scanned path.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf<String>(saveFilePath.getAbsolutePath()),
                            null
                        ) { path, uri ->
                            Log.i("ExternalStorage", "Scanned $path:")
                        }
                    }
                } catch (e: Exception) {
                    // A scan failure is only logged, and the saved path is still returned.
                    e.printStackTrace()
                }

                System.out.println("File downloaded")
                return@async saveFilePath.absolutePath
            } else {
                System.out.println("No file to download. Server replied HTTP code: $responseCode")
                return@async "failed"
            }

        }.await()
    }

    /**
     * Saves the image under the app-specific external Pictures folder, with no media scan, and
     * decodes it from disk. Returns null for a non-200 reply or when the file cannot be decoded.
     */
    suspend fun getBitmapFromFileUrl (context: Context, fileURL: String) : Bitmap? {
        return CoroutineScope(Dispatchers.IO).async {
            var bitmap : Bitmap? = null
            val url = URL(fileURL)
            val httpConn = withContext(Dispatchers.IO) {
                url.openConnection()
            } as HttpURLConnection
            val responseCode = httpConn.responseCode

            if (responseCode == HttpURLConnection.HTTP_OK) {
                var fileName = ""
                val disposition = httpConn.getHeaderField("Content-Disposition")
                if (disposition != null) {
                    val index = disposition.indexOf("filename=")
                    if (index > 0) {
                        fileName = disposition.substring(
                            index + 9
                        ).trim().removeSurrounding("\"")
                    }
                } else {

                    // name the file by the current time and the URL's extension
                    val currentDate = System.currentTimeMillis() / 1000
                    fileName = "$currentDate.${
                        fileURL.substring(
                            fileURL.lastIndexOf(".") + 1
                        )
                    }"

                }

                // opens input stream from the HTTP connection
                val inputStream = httpConn.inputStream
                if (baseName(fileName).isEmpty()) fileName = "${System.currentTimeMillis() / 1000}.${fileURL.substring(fileURL.lastIndexOf(".") + 1)}"
                // Builds the path from the app's own Pictures folder and the base name, using the
                // same naming rules as downloadFileFromUrl.
                val imagePath = "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}" + File.separator + baseName(fileName)

                saveStream(inputStream, httpConn, File(imagePath))
                val newFile = File(imagePath)
                Log.d("TAG", "getBitmapFromFileUrl file done: ${newFile.absolutePath} ")
                 // BitmapFactory.decodeFile returns null when the saved bytes are not a decodable
                 // image, and that null becomes the result.
                 bitmap = BitmapFactory.decodeFile(newFile.absolutePath)

                val stream = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            } else {
                System.out.println("No file to download. Server replied HTTP code: $responseCode")
                return@async null
            }
             // The last expression of the async block, so the decoded Bitmap, or null, is what
             // await returns.
             bitmap
        }.await()
    }
}
