/*
 * Shows the installed app version beside the version reported by the app-info endpoint, and lets
 * the user open the store listing or go back. The lifecycle order matters. onCreate builds the
 * loader, onCreateView inflates the binding, and onViewCreated runs initialize. initialize styles
 * the status bar, locks the drawer, wires the clicks and enqueues the request, and only then does
 * onViewCreated read the installed version into `version`. The success callback compares that
 * field with the first server entry to choose the up-to-date or update layout, and it fills the
 * feature slider.
 */
package com.bralemex.compassionuk.appinfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.getPackageInfoCompat
import com.bralemex.compassionuk.databinding.AppInfoFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg

import retrofit2.Call
import retrofit2.Response

class AppInfoFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; every later access force-unwraps it, so those calls must run after the
     * view exists.
     */
    var binding: AppInfoFragmentBinding? = null
    /**
     * Created in onCreate and handed to the request callback object in getAppInfoResponse.
     */
    var loader: Loader? = null
    var drawer: DrawerLayout? = null
    /**
     * Stays empty until onViewCreated reads the package info; the success callback compares it
     * with the server VERSION.
     */
    var version = ""
    companion object{
        private const val TAG = "AppInfoFragment"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = com.bralemex.compassionuk.databinding.AppInfoFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // If reading the package info throws, `version` keeps its empty value and the
        // current-version label is left unset.
        try {
            val packageManager = requireActivity().packageManager
            val packageName = requireActivity().packageName
            val packageInfo = packageManager.getPackageInfoCompat(packageName, 0)
            version = packageInfo.versionName
            binding!!.textCurrentVersion.text = "App Current Version " +version
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initialize() {
        val window = requireActivity().window
        // The window needs this flag for the statusBarColor set on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // Now Drawer is Locked
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The drawer is looked up on the host activity, so that layout must contain drawer_layout,
        // and locking it closed stops it opening on this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // click Listener
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textUpdatenow.setOnClickListener(this)
        // The request starts here, before onViewCreated has read the installed version.
        getAppInfoResponse()
    }

    private fun getAppInfoResponse() {
        val getResponse = ApiClient.get()!!.client2!!.create(ApiInterface::class.java)

        // The endpoint path comes from a string resource, and "android" is passed as the second
        // request argument.
        val call: Call<List<AppInfoResponse>> = getResponse.getAppInfoResponse(getString(R.string.app_info_endpoint),
                "android")

        call.enqueue(object : InternetRequest<List<AppInfoResponse>>(loader) {
            override fun onSuccessfulRequest(call: Call<List<AppInfoResponse>>, response: Response<List<AppInfoResponse>>) {
                try {
                    // Only the first list element is used; a null or empty body leaves the titles,
                    // buttons and slider unchanged.
                    if (response.body() != null && response.body()!!.isNotEmpty()) {
                        binding!!.textPlaystoreVersion.text = "App Playstore Version "+
                                CommonHelper.checkString(response.body()!![0].version)
                        // Only case-insensitive string equality counts as up to date. For example,
                        // "2.3.1" against "2.3.1" hides the update button, while "2.3.0" against
                        // "2.3.1" takes the update branch.
                        if (version.equals(response.body()!![0].version,
                                        ignoreCase = true
                                )) {
                            binding!!.textUpdatenow.visibility=View.GONE
                            binding!!.llUpToDate.visibility=View.VISIBLE
                            binding!!.textTitle.text = "You’re up to date!"
                            binding!!.textDesc.text ="You are running the latest version of the app. Here’s what was added in the most recent release:"
                        } else {
                            binding!!.textTitle.text = "Get the latest version"
                            binding!!.textDesc.text ="It looks like you're using an older version of the Compassion UK App. For the best possible experience we recommend updating. Take a look at some of the exciting updates the new version includes"
                            binding!!.textUpdatenow.visibility=View.VISIBLE
                            binding!!.llUpToDate.visibility=View.GONE
                        }
                        // The slider shows the feature list of the first entry, and the indicator
                        // is bound only after the adapter is set.
                        binding!!.vpSlider.adapter = AppInfoAdapter(requireContext(), response.body()!![0].appFeatures as ArrayList<AppFeature>)
                        binding!!.ciIndicator.setViewPager(binding!!.vpSlider)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The failure, unsuccessful and exception paths all show the same snackbar; only
            // failure and exception also log.
            override fun onRequestFailure(call: Call<List<AppInfoResponse>>, t: Throwable) {
                try {
                    // requireActivity throws if the fragment is no longer attached when the
                    // callback arrives, which this try catches.
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "getAppInfoResponse: failure", t)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(call: Call<List<AppInfoResponse>>, response: Response<List<AppInfoResponse>>) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(call: Call<List<AppInfoResponse>>, response: Response<List<AppInfoResponse>>, e: Exception) {
                try {
                    ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                    Log.e(TAG, "getAppInfoResponse: failure", e)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Back pops the activity's fragment back stack rather than finishing the activity.
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textUpdatenow -> {
                val appPackageName = requireActivity().packageName // getPackageName() from Context or Activity object
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // catch opens the web listing for the same package.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                }
            }
        }
    }
    override fun onResume() {
        // The screen view is reported on every resume, not just the first display.
        ShowToastMsg.sendScreenView(Constants.app_info, "AppInfoFragment")
        super.onResume()
    }
}
