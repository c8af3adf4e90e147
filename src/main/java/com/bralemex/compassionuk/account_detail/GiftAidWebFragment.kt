/*
 * Shows a web page in a WebView, built from a string resource filled with a stored session token
 * and the app's version name. Setup runs from onViewCreated: it recolours the status bar, locks
 * the activity's drawer closed, wires two clicks, loads the page and mirrors load progress into a
 * progress bar. The back arrow pops one back-stack entry, while the title pops two and asks the
 * RefreshInterface given to newInstance to refresh.
 */
package com.bralemex.compassionuk.account_detail

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftAidWebFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class GiftAidWebFragment : Fragment(), View.OnClickListener {
    /**
     * Exists only between onCreateView and onDestroyView, so the !! uses below assume the view is
     * alive.
     */
    var binding: GiftAidWebFragmentBinding? = null
    var loader: Loader? = null
    var drawer: DrawerLayout? = null
    var sessionManager: SessionManager? = null
    var refreshInterface: RefreshInterface? = null
    companion object {
        /**
         * This is the only place the callback is set; a fragment built with the plain constructor,
         * or recreated by the system, has a null refreshInterface and skips the refresh.
         */
        fun newInstance(refreshInterface: RefreshInterface): GiftAidWebFragment {
            val giftAidWebFragment = GiftAidWebFragment()
            giftAidWebFragment.refreshInterface = refreshInterface
            return giftAidWebFragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftAidWebFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The WebView is destroyed before the binding is dropped so it is released along with the
     * view.
     */
    override fun onDestroyView() {
        binding?.wvPrivacy?.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(),R.color.colorPrimary)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // Keeps the side drawer from being swiped open over this page.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.imgBack!!.setOnClickListener(this)
        binding?.textTitle!!.setOnClickListener(this)

        var version: String
        // If the version lookup fails, the error is printed and a blank version is used so the
        // page still loads.
        try {
            version = requireActivity().packageManager.getPackageInfoCompat(
                requireActivity().packageName,
                0
            ).versionName
        }catch (e: Exception) {
            e.printStackTrace()
            version = ""
        }
        // The format string takes two arguments, the stored "webacctoken" value and then the
        // version name.
        val privacyUrl = resources.getString(R.string.gift_aid_url, sessionManager!!.getString(
            "webacctoken"),version)
        binding?.wvPrivacy!!.settings.javaScriptEnabled = true
        binding?.wvPrivacy!!.settings.mediaPlaybackRequiresUserGesture = false
        binding?.wvPrivacy!!.loadUrl(privacyUrl)
        binding?.wvPrivacy!!.webViewClient = MyWebViewClient()
        // WebView reports progress from 0 to 100, which matches the progress bar's range.
        binding?.wvPrivacy!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding?.progressBar!!.progress = newProgress
            }
        }
    }
    override fun onClick(view: View) {
        when(view.id) {
            R.id.imgBack -> {
               (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textTitle -> {
                onBackpressure()
            }
        }
    }
    fun openDrawer() {
        if (!drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.openDrawer(GravityCompat.START)
        }
    }
    /**
     * popBackStack is asynchronous, so both pops are queued before refresh is called.
     */
    fun onBackpressure() {
        (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        refreshInterface?.refresh(true)
    }

    private inner class MyWebViewClient: WebViewClient() {
        /**
         * Loading each link in this same WebView and returning true keeps navigation inside the
         * page instead of handing the URL to another app.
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
        ShowToastMsg.sendScreenView(Constants.gift_aid_web,"GiftAidWebFragment")
        super.onResume()
    }
}
