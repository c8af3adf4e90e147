/*
 * Shows an FAQ-style web page, given as a URL to newInstance, in a WebView with a progress bar. It
 * is coloured by flag, which picks one of four colours. That colour is applied to both the status
 * bar and the root layout. Both url and flag live in plain fields, which onSaveInstanceState
 * writes and onCreate reads back, so a recreated fragment keeps its page and colour. initialize
 * runs from onViewCreated. It does the colouring, wires the back controls and configures the
 * WebView. onDestroy reapplies the flag colour to the status bar for flags 0 to 2.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.net.http.SslError
import android.os.Bundle
import android.util.Log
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
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class FaqWebFragment : Fragment(), View.OnClickListener {
    var binding: FaqWebFragmentBinding? = null

    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var url = ""
    /**
     * Picks the colour scheme: 0 gives tranparent_meet, 1 gives tranparent_letter, 2 gives
     * transparent_community and 3 gives colorPrimary; any other value applies no colour.
     */
    var flag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
        // Only present on recreation; each default argument keeps the current field value if its
        // key is missing.
        savedInstanceState?.let {
            url = it.getString("url", url)
            // Without this restore, a recreated fragment would fall back to flag 0 and show the
            // meet colour regardless of what was requested.
            flag = it.getInt("flag", flag)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putInt("flag", flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FaqWebFragmentBinding.inflate(inflater, container, false)
        return binding?.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {

        val window = requireActivity().window
        // setStatusBarColor only takes effect while this window flag is set, so it is added before
        // any colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The four checks are separate ifs on distinct values, so at most one runs; for example,
        // flag 2 matches only the third and sets transparent_community.
        if (flag == 0) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tranparent_meet
                )
            )
        }
        if (flag == 1) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tranparent_letter
                )
            )
        }
        if (flag == 2) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.transparent_community
                )
            )
        }

        if (flag == 3) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
        }

        // The same colour goes on llParent so the layout behind the page matches the status bar;
        // binding is non-null here because onCreateView ran first.
        if (flag == 0) {
            binding!!.llParent.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tranparent_meet
                )
            )
        }
        if (flag == 1) {
            binding!!.llParent.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tranparent_letter
                )
            )
        }
        if (flag == 2) {
            binding!!.llParent.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.transparent_community
                )
            )
        }

        if (flag == 3) {
            binding!!.llParent.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
        }



        // The back arrow and title both route to onClick; the !! throws if initialize ever runs
        // before inflation.
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textTitle!!.setOnClickListener(this)

        binding?.apply {
            wvPrivacy.getSettings().setJavaScriptEnabled(true)
            // Lets embedded media play without a user tap.
            wvPrivacy.getSettings().setMediaPlaybackRequiresUserGesture(false)
            // The page is loaded with whatever url newInstance or the saved state supplied.
            wvPrivacy.loadUrl(url)
            wvPrivacy.setWebViewClient(MyWebViewClient())
            wvPrivacy.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Every progress step, 0 to 100, is logged at error level under the tag
                    // "progress" before it updates the bar.
                    Log.e("progress", "" + newProgress)
                    binding?.progressBar!!.progress = newProgress
                }
            }
        }


    }

    override fun onClick(view: View) {
        // Either control pops the top back-stack entry, returning to the screen that added this
        // fragment.
        if (view.id == R.id.imgBack || view.id == R.id.textTitle) {
            (requireActivity() as AppCompatActivity?)!!.supportFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * url and flag are set on fields rather than arguments, so they survive recreation only
         * through onSaveInstanceState.
         */
        fun newInstance(url: String, flag: Int): FaqWebFragment {
            val fragment = FaqWebFragment()
            fragment.url = url
            fragment.flag = flag
            return fragment

        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        // Keep link navigation inside the WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the link here and returning true means the WebView itself handles every link
            // instead of the system.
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
            // Uses the default WebViewClient behaviour, which cancels the request on a certificate
            // error.
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onDestroy() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Only flags 0 to 2 are matched here; for 3 or any other value, the status bar keeps
        // whatever colour it has when the fragment is destroyed.
        if (flag == 0) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tranparent_meet
                )
            )
        }
        if (flag == 1) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tranparent_letter
                )
            )
        }

        if (flag == 2) {
            window.setStatusBarColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.transparent_community
                )
            )
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Sends a screen-view event each time the fragment resumes, before the superclass call.
        ShowToastMsg.sendScreenView(Constants.faq_web, "FaqWebFragment")
        super.onResume()
    }

}
