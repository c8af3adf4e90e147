/*
 * Fetches the privacy notice from the server and shows it as HTML in a WebView, under the
 * fragment's own toolbar with a close button. onViewCreated casts the host to MainActivity, hides
 * that activity's toolbar and locks its drawer, then starts the request and installs a
 * WebViewClient. On success, the first item's description is wrapped between two string resources
 * and loaded into the WebView. Every failure path shows a generic snackbar instead. The close
 * button pops the back stack.
 */
package com.bralemex.compassionuk.faq

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.PrivacyPolicyFragmentBinding
import com.bralemex.compassionuk.faq.model.PrivacyResponse
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class PrivacyPolicyFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onViewCreated and null before it; initialize and openDrawer reach the activity's
     * toolbar and drawer through its binding.
     */
    private var instanceActivity: MainActivity? = null
    private var binding: PrivacyPolicyFragmentBinding? = null
    var wvPrivacy: WebView? = null
    var loader: Loader? = null
    var flag = 0
    companion object {
        private const val TAG = "PrivacyPolicyFragment"

        /**
         * The flag is written straight onto the field of the new instance.
         */
        fun newInstance(flag: Int): PrivacyPolicyFragment {
            val fragment = PrivacyPolicyFragment()
            fragment.flag = flag
            return fragment
        }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader is built here so it already exists when privacyApiCall starts it and passes
        // it to InternetRequest from onViewCreated.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrivacyPolicyFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A host that is not a MainActivity makes this cast throw.
        instanceActivity = activity as MainActivity
        // initialize must run first, because it assigns wvPrivacy, which the lines below and the
        // success callback dereference with !!.
        initialize(view)
        privacyApiCall()

        // mailto and web links are handed to other apps instead of loading in the WebView
        wvPrivacy!!.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself. Other schemes return
            // false, so the WebView still handles them.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var urlLinks = false
                if (url.startsWith("mailto:")) {
                    val mailTo =
                        Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    try {
                        // If no app can handle SENDTO, the exception is only printed. The method
                        // still returns true, so the WebView does not try to open the link.
                        startActivity(mailTo)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    urlLinks = true
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Web links open outside the app through the WebView's context with
                    // ACTION_VIEW.
                    view.context.startActivity(intent)
                    urlLinks = true
                }
                return urlLinks
            }
        }
    }

    private fun privacyApiCall() {
        loader!!.start()
        val apiInterface = ApiClient.get()!!.client2!!.create(ApiInterface::class.java)
        // The endpoint path is read from a string resource rather than built in code.
        val call = apiInterface.getPrivacy(getString(R.string.privacy_policy_endpoint))
        call.enqueue(object : InternetRequest<List<PrivacyResponse>>(loader) {
            override fun onSuccessfulRequest(call: Call<List<PrivacyResponse>>, response: Response<List<PrivacyResponse>>) {
                try {
                    Log.i(
                        TAG,
                        "privacyApiCall: [" + response.code() + "] " + Gson().toJson(response.body())
                    )
                    val res = response.body()
                    // Only element 0 is used. A null body or an empty list throws here, the catch
                    // below swallows it, and the WebView stays blank.
                    val privacyDetails =
                        getString(R.string.blog1) + res!![0].dESCRIPTION + getString(R.string.blog2)
                    // The base URL and history URL are empty strings, and the data is treated as
                    // UTF-8 HTML.
                    wvPrivacy!!.loadDataWithBaseURL(
                        "",
                        privacyDetails,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<List<PrivacyResponse>>,
                response: Response<List<PrivacyResponse>>
            ) {
                try {
                    // requireActivity throws if the fragment has been detached by the time the
                    // response arrives, and this try absorbs that.
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<List<PrivacyResponse>>,
                response: Response<List<PrivacyResponse>>,
                exception: Exception
            ) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "privacyApiCall: failure", exception)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<List<PrivacyResponse>>, t: Throwable) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "privacyApiCall: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initialize(view: View) {
        requireActivity().window.apply {
            // This flag must be set for statusBarColor to take effect on the window.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        // The activity's toolbar is hidden so that the fragment's customToolbar stands in its
        // place. The !! throws if the activity binding is missing.
        instanceActivity?.binding?.toolbar!!.visibility = View.GONE
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.privacyNotice)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        // Locking the drawer closed keeps the user from swiping it open over this screen.
        instanceActivity?.binding?.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        wvPrivacy = view.findViewById(R.id.wvPrivacy)
    }

    override fun onClick(view: View) {
        // Only the back button is registered with this listener, so imgBack is the only id
        // handled.
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    fun openDrawer() {
        // The check keeps openDrawer from being called on a drawer that is already open at the
        // start edge.
        if (!instanceActivity?.binding?.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            instanceActivity?.binding?.drawerLayout!!.openDrawer(GravityCompat.START)
        }
    }

    override fun onResume() {
        // A screen-view event is sent on every resume, including a return from the back stack, not
        // just on first display.
        ShowToastMsg.sendScreenView(Constants.privacy_policy, "PrivacyPolicyFragment")
        super.onResume()
    }
}
