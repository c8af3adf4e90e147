/*
 * Shows a PDF downloaded from a URL, with a title bar whose back image and title both leave the
 * screen. The two-argument constructor stores the URL and title, and the no-argument one leaves
 * both empty. onViewCreated starts the loader and runs retrievePdfStream on an IO coroutine. Back
 * on the main thread, it either shows an error snackbar or passes the stream to the PDF view,
 * which stops the loader once loaded. onDestroyView cancels that job and restores the status bar
 * colour changed on entry.
 */
package com.bralemex.compassionuk.stories

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.StoryPdfFragmentBinding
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryPdfFragment : Fragment, View.OnClickListener {

    var binding: StoryPdfFragmentBinding? = null
    var loader: Loader? = null
    var title: String = ""
    /**
     * Set only by the two-argument constructor; retrievePdfStream replaces it with its cleaned
     * form.
     */
    private var strUrl: String = ""
    /**
     * Kept so onDestroyView can cancel a download still in progress.
     */
    private var loadJob: Job? = null

    constructor() : super()

    constructor(url: String, title: String) : this() {
        this.strUrl = url
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onViewCreated and the load callbacks use it with a non-null
        // assertion.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoryPdfFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().getWindow()
        // The status bar becomes transparent while this screen shows; onDestroyView sets it back
        // to colorPrimary.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            requireActivity(),
            R.color.transparent_connect
        )
        initialize()

        loader!!.start()

        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val inputStream: InputStream? = retrievePdfStream()
            withContext(Dispatchers.Main) {
                // Null means either a response other than 200 or an exception inside
                // retrievePdfStream.
                if (inputStream == null) {
                    loader!!.stop()
                    ShowToastMsg.showSnackBar(requireActivity(), "Error")
                } else {
                    // The loader stops only in the onLoad callback, so it keeps spinning until the
                    // PDF has loaded.
                    binding?.pdfview!!.fromStream(inputStream).onLoad { loader!!.stop() }.load()
                }
            }
        }

    }

    private fun initialize() {
        binding?.llParent!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textTitle!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack, R.id.textTitle ->
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Cancelling here keeps the main-thread block from touching a view that no longer exists.
        loadJob?.cancel()
        val window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            requireActivity(),
            R.color.colorPrimary
        )
        super.onDestroyView()
    }

    override fun onResume() {
        // The screen name is the title followed by the Constants.story_pdf suffix.
        ShowToastMsg.sendScreenView(title + Constants.story_pdf, "StoryPdfFragment");
        super.onResume()
    }


    /**
     * Runs the request in its own IO scope and awaits it, returning null on any failure.
     */
    private suspend fun retrievePdfStream(): InputStream? = CoroutineScope(Dispatchers.IO).async {
        var urlConnection: HttpURLConnection? = null
        var stream: InputStream? = null
        var stratUrl = strUrl
        try {
            // Double quotes become spaces and the ends are trimmed, so a value like "abc" in
            // quotes becomes abc, while an inner quote is left as a space.
            stratUrl = stratUrl.replace('\"', ' ').trim()
            Log.d("TAG", "retrievePdfStream: $stratUrl")
            // Writing the cleaned value back means a later call starts from the already cleaned
            // URL.
            this@StoryPdfFragment.strUrl = stratUrl
            val url: URL = URL(CommonHelper.checkString(strUrl))
            urlConnection = withContext(Dispatchers.IO) {
                url.openConnection()
            } as HttpURLConnection
            // Only exactly 200 yields a stream; any other code, even another 2xx, closes the error
            // stream and disconnects.
            if (urlConnection.getResponseCode() == 200) {
                stream = BufferedInputStream(urlConnection.getInputStream())
            } else {
                urlConnection.errorStream?.close()
                urlConnection.disconnect()
            }
        } catch (e: Exception) {
            // URL parsing and connection errors are swallowed here, so stream stays null.
            e.printStackTrace()
            urlConnection?.disconnect()
        }
        return@async stream
    }.await()
}
