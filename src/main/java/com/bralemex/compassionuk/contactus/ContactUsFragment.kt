/*
 * Runs a contact-us screen. When the view is created it styles the status bar and its own toolbar,
 * hides the name and email form for logged-in users, and loads office-timing text in which one
 * 12-character line becomes a tappable dial link. Tapping send runs submit, which checks the
 * fields, builds a JSON body and hands it to contactUsApi. In onSuccessfulRequest the form is
 * cleared, HomeFragment is added and a thank-you snackbar is shown; every other callback shows a
 * generic error snackbar. loader is set in onCreate, and binding, instanceActivity and
 * sessionManager are set by onViewCreated; later code forces them non-null, so those lifecycle
 * steps must run before any click or callback.
 */
package com.bralemex.compassionuk.contactus

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.ContactUsFragmentBinding
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.ConditionValidation
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Response

/**
 * One onClick serves both the toolbar image and the send button, and picks the action by view id.
 */
class ContactUsFragment : Fragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView and then read with !!, so any access must happen while the view
     * exists.
     */
    var binding: ContactUsFragmentBinding? = null
    private var instanceActivity: MainActivity? = null
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    /**
     * deviceName, version and internetConnectionStatus are filled in again on each submit; version
     * keeps its last value, or "" on the first try, if the package lookup fails.
     */
    private var deviceName: String = ""
    /**
     * Set from the office-timing response and read only when the dial span is tapped, so the tap
     * always uses the latest response.
     */
    var number : String = ""
    private var platform: String = ""
    var version: String = ""
    private var internetConnectionStatus: String? = ""

    companion object {
        private val TAG = "ContactUsFragment"
        /**
         * Codes returned by isNetworkAvailable, which getConnectivityStatusString turns into
         * readable labels.
         */
        private var TYPE_NOT_CONNECTED = 0
        private var TYPE_WIFI = 1
        private var TYPE_MOBILE = 2

        //Get the Connectivity Status
        fun getConnectivityStatusString(context: Context?): String? {
            // The !! throws if context is null; submit passes the current activity.
            val conn = isNetworkAvailable(context!!)
            // isNetworkAvailable returns only these three codes, so one branch always replaces the
            // null.
            var status: String? = null
            if (conn == TYPE_WIFI) {
                status = "Wifi"
            } else if (conn == TYPE_MOBILE) {
                status = "Mobile data"
            } else if (conn == TYPE_NOT_CONNECTED) {
                status = "No Internet"
            }
            return status
        }

        // Check the type of the active internet connection
        private fun isNetworkAvailable(context: Context): Int {
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below API 23 this check is skipped and the result is always not connected.
            // Capabilities are null when there is no active network, which also gives not
            // connected. Wi-Fi is tested first, so a network with both transports reports Wifi.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    return TYPE_WIFI
                } else if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                    return TYPE_MOBILE
                }
            }
            return TYPE_NOT_CONNECTED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so that callAPI, which runs later from onViewCreated, can start it.
        loader = Loader(requireActivity())
        gson = gsonBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactUsFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not MainActivity; this fragment needs its
        // toolbar and drawer.
        instanceActivity = activity as MainActivity
        // Must be set before initialize, which reads the login state.
        sessionManager = SessionManager(requireActivity())
        initialize()
        callAPI()

    }


    private fun initialize() {
        // The window has to draw system bar backgrounds, or the statusBarColor set next has no
        // effect.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // Hides the activity toolbar so the fragment's custom toolbar replaces it; its back image
        // is turned into a hamburger that opens the drawer.
        instanceActivity?.binding?.toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.menu_icon_hamburger)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.contactUs)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Unlocked so the drawer opened from onClick, or by a swipe, can be used on this screen.
        instanceActivity?.binding?.drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        binding?.textSend!!.setOnClickListener(this)


        // Logged-in users get no name or email fields, because submit takes those values from the
        // session.
        if (sessionManager!!.isUserLoggedIn()) {
            binding?.llForm!!.visibility = View.GONE
        } else {
            binding?.llForm!!.visibility = View.VISIBLE
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                //Open the navigation drawer
                openDrawer()
            }
            R.id.textSend -> {
                //Validation for Contact us
                submit()
            }
        }

    }

    private fun contactUsApi(jsonObject: JsonObject) {

        // Logs the full body before sending.
        Log.i(TAG, "contactUsApi: " + " jsonObject ::" + Gson().toJson(jsonObject))
        // The same loader is passed to InternetRequest here, whereas callAPI's callbacks stop it
        // themselves.
        loader!!.start()
        val apiService: ApiInterface = ApiClient.get()!!.client1!!.create(
            ApiInterface::class.java
        )
        val call: Call<JsonObject> = apiService.getContactResponse(
            getString(R.string.contactus_endpoint),
            jsonObject
        )
        call.enqueue(object : InternetRequest<JsonObject>(loader) {
            override fun onSuccessfulRequest(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time the response arrives; the catch keeps that from crashing the app.
                try {
                    Log.i(
                        TAG,
                        "contactUsApi: [" + response.code() + "] " + Gson().toJson(response.body())
                    )
                    //Clear the form
                    binding?.edtFirstName!!.setText("")
                    binding?.edtLastname!!.setText("")
                    binding?.edtEmail!!.setText("")
                    binding?.edtQuestion!!.setText("")
                    // add rather than replace keeps this fragment under HomeFragment in
                    // content_frame, and no back-stack entry is made.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.content_frame, HomeFragment()).commit()
                    ShowToastMsg.showPositiveSnackBar(
                        requireActivity(),
                        getString(R.string.thankYouRequest)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    //Unsuccessful response
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestException(
                call: Call<JsonObject>,
                response: Response<JsonObject>,
                e: Exception
            ) {
                try {
                    //Exception while handling the response
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "contactUsApi: failure", e)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRequestFailure(call: Call<JsonObject>, t: Throwable) {
                try {
                    //Request failed
                    ShowToastMsg.showSnackBar(
                        requireActivity(),
                        getString(R.string.went_wrong)
                    )
                    Log.e(TAG, "contactUsApi: failure", t)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun callAPI() {
        // Started before the request; each of the four callbacks below stops it.
        loader!!.start()
        val apiService: ApiInterface = ApiClient.get()!!.client3!!.create(
            ApiInterface::class.java
        )
        // Besides the endpoint path, the call sends a fixed action name as its second argument.
        val call: Call<OfficeTimingModel> = apiService.getCUOfficeTiming(
            getString(R.string.office_timing_endpoint),"getCUKOfficeTimming"
        )
        call.enqueue(object : InternetRequest<OfficeTimingModel>() {
            override fun onSuccessfulRequest(
                call: Call<OfficeTimingModel>,
                response: Response<OfficeTimingModel>
            ) {
                loader!!.stop()
                // With a null body nothing changes and textNumber keeps its layout text.
                if (response.body() != null) {

                    val text = response.body()?.CUK_Office_Timming_Text1
                    // Look for the line holding the 12-character phone number
                    val numbers = text?.split("\n")!!
                    var b = false

                    // The first line whose trimmed length is 12 wins. number keeps the untrimmed
                    // line, surrounding spaces included. For example, in the lines "Hours" and
                    // "0123 456 789", the second one is picked.
                    for (i in numbers.indices) {
                        if (numbers[i].trim().length == 12) {
                            number = numbers[i]

                            b = true
                            break
                        } else
                            b = false
                    }
                    // If no line qualifies, both positions stay 0 and the span gets an empty range
                    // at the start.
                    var startPos = 0
                    var endPos = 0
                    if (b) {
                        // Both positions come from indexOf, which finds the first occurrence. For
                        // "Hours\n0123 456 789" that is start 6 and end 6 + 12 = 18.
                        startPos = startPosition(text!!, number)
                        endPos = endPosition(text, number)
                    }
                    val spannableString = SpannableString(response.body()!!.CUK_Office_Timming_Text1)
                    val myClickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call and needs no call permission.
                            intent.data = Uri.parse("tel:$number")
                            requireActivity().startActivity(intent)
                        }
                    }
                    //Set a ClickableSpan on the above spannableString
                    spannableString.setSpan(
                        myClickableSpan,
                        startPos,
                        endPos,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding?.textNumber!!.text = spannableString

                    //Use the following, to get the required click effect
                    binding?.textNumber!!.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            override fun onUnsuccessfulRequest(
                call: Call<OfficeTimingModel>,
                response: Response<OfficeTimingModel>
            ) {
                loader!!.stop()
            }

            override fun onRequestException(
                call: Call<OfficeTimingModel>,
                response: Response<OfficeTimingModel>,
                e: java.lang.Exception
            ) {
                loader!!.stop()
            }

            override fun onRequestFailure(call: Call<OfficeTimingModel>, t: Throwable) {
                loader!!.stop()
            }
        })

    }


    /**
     * Returns -1 if word is absent. That cannot happen here, because callAPI calls it only with a
     * line taken from the same sentence.
     */
    fun startPosition(sentence: String, word: String): Int {
        return sentence.indexOf(word)
    }

    /**
     * Calls indexOf again instead of using startPosition. If word were absent, the result would be
     * word.length - 1.
     */
    fun endPosition(sentence: String, word: String): Int {
        return sentence.indexOf(word) + word.length
    }

    fun openDrawer() {
        // Opens the start drawer only when it is closed, so repeated taps do nothing extra.
        if (!instanceActivity?.binding?.drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            instanceActivity?.binding?.drawerLayout!!.openDrawer(GravityCompat.START)
        }
    }

    override fun onResume() {
        // Reports a screen view on every resume, before super.onResume runs.
        ShowToastMsg.sendScreenView(
            Constants.contact_us,
            "ContactUsFragment"
        )
        super.onResume()
    }

    private fun submit() {
        // Device details are read at send time, so they reflect the state when the user taps send.
        deviceName = Build.MODEL
        platform = "android"
        val osVersion = Build.VERSION.SDK_INT
        try {
            val packageInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            // Any failure in the lookup leaves version as it was before this call.
            version = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Connectivity is also checked at send time, giving "Wifi", "Mobile data" or "No
        // Internet".
        internetConnectionStatus = ContactUsFragment.getConnectivityStatusString(activity)
        var firstname: String?
        var lastname: String?
        var emailId: String?
        var loginStatus:String
        var usernameOrEmail:String?
        val jsonObject = JsonObject()
        // Logged-in path: name and email come from the session, and only the question is checked.
        if (sessionManager!!.isUserLoggedIn()) {
            usernameOrEmail = sessionManager!!.getString("user")
            firstname = sessionManager!!.getString("firstname")
            lastname = sessionManager!!.getString("lastname")
            emailId = sessionManager!!.getString("email")
            loginStatus = "Login"

            // If the stored username is null or empty, the email is used as the username.
            if (usernameOrEmail == null || usernameOrEmail.isEmpty()) {
                usernameOrEmail = sessionManager!!.getString("email")
            }

            // A false result ends submit without sending any request.
            if (!ConditionValidation.validateCondition(
                    ConditionValidation.editTextNotEmpty(
                        binding?.edtQuestion!!
                    ), getString(R.string.questionEmpty), context
                )
            ) {
                return
            }
            try {
                // contactid is added only for logged-in users; guests send no such field.
                jsonObject.addProperty("contactid", sessionManager!!.getString("contactid"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Guest path: first name, last name, email presence, email format and question are
            // checked in that order, and the first failure ends submit.
            if (!ConditionValidation.validateCondition(
                    ConditionValidation.editTextNotEmpty(
                        binding?.edtFirstName!!
                    ), getString(R.string.firstNameEmpty), context
                )
            ) {
                return
            }
            if (!ConditionValidation.validateCondition(
                    ConditionValidation.editTextNotEmpty(
                        binding?.edtLastname!!
                    ), getString(R.string.lastNameEmpty), context
                )
            ) {
                return
            }
            if (!ConditionValidation.validateCondition(
                    ConditionValidation.editTextNotEmpty(
                        binding?.edtEmail!!
                    ), getString(R.string.emailEmpty), context
                )
            ) {
                return
            }


            if (!ConditionValidation.validateCondition(
                    ConditionValidation.isEmail(
                        binding?.edtEmail!!
                    ), getString(R.string.invalidEmail), context
                )
            ) {
                return
            }
            if (!ConditionValidation.validateCondition(
                    ConditionValidation.editTextNotEmpty(
                        binding?.edtQuestion!!
                    ), getString(R.string.questionEmpty), context
                )
            ) {
                return
            }


            // For guests, the typed email serves as both the username and the email.
            usernameOrEmail = binding?.edtEmail!!.text.toString()
            firstname = binding?.edtFirstName!!.text.toString()
            lastname = binding?.edtLastname!!.text.toString()
            emailId = binding?.edtEmail!!.text.toString()
            loginStatus = "Logout"
        }
        try {
            jsonObject.addProperty("firstname", firstname)
            jsonObject.addProperty("lastname", lastname)
            jsonObject.addProperty("email", emailId)
            // trimIndent strips the shared leading spaces. The first line is the user's question,
            // followed by labelled lines, for example "Version: 33" and "Login status: Logout".
            jsonObject.addProperty(
                "question", """
     ${binding?.edtQuestion!!.text}
     Device Name: $deviceName
     Platform: Android
     Version: $osVersion
     App Version: $version
     Login status: $loginStatus
     Username or email: $usernameOrEmail
     Internet connection status: $internetConnectionStatus
     """.trimIndent()
            )
            // subject and source are fixed values, the same for every request.
            jsonObject.addProperty("subject", "Enquiry from Mobile App")
            jsonObject.addProperty("source", "Android")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after every validation for the current login state has passed.
        contactUsApi(jsonObject)
    }

}
