/*
 * Shows a feedback form with a star rating and two text boxes, and sends it to one of two server
 * endpoints chosen by flag. While the form is open, the host activity's toolbar is hidden and its
 * drawer is locked. initialize sets this up from onViewCreated. On send, submit checks the rating
 * and both boxes, then routes flag 4 to callFeedbackApi and every other value to helpApi. Both
 * methods add device, app version, login and connection details to the improvement text, start the
 * loader, ask Authentication for a token and enqueue the request inside that callback.
 */
package com.bralemex.compassionuk.feedback

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.HelpFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.ConditionValidation
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call
import retrofit2.Response

class HelpFragment() : Fragment(), View.OnClickListener {
    var loader: Loader? = null
    private var instanceActivity: MainActivity? = null
    /**
     * Rating taken from the bar through its change listener. It is sent as its whole part, so 4.5
     * goes out as "4", and a value of 0 stops submit.
     */
    var rate = 0f
    /**
     * Selects wording and endpoint: 1 or 2 show the welcome texts, 4 routes to callFeedbackApi, 3
     * marks home feedback in helpApi and 0 marks normal feedback.
     */
    var flag = 0
    /**
     * Holds only the helpApi request, which lets onDetach cancel it; the departure feedback call
     * is a local and is not kept here.
     */
    private var call: Call<String>? = null
    var authentication = Authentication()
    var deviceName: String = ""
    private var platform: String = ""
    var internetConnectionStatus: String = ""
    var binding: HelpFragmentBinding? = null
    /**
     * App versionName; it stays "" until a package lookup succeeds.
     */
    var version = ""

