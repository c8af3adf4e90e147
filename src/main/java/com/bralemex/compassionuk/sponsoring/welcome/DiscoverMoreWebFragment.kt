/*
 * Shows a web page, given as a URL to newInstance, in a WebView with a progress bar. The URL lives
 * in a plain field that onSaveInstanceState writes and onCreate reads back, so a fragment rebuilt
 * by the system still knows what to load. initialize runs from onViewCreated. It tints the status
 * bar, wires the two back controls and sets up the WebView and its clients. onDestroy sets the
 * status bar back to colorPrimary for the screen that follows.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.DiscoverMoreWebFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class DiscoverMoreWebFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and null before it; initialize dereferences it with !!, so it must
     * only run after inflation.
     */
    var binding: DiscoverMoreWebFragmentBinding? = null

    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    /**
     * Filled by newInstance before the fragment is attached, or restored in onCreate when the
     * fragment is recreated.
     */
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
        // The bundle exists only on recreation, and the default argument keeps the current url if
        // the key is absent.
        savedInstanceState?.let {
            url = it.getString("url", url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DiscoverMoreWebFragmentBinding.inflate(inflater, container, false)
        return binding?.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {

        val window = requireActivity().window
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent_connect
            )
        )

        binding?.imgBack!!.setOnClickListener(this)
        binding?.textTitle!!.setOnClickListener(this)

        binding?.apply {
            wvPrivacy.getSettings().setJavaScriptEnabled(true)
            // Lets embedded audio or video start without the user tapping it.
            wvPrivacy.getSettings().setMediaPlaybackRequiresUserGesture(false)
            wvPrivacy.loadUrl(url)
            wvPrivacy.setWebViewClient(MyWebViewClient())
            wvPrivacy.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // WebChromeClient reports 0 to 100 as the page loads, and that value is copied
                    // straight into the progress bar.
                    binding?.progressBar!!.progress = newProgress
                }
            }
        }


    }

    override fun onClick(view: View) {
        // The back arrow and the title both act as back, popping the top entry off the activity's
        // fragment back stack.
        if (view.id == R.id.imgBack || view.id == R.id.textTitle) {
            (requireActivity() as AppCompatActivity?)!!.supportFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * url is set on the field rather than in arguments, so the saved-state bundle is the only
         * thing that carries it across recreation.
         */
        fun newInstance(url: String): DiscoverMoreWebFragment {
            val fragment = DiscoverMoreWebFragment()
            fragment.url = url
            return fragment

        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        // Keep link navigation inside the WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Defers to the default WebViewClient handling, which cancels the load on a
            // certificate error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onDestroy() {
        // Restores colorPrimary so the next screen does not keep this page's transparent status
        // bar.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        super.onDestroy()
    }

    override fun onResume() {
        // Reports a screen view on every resume, including a return from the background, not just
        // on first display.
        ShowToastMsg.sendScreenView(Constants.discover_more_web, "DiscoverMoreWebFragment")
        super.onResume()
    }

}
