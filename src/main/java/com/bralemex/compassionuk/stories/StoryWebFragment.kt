/*
 * Shows a web page inside the app for a given url and title. Both values survive recreation
 * through the saved state, and once the view exists a WebView loads the url with JavaScript on and
 * autoplay allowed. A WebViewClient keeps every followed link inside the same WebView, and a
 * WebChromeClient feeds load progress into the progress bar. Tapping the back icon or the title
 * pops the activity's fragment back stack, and each resume reports a screen view built from the
 * title.
 */
package com.bralemex.compassionuk.stories

import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class StoryWebFragment : Fragment(), View.OnClickListener {

        var binding: FaqWebFragmentBinding? = null
        var loader: Loader? = null
        var sessionManager: SessionManager? = null
        /**
         * Empty by default. Filled by newInstance, or after recreation from the saved state read
         * in onCreate.
         */
        var url = ""
        var title = ""

        companion object {
            /**
             * The url and title are set as plain fields on the new instance, not through the
             * arguments Bundle; they are kept in the saved instance state for recreation.
             */
            fun newInstance(url : String,title : String): StoryWebFragment {

                val fragment = StoryWebFragment()
                fragment.url = url
                fragment.title = title
                return fragment
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            loader = Loader(requireActivity())
            sessionManager = SessionManager(requireActivity())
            // On recreation the plain fields set by newInstance are gone, so the values written in
            // onSaveInstanceState are read back here. The current field value is the fallback when
            // a key is missing.
            savedInstanceState?.let {
                url = it.getString("url", url)
                title = it.getString("title", title)
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putString("url", url)
            outState.putString("title", title)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            binding = FaqWebFragmentBinding.inflate(inflater, container, false)

            return binding!!.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initialize()
        }

        /**
         * Must run after onCreateView, since every step dereferences binding with !!.
         */
        private fun initialize() {
            binding!!.llParent.setBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )

            binding!!.imgBack.setOnClickListener(this)
            binding!!.textTitle.setOnClickListener(this)

            binding!!.wvPrivacy.settings.javaScriptEnabled = true
            binding!!.wvPrivacy.settings.mediaPlaybackRequiresUserGesture = false
            binding!!.wvPrivacy.loadUrl(url)
            binding!!.wvPrivacy.webViewClient = MyWebViewClient()
            binding!!.wvPrivacy.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    Log.e("progress", "" + progress)
                    // WebView reports progress from 0 to 100, and it is written to the bar
                    // unchanged.
                    binding!!.progressBar.progress = progress
                }
            }

        }

        override fun onClick(view: View) {
            when (view.id) {
                // Both the back icon and the title close this screen the same way, by popping the
                // top back-stack entry.
                R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
                R.id.textTitle -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }


        inner class MyWebViewClient : WebViewClient() {
            /**
             * Returning true after loading the url here means no link is handed to another app, so
             * every navigation stays in this view.
             */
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
                // The default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error)
            }
        }

        override fun onResume() {
            // The screen name is the story title followed directly by Constants.story_web, so
            // different stories report different names.
            ShowToastMsg.sendScreenView(title + Constants.story_web,"StoryWebFragment")
            super.onResume()
        }

}
