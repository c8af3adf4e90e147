/*
 * Shows a web page inside the app under a title bar whose back arrow and title both leave the
 * screen. newInstance sets the address, onCreate brings it back after recreation, and
 * onViewCreated sets up the WebView and loads that address. A chrome client feeds load progress
 * into the progress bar. MyWebViewClient loads tapped links in the same WebView. onResume reports
 * a screen view under the welcome-tour category.
 */
package com.bralemex.compassionuk.welcome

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
import com.bralemex.compassionuk.databinding.FaqWebFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

/**
 * The charity's website, opened from the welcome tour. Links stay inside the WebView.
 */
class WelcomeWebFragment : Fragment(), View.OnClickListener {
    var binding: FaqWebFragmentBinding? = null

    /**
     * Stays empty until newInstance sets it. It is kept in the saved state, so a recreated page
     * loads the same address.
     */
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // url is its own default here, so a bundle without the key leaves the current value as it
        // is.
        savedInstanceState?.let { url = it.getString("url", url) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaqWebFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour is set on the host activity's window, so it stays after this
        // fragment is popped until another screen sets it.
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        binding!!.llParent.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        )
        binding!!.textTitle.text = getString(R.string.welcome_website_title)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textTitle.setOnClickListener(this)

        // JavaScript is on and media may start without a tap, so pages that play on load work
        // inside the app.
        binding?.apply {
            wvPrivacy.settings.javaScriptEnabled = true
            wvPrivacy.settings.mediaPlaybackRequiresUserGesture = false
            wvPrivacy.webViewClient = MyWebViewClient()
            wvPrivacy.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // newProgress runs from 0 to 100, which matches a ProgressBar's default
                    // maximum.
                    binding?.progressBar?.progress = newProgress
                }
            }
            wvPrivacy.loadUrl(url)
        }
    }

    override fun onClick(view: View) {
        // The back arrow and the title do the same thing: they pop the top back-stack entry and
        // return to the screen beneath.
        if (view.id == R.id.imgBack || view.id == R.id.textTitle) {
            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * The address is put in a field, not in arguments. It survives recreation only through
         * onSaveInstanceState.
         */
        fun newInstance(url: String): WelcomeWebFragment {
            val fragment = WelcomeWebFragment()
            fragment.url = url
            return fragment
        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        // Keep link navigation inside the WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true after loadUrl marks the navigation as handled, so the link opens in
            // this WebView and not in a browser app.
            view.loadUrl(url)
            return true
        }

        /**
         * Hands the error to the default handling, which cancels the load when a certificate is
         * bad.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.compassion_welcome_tour, "WelcomeWebFragment")
        super.onResume()
    }
}
