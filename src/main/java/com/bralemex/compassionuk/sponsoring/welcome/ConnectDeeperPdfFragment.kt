/*
 * Shows a PDF fetched from a web address full-screen, with a back button and a transparent status
 * bar while it is visible. onViewCreated starts the loader, fetches the stream off the main thread
 * through retrievePdfStream, then hands it to the pdfview on the main thread. The loader stops
 * once the document loads, or a snackbar reading "Error" appears when no stream comes back. The
 * address and position are written to the saved-state bundle, and onDestroyView puts back the
 * primary status bar colour.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ConnectDeeperPdfFragmentBinding
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectDeeperPdfFragment : Fragment, View.OnClickListener {

    constructor() : super()

    /**
     * Default address, used when the no-argument constructor creates the fragment.
     */
    private var strUrl ="https://assets.example/reports/annual-report.pdf"
    /**
     * In the code shown, pos is only set, saved and restored; nothing here reads it for display.
     */
    var pos = 0

    constructor(url: String) : super() {
        strUrl = url
    }

    constructor(url: String, pos: Int) : super() {
        strUrl = url
        this.pos = pos
    }

    var binding: ConnectDeeperPdfFragmentBinding? = null
    var loader: Loader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        // The address and position are kept in the saved state, so a recreated page shows the
        // same PDF.
        savedInstanceState?.let {
            // The current value is the fallback, so a bundle without these keys leaves the
            // constructor's values unchanged.
            strUrl = it.getString("strUrl", strUrl)
            pos = it.getInt("pos", pos)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate, or restoring falls back to the
        // defaults.
        outState.putString("strUrl", strUrl)
        outState.putInt("pos", pos)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConnectDeeperPdfFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.run {
            // Android only applies statusBarColor when the window has this flag set, so it is
            // added before the colour.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.transparent_connect)
        }

        initialize()

        // Loading the PDF from a url
        loader!!.start()
        // The download runs on an IO thread because Android rejects network calls on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
           val stream = retrievePdfStream()
            // Views may only be touched on the main thread, so the result is posted back there.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // A null stream means the response was not 200 or opening the connection
                    // threw.
                    if (stream == null){
                        loader!!.stop()
                        ShowToastMsg.showSnackBar(requireActivity(), "Error")
                        return@launch
                    }
                    // The loader keeps spinning until the viewer reports the document has loaded.
                    binding?.pdfview!!.fromStream(stream)
                        .onLoad {
                            loader!!.stop()
                        }.load()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun initialize() {
        binding?.imgBack!!.setOnClickListener(this@ConnectDeeperPdfFragment)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Popping the back stack returns to the fragment shown before this one.
            R.id.imgBack -> {

                (requireActivity() as AppCompatActivity?)!!.supportFragmentManager.popBackStack()
            }
        }

    }

    override fun onDestroyView() {
        // The status bar is reset before super so the next screen gets its normal colour.
        requireActivity().window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        super.onDestroyView()
    }

    /**
     * Gives a buffered stream only for an exact 200 response, so a 404 or any exception yields
     * null.
     */
    private suspend fun retrievePdfStream() = CoroutineScope(Dispatchers.IO).async {
        var inputStream: InputStream? = null
        try{
            val url = URL(CommonHelper.checkString(strUrl))
            val urlConnection = withContext(Dispatchers.IO) {
                url.openConnection()
            } as HttpURLConnection

            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = BufferedInputStream(urlConnection.inputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        inputStream
    }.await()


    override fun onResume() {
        // A screen view is reported on every resume, including when returning from the background.
        ShowToastMsg.sendScreenView(Constants.connect_deeper_pdf, "ConnectDeeperPdfFragment")
        super.onResume()
    }
}
