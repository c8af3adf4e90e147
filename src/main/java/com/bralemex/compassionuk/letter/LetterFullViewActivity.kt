/*
 * Downloads the file at the url extra on an IO coroutine, reads the whole body into memory and
 * passes the stream to the layout's pdfview on the main thread; the cancel button finishes the
 * activity. A non-200 status or any exception gives a null stream. onDestroy cancels the launching
 * job.
 */
package com.bralemex.compassionuk.letter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bralemex.compassionuk.databinding.DialogPdfBinding

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LetterFullViewActivity : AppCompatActivity() {

    var binding: DialogPdfBinding? = null
    /**
     * Stays empty when the url extra is missing or empty; URL("") then throws
     * MalformedURLException, which fileDownload catches before returning null.
     */
    private var strUrl = ""

    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPdfBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            strUrl = url
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            val inputStream: InputStream? = fileDownload()
            withContext(Dispatchers.Main) {
                try {
                    binding?.pdfview?.fromStream(inputStream)?.load()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding?.imgCancel?.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }


    private suspend fun fileDownload(): InputStream? {
        // The async runs in a new scope rather than as a child of the caller, so cancelling the
        // caller's job stops the await but not this block.
        return CoroutineScope(Dispatchers.IO).async {
            var inputStream: InputStream? = null
            try {
                val url = URL(strUrl)
                val connection: HttpURLConnection =
                    withContext(Dispatchers.IO) { url.openConnection() } as HttpURLConnection
                try {
                    if (connection.responseCode == HttpURLConnection.HTTP_OK){
                        // Copying the body into a byte array lets the connection be disconnected
                        // in finally while the returned stream stays readable.
                        inputStream = BufferedInputStream(connection.inputStream).use { ByteArrayInputStream(it.readBytes()) }
                    } else {
                        // The error body is read and thrown away, so inputStream stays null.
                        connection.errorStream?.use { it.readBytes() }
                    }
                } finally {
                    connection.disconnect()
                }
            }
            catch (e : Exception){
                e.printStackTrace()
            }
            inputStream
        }.await()
    }
}
