package com.bralemex.compassionuk.departure_journey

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
 * Web page of the departure journey. flag 0 opens the sponsor-another-child page for the departed
 * child (from the thank-you sheet), flag 1 opens a link tapped in a departure FAQ answer. Links
 * stay inside the WebView; back pops the page.
 */
class DepartureWebFragment() : Fragment(), View.OnClickListener {
    var binding: FaqWebFragmentBinding? = null

    var flag = 0
    var childId = 0
    var url = ""

    constructor(flag: Int, childId: Int) : this() {
        this.flag = flag
        this.childId = childId
    }

    constructor(flag: Int, url: String) : this() {
        this.flag = flag
        this.url = url
    }

    // Kept in the saved state, so a page the system recreates opens the same address.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            flag = it.getInt("flag", flag)
            childId = it.getInt("childId", childId)
            url = it.getString("url", url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("flag", flag)
        outState.putInt("childId", childId)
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
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        binding!!.llParent.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        )
        // flag 0 builds the page from the child's id on the charity's website.
        if (flag == 0) {
            url = getString(R.string.website_url) + SPONSOR_PAGE + childId
            binding!!.textTitle.text = getString(R.string.departure_web_title)
        } else {
            binding!!.textTitle.text = getString(R.string.departure_faq_web_title)
        }
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textTitle.setOnClickListener(this)

        binding?.apply {
            wvPrivacy.settings.javaScriptEnabled = true
            wvPrivacy.settings.mediaPlaybackRequiresUserGesture = false
            wvPrivacy.webViewClient = MyWebViewClient()
            wvPrivacy.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding?.progressBar?.progress = newProgress
                }
            }
            wvPrivacy.loadUrl(url)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.imgBack || view.id == R.id.textTitle) {
            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        }
    }

    private inner class MyWebViewClient : WebViewClient() {
        // Keep link navigation inside the WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(
            if (flag == 0) Constants.departure_thank_you else Constants.departure_faq,
            "DepartureWebFragment"
        )
        super.onResume()
    }

    companion object {
        /**
         * Path on website_url of the page that offers a new sponsorship after a child has left
         * the programme; the departed child's id is appended.
         */
        const val SPONSOR_PAGE = "page/sponsor-another-child?departedChildId="
    }
}
