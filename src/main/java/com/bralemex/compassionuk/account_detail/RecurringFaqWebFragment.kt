/*
 * Shows a web page in a WebView for the given url, and tints the activity status bar and the root
 * layout with one of three colors chosen by flag. newInstance sets url and flag on a new instance.
 * onCreateView inflates the binding, and onViewCreated then calls initialize, which applies the
 * colors, wires the back controls and starts the load. MyWebViewClient keeps link clicks in the
 * same WebView, while a WebChromeClient passes load progress to the progress bar. Tapping the back
 * image or the title pops the back stack, and onDestroy sets the status bar color again.
 */
package com.bralemex.compassionuk.account_detail

import android.net.http.SslError
import android.os.Bundle
import android.util.Log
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
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.FaqWebFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

class RecurringFaqWebFragment : Fragment(), View.OnClickListener {
    var binding: FaqWebFragmentBinding? = null
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var url:String=""
    var flag:Int=0
    companion object {
        /**
         * Writes url and flag straight onto the new instance. initialize reads them only after the
         * view is created, so they must be set before the fragment is added.
         */
        fun newInstance(url:String,flag:Int): RecurringFaqWebFragment {
            val fragment=RecurringFaqWebFragment()
            fragment.url=url
            fragment.flag=flag
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader= Loader(requireActivity())
        sessionManager = SessionManager(requireActivity())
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
    private fun initialize(){
        val window: Window =requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // flag values 0, 1 and 2 each pick a color, so flag 1 gives tranparent_letter. Any other
        // value leaves the status bar color as the activity already had it.
        if (flag==0){
            window.statusBarColor= ContextCompat.getColor(requireActivity(),R.color.tranparent_meet)

        }
        if (flag==1){
            window.statusBarColor= ContextCompat.getColor(requireActivity(),R.color.tranparent_letter)

        }
        if (flag==2){
            window.statusBarColor= ContextCompat.getColor(requireActivity(),R.color.transparent_community)

        }
        // The same mapping is applied to the root layout background, so the bar and the area
        // behind the WebView match. An unknown flag leaves the layout's own background.
        if (flag==0){
            binding!!.llParent.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.tranparent_meet))
        }
        if (flag==1){
            binding!!.llParent.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.tranparent_letter))
        }
        if (flag==2){
            binding!!.llParent.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.transparent_community))
        }
        // Both the back image and the title go to onClick, which treats them the same way.
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textTitle.setOnClickListener(this)
        // JavaScript is on, and media may start without a tap, so pages can run scripts and play
        // content as soon as they load.
        binding!!.wvPrivacy.getSettings().setJavaScriptEnabled(true)
        binding!!.wvPrivacy.getSettings().setMediaPlaybackRequiresUserGesture(false)
        binding!!.wvPrivacy.loadUrl(url)
        binding!!.wvPrivacy.setWebViewClient( MyWebViewClient())
        binding!!.wvPrivacy.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Update the progress bar with loading progress
                Log.e("progress","" + progress)
                // progress is a percentage from 0 to 100 that the WebView reports as the page
                // loads.
                binding!!.progressBar.setProgress(progress)
            }
        })
    }
    private inner class MyWebViewClient() : WebViewClient() {
        /**
         * Loading the new url in the same view and returning true keeps navigation inside this
         * WebView instead of handing it to another app.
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
    override fun onClick(v: View) {
        when(v.id){
            // Either control removes this fragment by popping the back stack of the activity's
            // support fragment manager.
            R.id.imgBack, R.id.textTitle ->{
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        // Uses the same flag-to-color mapping as initialize. It runs before super.onDestroy, while
        // the fragment is still attached, so requireActivity can return the window.
        val window: Window =requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (flag==0){
            window.statusBarColor= ContextCompat.getColor(requireActivity(),R.color.tranparent_meet)

        }
        if (flag==1){
            window.statusBarColor= ContextCompat.getColor(requireActivity(),R.color.tranparent_letter)

        }
        if (flag==2){
            window.statusBarColor= ContextCompat.getColor(requireActivity(),R.color.transparent_community)

        }
        super.onDestroy()
    }
    override fun onResume() {
        // Reports a screen view under Constants.faq_web each time the fragment resumes, including
        // when it is shown again after a pause.
        ShowToastMsg.sendScreenView(Constants.faq_web, "RecurringFaqWebFragment")
        super.onResume()
    }
}
