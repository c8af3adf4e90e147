/*
 * Shows an About screen inside MainActivity. It colours the status bar and its own toolbar, hides
 * the activity toolbar and locks the drawer, reads the installed version name, then fetches app
 * info from a remote endpoint and marks the update row as up to date or needing an update. Every
 * clickable row goes through the single onClick, which opens an external app or web page with a
 * view intent, pushes another fragment onto the back stack, or shares a download link. Lifecycle
 * order matters: onCreate builds the loader, onCreateView sets binding, and onViewCreated runs
 * initialize, which sets version before the request that compares against it.
 */
package com.bralemex.compassionuk.about_us

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.getPackageInfoCompat
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.appinfo.AppInfoFragment
import com.bralemex.compassionuk.appinfo.AppInfoResponse
import com.bralemex.compassionuk.databinding.AboutUsFragmentBinding
import com.bralemex.compassionuk.faq.PrivacyPolicyFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

/**
 * Top-level constant shared by the log calls and by the screen-view report in onResume.
 */
const val TAG = "AboutUsFragment"

class AboutUsFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and dereferenced with !! in initialize and in the success callback,
     * so those paths assume inflation has already happened.
     */
    var binding: AboutUsFragmentBinding? = null
    /**
     * Built in onCreate, before any view exists, so it is ready when getAppInfoResponse hands it
     * to the request callback.
     */
    var loader: Loader? = null
    /**
     * Assigned with an unchecked cast in onViewCreated, so hosting this fragment in any activity
     * other than MainActivity throws ClassCastException.
     */
    private var instanceActivity: MainActivity? = null
    private var dynamicMenu = false
    /**
     * Installed version name, compared case-insensitively with the server's version in the success
     * callback; if the package lookup throws, it keeps its initial value.
     */
    var version: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity is valid here because onCreate only runs after the fragment is attached.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = AboutUsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cast before initialize runs, because initialize reaches into the activity's binding to
        // hide its toolbar and lock the drawer.
        instanceActivity = activity as MainActivity
        dynamicMenu = resources.getBoolean(R.bool.dynamic_navigation_menu)
        initialize()
    }

    private fun initialize() {

        //Set status bar color
        requireActivity().window.apply {
            // Without this flag the window does not draw the system bar background, and the
            // statusBarColor set next would have no visible effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        try {
            // Flags 0 requests only the basic package info, which is enough to read versionName;
            // any failure is printed and leaves version unchanged.
            val pinfo = requireActivity().packageManager.getPackageInfoCompat(
                requireActivity().packageName,
                0
            )
            version = pinfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.customToolbar?.rlToolbar?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        // The activity toolbar is hidden because this layout brings its own toolbar; this method
        // never restores it or unlocks the drawer.
        instanceActivity?.binding?.toolbar?.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.about)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // LOCK_MODE_LOCKED_CLOSED keeps the navigation drawer shut and stops swipe gestures from
        // opening it while this screen is visible.
        instanceActivity?.binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.llFacebook!!.setOnClickListener(this)
        binding?.llWebsite!!.setOnClickListener(this)
        binding?.llYoutube!!.setOnClickListener(this)
        binding?.llInstagram!!.setOnClickListener(this)
        binding?.llLinkedin!!.setOnClickListener(this)
        binding?.llTwitter!!.setOnClickListener(this)
        binding?.llRate!!.setOnClickListener(this)
        binding?.llAppUpdate!!.setOnClickListener(this)
        binding?.llPrivacy!!.setOnClickListener(this)
        binding?.llShareApp!!.setOnClickListener(this)


        // The request starts last, after version is read, so the success callback compares against
        // the installed version rather than the initial value.
        getAppInfoResponse()

    }

    private fun getAppInfoResponse() {
        // Both ApiClient.get() and client2 are asserted non-null, so either being null throws
        // here, before any request is enqueued.
        val apiService = ApiClient.get()!!.client2!!.create(ApiInterface::class.java)
        val call: Call<List<AppInfoResponse>> =
            apiService.getAppInfoResponse(getString(R.string.app_info_endpoint), "android")
        call.enqueue(object : InternetRequest<List<AppInfoResponse>>(loader) {
            // Each failure callback wraps its work in try/catch, so an exception such as
            // requireActivity throwing after the fragment detaches is printed instead of crashing
            // the app.
            override fun onRequestFailure(call: Call<List<AppInfoResponse>>, throwable: Throwable) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "getAppInfoResponse: failure", throwable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<List<AppInfoResponse>>,
                response: Response<List<AppInfoResponse>>,
                e: Exception
            ) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "getAppInfoResponse: failure", e)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Covers responses that arrive but are not successful; it shows the same generic
            // snackbar but, unlike the two handlers above, logs nothing.
            override fun onUnsuccessfulRequest(call: Call<List<AppInfoResponse>>, response: Response<List<AppInfoResponse>>) {
                try {
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessfulRequest(
                call: Call<List<AppInfoResponse>>,
                response: Response<List<AppInfoResponse>>,
            ) {
                try {
                    Log.i(
                        TAG,
                        "getAppInfoResponse: [" + response.code() + "] " + Gson().toJson(response.body())
                    )
                    // Only the first list element is used. A null or empty body changes nothing,
                    // so the update row keeps its layout defaults.
                    if (response.body() != null && response.body()!!.isNotEmpty()) {
                        // Exact, case-insensitive string match, not a numeric ordering. Installed
                        // "2.3.1" against server "2.3.1" shows up to date; "2.3.0" or "2.4.0"
                        // against "2.3.1" both take the else branch and show need update.
                        if (version.equals(response.body()!![0].version, true)) {
                            binding?.textUpdateStatus!!.setText(R.string.up_to_date)
                            binding?.textUpdateStatus!!.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.thank_bg
                                )
                            )
                            binding?.textUpdateStatus!!.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.ic_icon_status_all_good
                                ),
                                null,
                                null,
                                null
                            )
                            binding?.imgArrow!!.setImageResource(R.drawable.ic_arrow_right_green)
                        } else {
                            binding?.textUpdateStatus!!.setText(R.string.need_update)
                            binding?.textUpdateStatus!!.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.error
                                )
                            )
                            binding?.textUpdateStatus!!.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    R.drawable.ic_icon_status_needs_attention
                                ),
                                null,
                                null,
                                null
                            )
                            binding?.imgArrow!!.setImageResource(R.drawable.ic_arrow_right_red)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onClick(v: View) {
        // Dispatches on view id, so each row registered in initialize needs a matching branch
        // here; a click on an unmatched id does nothing.
        when (v.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.llFacebook -> {
                try {
                    // The page path comes from a string resource, and getFacebookIntent may
                    // rewrite it for the native app. The try/catch swallows
                    // ActivityNotFoundException when nothing can handle the intent.
                    startActivity(getFacebookIntent("https://www.facebook.com/" + resources.getString(R.string.facebook_url)))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.llYoutube -> {
                watchYoutubeVideo()
            }
            R.id.llInstagram -> {
                openInstagram()
            }
            R.id.llTwitter -> {
                openTwitter()
            }
            R.id.llWebsite -> {
                openWebsite()
            }
            R.id.llLinkedin -> {
                openLinkedin()
            }
            R.id.llRate -> {
                openRateUs()
            }
            R.id.llAppUpdate -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, AppInfoFragment())
                    .addToBackStack("")
                    .commit()
            }
            R.id.llPrivacy -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, PrivacyPolicyFragment.newInstance(1))
                    .addToBackStack("")
                    .commit()
            }
            R.id.llShareApp -> {
                val sendIntent: Intent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://app.download.example/url/download"
                )
                sendIntent.type = "text/plain"

                // Starts the send intent directly, without a chooser, and with no try/catch around
                // it.
                startActivity(sendIntent)
            }
        }
    }


    /**
     * Returns a view intent for the page. If the Facebook app is installed and enabled, the web
     * URL is wrapped as the href of a fb scheme URI so the app opens it. Otherwise, including when
     * the lookup throws NameNotFoundException, the original web URI is kept.
     */
    private fun getFacebookIntent(url: String): Intent {
        val pm: PackageManager = requireActivity().packageManager
        var uri = Uri.parse(url)
        try {
            // API 33 added the ApplicationInfoFlags overload; older versions use the int-flag
            // overload, and both receive an empty flag set.
            val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getApplicationInfo(
                    "com.facebook.katana",
                    PackageManager.ApplicationInfoFlags.of(0L)
                )
            } else {
                pm.getApplicationInfo("com.facebook.katana", 0)
            }
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Intent(Intent.ACTION_VIEW, uri)
    }

    private fun openInstagram() {
        val uri = Uri.parse("http://instagram.com/_u/" + resources.getString(R.string.facebook_url))
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

        // Pinning the package means startActivity throws if Instagram is not installed, which
        // triggers the browser fallback below without the _u path segment.
        instagramIntent.setPackage("com.instagram.android")

        try {
            startActivity(instagramIntent)
        } catch (e: java.lang.Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + resources.getString(R.string.facebook_url))
                )
            )
        }
    }

    private fun openTwitter() {
        var intent: Intent
        try {
            val pm: PackageManager = requireActivity().packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The returned info is discarded; the call only serves as an installed check,
                // throwing NameNotFoundException so the catch switches to the web profile URL.
                pm.getApplicationInfo(
                    "com.twitter.android",
                    PackageManager.ApplicationInfoFlags.of(0L)
                )
            } else {
                pm.getApplicationInfo("com.twitter.android", 0)
            }
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("twitter://user?screen_name=" + resources.getString(R.string.facebook_url))
            )
            // NEW_TASK is added only for the in-app twitter scheme; the web fallback intent is
            // started without extra flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        } catch (e: Exception) {
            intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/" + resources.getString(R.string.facebook_url))
                )

        }
        startActivity(intent)
    }

    private fun watchYoutubeVideo() {
        // No package check or try/catch here, so the intent goes to whichever handler resolves it,
        // and startActivity throws if none exists.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/" + resources.getString(R.string.facebook_url))
            )
        )
    }

    private fun openWebsite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(R.string.website_url))
            )
        )
    }

    private fun openLinkedin() {
        val id = resources.getString(R.string.linkedIn_url)
        val uri = Uri.parse("linkedin://$id")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri

        val manager = requireActivity().packageManager
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, matching
        // what startActivity will resolve for this implicit intent.
        val list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        if (list.size == 0) // If LinkedIn App not found open in web browser
            // Only the data is swapped, so the same intent object opens the company page over http
            // with the same id.
            intent.data = Uri.parse("http://www.linkedin.com/company/$id")

        startActivity(intent)
    }

    private fun openRateUs() {
        val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, while NEW_DOCUMENT combined with
        // MULTIPLE_TASK opens it in its own task instead of on top of this app.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // The market scheme has no handler when no store app is installed, so this fallback
            // opens the same package's store page in a browser.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                )
            )
        }
    }
    override fun onResume() {
        // Reported on every resume, including returns from fragments pushed on top of this one, so
        // one visit can log several screen views.
        ShowToastMsg.sendScreenView(Constants.about_us, TAG)
        super.onResume()
    }
}
