package com.bralemex.compassionuk.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a picked content Uri into a real file the app can read, upload or compress.
 */
class FileUtils {

    /**
     * Copies the content behind uri into the app's cache directory and returns that file. The
     * copy keeps the source's extension (from its display name, else from its MIME type), so
     * callers can read it from the path. An unreadable source gives an empty file.
     */
    fun fileFromContentUri(context: Context, uri: Uri): File {
        val extension = getExtension(context, uri)
        val fileName = "temp_file_${System.currentTimeMillis()}" +
                if (extension.isNotEmpty()) ".$extension" else ""
        val tempFile = File(context.cacheDir, fileName)
        tempFile.createNewFile()
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempFile
    }

    private fun getExtension(context: Context, uri: Uri): String {
        var name: String? = null
        if (uri.scheme == "content") {
            try {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            name = uri.lastPathSegment
        }
        if (name != null && name!!.contains(".")) {
            return name!!.substring(name!!.lastIndexOf(".") + 1)
        }
        val mimeType = context.contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
    }
}