    /**
     * flag is kept in the saved instance state, so a fragment the framework recreates through the
     * empty constructor gets it back.
     */
    constructor(flag: Int) : this() {
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        // A saved flag overrides the constructor value; if the bundle has no "flag" key, the
        // current value is used as the default.
        savedInstanceState?.let { flag = it.getInt("flag", flag) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("flag", flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = HelpFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be MainActivity, because initialize changes that
        // activity's toolbar and drawer.
        instanceActivity = activity as MainActivity
        initialize()
    }

    private fun initialize() {

        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        }
        // The activity toolbar is hidden and the drawer is locked closed, so only this fragment's
        // own toolbar, with its close button, is usable.
        instanceActivity?.binding?.toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.button_close_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.feedback)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        instanceActivity?.binding?.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding?.textSend!!.setOnClickListener(this)
        // The listener is attached before the default is set, and programmatic rating changes also
        // reach it, so rate starts at 3 without any touch.
        binding?.ratingBar!!.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ -> rate = rating }
        binding?.ratingBar!!.rating = 3f
        // Any exception leaves version unchanged; both API methods read it again before sending.
        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            version = pInfo.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Flags 1 and 2 get the welcome-journey wording; every other flag, including 3 and 4, gets
        // the general wording.
        if (flag == 1 || flag == 2) {
         binding?.textLbl!!.setText(R.string.rate_our_new_digital_welcome_to_compassion)
         binding?.textImprove!!.setText(R.string.how_could_we_improve_experience)
        } else {
         binding?.textLbl!!.setText(R.string.help_us_improve)
         binding?.textImprove!!.setText(R.string.how_could_we_improve)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.textSend -> submit()
        }
    }

    private fun submit() {
        // The three checks each carry their own message string, and && runs a later check only
        // when the earlier ones pass. For example, an empty like box stops the chain before the
        // improve box is checked.
        if ((ConditionValidation.validateCondition(
                rate != 0f, getString(R.string.ratingEmpty), context
            )) && ConditionValidation.validateCondition(
                ConditionValidation.editTextNotEmpty(
                    binding?.edtLike!!
                ), getString(R.string.whatDidYouLikeEmpty), context
            ) && (ConditionValidation.validateCondition(
                ConditionValidation.editTextNotEmpty(
                    binding?.edtImprove!!
                ), getString(R.string.improveAppEmpty), context
            ))

        ) {
            if (flag == 4) {
                callFeedbackApi()
            } else {
                helpApi()
            }
        }
    }

    private fun callFeedbackApi() {
        // Logged-out users keep userName "" and isLogin "Logout". Logged-in users send "user", or
        // "email" when "user" is null or empty.
        deviceName = Build.MODEL
        platform = "android"
        var isLogin = "Logout"
        var userName: String? = ""
        val deviceVersion = Build.VERSION.SDK_INT
        if (SessionManager(App.appContext!!).isUserLoggedIn()) {
            isLogin = "Login"
            userName = SessionManager(App.appContext!!).getString("user")
            if (userName.isNullOrEmpty()) {
                userName = SessionManager(App.appContext!!).getString("email")
            }
        }
        try {
            val pInfo = requireActivity().getPackageManager()
                .getPackageInfo(requireActivity().getPackageName(), 0)
            version = pInfo.versionName!!

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Passes the host activity, which must be attached because getConnectivityStatusString
        // requires a non-null context.
        internetConnectionStatus = getConnectivityStatusString(activity)
        loader!!.start()
        // The request is built only inside the token callback, so it goes out after Authentication
        // supplies a token.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface: ApiInterface? = ApiClient.get()?.client7?.create(
                    ApiInterface::class.java
                )
                // The token is not sent on this path. The call carries the two key strings from
                // resources, the session contact id and fixed journey and action names. The
                // improvement text gains lines such as "Device Name: <model>", "Platform:
                // Android", "Login status: Login" and "Internet connection status: Wifi".
                val call: Call<ProfileDetailModel> = apiInterface!!.departureFeedback(
                    getString(R.string.profile_detail_endpoint), getString(R.string.x_api_key), version,
                    "Departure Journey", binding?.edtImprove!!.text.toString() + "\n" + "Device Name: " + deviceName + "\n" + "Platform: Android" + "\n" + "Version: " + deviceVersion + "\n" + "App Version: " + version + "\n" + "Login status: " + isLogin + "\n" + "Username or email: " + userName + "\n" + "Internet connection status: " + internetConnectionStatus,
                    binding?.edtLike!!.text.toString(), "Android", rate.toInt().toString(),
                    "Departure", SessionManager(App.appContext!!).getString("contactid"),
                    "CreateDepartureFeedbackIncident", getString(R.string.api_key)
                )
                call.enqueue(object : InternetRequest<ProfileDetailModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<ProfileDetailModel>, response: Response<ProfileDetailModel>
                    ) {
                        try {
                            // Clearing the form also drives rate back to 0 through the listener,
                            // and the fragment is then popped regardless of flag.
                            loader!!.stop()
                            binding?.ratingBar!!.rating = 0f
                            binding?.edtLike!!.setText("")
                            binding?.edtImprove!!.setText("")
                            ShowToastMsg.showPositiveSnackBar(
                                requireActivity(), getString(R.string.thankYouFeedback)
                            )
                            (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Only the loader is stopped here; unlike helpApi, no error message is shown,
                    // so the entered text stays for another try.
                    override fun onUnsuccessfulRequest(
                        call: Call<ProfileDetailModel>,
                        response: Response<ProfileDetailModel>
                    ) {
                        try {
                            loader!!.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<ProfileDetailModel>,
                        response: Response<ProfileDetailModel>, e: Exception
                    ) {
                        try {
                            loader!!.stop()
                            Log.e(TAG, "homeMainApi: failure", e)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(
                        call: Call<ProfileDetailModel>, t: Throwable
                    ) {
                        try {
                            loader!!.stop()
                            Log.e(TAG, "homeMainApi: failure", t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    private fun helpApi() {
        deviceName = Build.MODEL
        platform = "android"
        var isLogin = "Logout"
        var userName: String? = ""
        val deviceVersion = Build.VERSION.SDK_INT
        if (SessionManager(App.appContext!!).isUserLoggedIn()) {
            isLogin = "Login"
            userName = SessionManager(App.appContext!!).getString("user")
            if (userName.isNullOrEmpty()) {
                userName = SessionManager(App.appContext!!).getString("email")
            }
        }
        try {
            val pInfo = requireActivity().getPackageManager()
                .getPackageInfo(requireActivity().getPackageName(), 0)
            version = pInfo.versionName!!

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        internetConnectionStatus = getConnectivityStatusString(activity)
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // The mapping goes 0 → "normal" with an empty subject, 3 → "home", and 1, 2 or any
                // other non-zero value → "welcome". Flag 3 first takes the welcome values and is
                // then overwritten by the second if.
                var type = ""
                var subject = ""
                if (flag != 0) {
                    type = "welcome"
                    subject = "Welcome Joruney"
                } else {
                    type = "normal"
                }
                if (flag == 3) {
                    type = "home"
                    subject = "Home/Hub Feedback"
                }
                val api: ApiInterface? = ApiClient.get()?.client3?.create(
                    ApiInterface::class.java
                )
                // Unlike the departure path, this one sends the token as a Bearer header and the
                // session contact id read through the activity.
                call = api!!.helpResponse(
                    getString(R.string.help_endpoint),
                    "Bearer " + token,
                    SessionManager(requireActivity()).getString("contactid"),
                    rate.toInt().toString(),
                    binding?.edtLike!!.text.toString(),
                    binding?.edtImprove!!.text.toString()
                            + "\n" + "Device Name: " + deviceName
                            + "\n" + "Platform: Android" + "\nVersion: " + deviceVersion
                            + "\n" + "App Version: " + version + "\n" + "Login status: " + isLogin
                            + "\n" + "Username or email: " + userName
                            + "\n" + "Internet connection status: " + internetConnectionStatus,
                    "Android", version, type, subject, "feedbackform"
                )

                // The loader is handed to InternetRequest as well, and every handler below also
                // stops it itself.
                call!!.enqueue(object : InternetRequest<String>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<String>, response: Response<String>
                    ) {
                        try {
                            loader!!.stop()
                            binding?.ratingBar!!.rating = 0f
                            binding?.edtLike!!.setText("")
                            binding?.edtImprove!!.setText("")
                            ShowToastMsg.showPositiveSnackBar(
                                requireActivity(), getString(R.string.thankYouFeedback)
                            )
                            // After a welcome-flow submission the fragment closes. Other flags
                            // stay on screen with the form cleared and rate reset to 0.
                            if (flag == 1 || flag == 2) (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Each of the three error handlers stops the loader and shows the same
                    // went_wrong snackbar; they differ only in what is logged.
                    override fun onUnsuccessfulRequest(
                        call: Call<String>,
                        response: Response<String>
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(), getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<String>, response: Response<String>, e: Exception
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(), getString(R.string.went_wrong)
                            )
                            Log.e(TAG, "helpApi: failure", e)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<String>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(), getString(R.string.went_wrong)
                            )
                            // Only the request is logged here, not the throwable.
                            Log.e(TAG, "helpApi: failure " + call.request())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // isExecuted is true once the call has been enqueued, so a request still in flight is
        // cancelled when the fragment leaves its activity.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        // The token request is also dropped, so a pending getToken callback does not go on to
        // build a request after detach.
        authentication.destroyCall()
    }

    override fun onResume() {
        // A screen view is reported on every resume, including when the fragment returns from the
        // back stack.
        ShowToastMsg.sendScreenView(Constants.help, "HelpFragment")
        super.onResume()
    }

    companion object {
        internal const val TAG = "HelpFragment"

        private const val TYPE_WIFI = 1
        private const val TYPE_MOBILE = 2
        private const val TYPE_NOT_CONNECTED = 0

        /**
         * Maps the code from isNetworkAvailable to the text placed in the feedback body. Since
         * only the three constants are returned, status never stays "".
         */
        fun getConnectivityStatusString(context: Context?): String {
            var status = ""
            val conn = isNetworkAvailable(context!!)
            when (conn) {
                TYPE_WIFI -> status = "Wifi"
                TYPE_MOBILE -> status = "Mobile data"
                TYPE_NOT_CONNECTED -> status = "No Internet"
            }
            return status
        }

        private fun isNetworkAvailable(context: Context): Int {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork and getNetworkCapabilities exist from API 23 (M) onward.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // No active network means there are no capabilities to inspect
                if (capabilities == null) {
                    TYPE_NOT_CONNECTED
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    TYPE_WIFI
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    TYPE_MOBILE
                } else {
                    TYPE_NOT_CONNECTED
                }
            } else {
                // Below API 23, the method always reports no connection.
                TYPE_NOT_CONNECTED
            }
        }
    }
}
