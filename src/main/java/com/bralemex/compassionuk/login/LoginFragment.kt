/*
 * Runs a login screen. It fills the username and password fields from saved "remember me" values
 * and checks that both are non-empty. It then asks Authentication for a token, and inside that
 * callback it sends a login request carrying the credentials and the app version name. On a
 * success reply it copies the profile fields into SessionManager, pushes device, push-token and
 * analytics data, and writes the contact id to a file. It then clears the back stack and shows
 * either the notification preference screen or the home screen. The "checked", "username" and
 * "password" keys are written both by the checkbox listener in initialize and by submit, and
 * onDetach cancels any pending login call.
 */
package com.bralemex.compassionuk.login

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.activity.MainActivity
import com.bralemex.compassionuk.databinding.LoginFragmentBinding
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.notification.NotificationPreferenceFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SendDataToServer
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.io.File
import java.io.FileWriter
import java.util.HashMap
import retrofit2.Call
import retrofit2.Response

/**
 * Implements View.OnClickListener so that one onClick method handles the four clickable views
 * wired up in initialize.
 */
class LoginFragment : Fragment(), View.OnClickListener {
    companion object {
        private val TAG = "LoginFragment"
    }

    var sessionManager: SessionManager? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    /**
     * Name of the file that saveFile writes the contact id into after a successful login, inside
     * the app's external "Compassion" files directory.
     */
    var filename = "compassion.txt"
    var authentication = Authentication()
    /**
     * Filled in initialize from the package version name and sent with every login request; it
     * stays empty if the package lookup throws.
     */
    var version: String = ""

    /**
     * Set in onCreateView; later code reaches it with !!, so that code must only run while the
     * fragment's view exists.
     */
    var binding: LoginFragmentBinding? = null
    var loader: Loader? = null
    /**
     * Held in a field so that onDetach can cancel the request that loginApi enqueues.
     */
    private var call: Call<LoginResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loader needs the activity, so it is built here; loginApi starts it and hands it to
        // InternetRequest.
        loader = Loader(requireActivity())
        gson = gsonBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar!!.hide()

        // Created before initialize runs, because initialize reads the saved remember-me keys from
        // it.
        sessionManager = SessionManager(requireActivity())
        initialize()
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // The R.string.env value picks the label: "0" shows Development, "1" shows Staging, and
        // any other value hides the label.
        if (getString(R.string.env).equals("0", ignoreCase = true)) {
            binding?.textDevelopment!!.visibility = View.VISIBLE
            binding?.textDevelopment!!.text = "Development"
        } else if (getString(R.string.env).equals("1", ignoreCase = true)) {
            binding?.textDevelopment!!.visibility = View.VISIBLE
            binding?.textDevelopment!!.text = "Staging"
        } else {
            binding?.textDevelopment!!.visibility = View.GONE
        }

        binding!!.apply {

            imgBack.setOnClickListener(this@LoginFragment)
            textForgotUsername.setOnClickListener(this@LoginFragment)
            textForgotPassword.setOnClickListener(this@LoginFragment)
            textLogin.setOnClickListener(this@LoginFragment)
        }

        // The saved credentials are copied into the fields only when "checked" equals "true" (in
        // any case); a missing key leaves both fields empty.
        if (sessionManager?.getString("checked") != null) {
            if (sessionManager!!.getString("checked").equals("true", ignoreCase = true)) {
                binding?.chkRemember!!.isChecked = true
                binding?.chkRemember!!.setButtonDrawable(R.drawable.icon_login_remember_me_checked)
                binding?.edtUsername!!.setText(sessionManager!!.getString("username"))
                binding?.edtPassword!!.setText(sessionManager!!.getString("password"))
            }
        }
        // Ticking the box saves the field contents at that moment, so text typed afterwards is
        // stored only when submit writes the keys again. Unticking sets the saved username and
        // password to empty strings.
        binding?.chkRemember!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding?.chkRemember!!.setButtonDrawable(R.drawable.icon_login_remember_me_checked)
                sessionManager!!.setKey("checked", "true")
                sessionManager!!.setKey(
                    "username", binding?.edtUsername!!.text.toString()
                )
                sessionManager!!.setKey(
                    "password", binding?.edtPassword!!.text.toString()
                )
            } else {
                binding?.chkRemember!!.setButtonDrawable(R.drawable.icon_login_remember_me_unchecked)
                sessionManager!!.setKey("checked", "false")
                sessionManager!!.setKey("username", "")
                sessionManager!!.setKey("password", "")
            }
        }

        // Puts the cursor at the end of the text when a field gains focus
        val onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                val editText: EditText = view as EditText
                editText.setSelection(editText.text.length)
            }
        }
        binding!!.apply {

            edtUsername.onFocusChangeListener = onFocusChangeListener
            edtPassword.onFocusChangeListener = onFocusChangeListener
        }

        // A NameNotFoundException is only printed, which leaves version as the empty string.
        try {
            val pInfo: PackageInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName, 0
            )
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Dispatches on view id; ids not listed here do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> onBackClick()
            R.id.textForgotUsername -> {
                // The forgot screens replace content_frame and are added to the back stack, so
                // pressing back returns to this login screen.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content_frame, ForgotUsernameFragment())
                    .addToBackStack("")
                    .commit()
            }
            R.id.textForgotPassword -> {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content_frame, ForgotPasswordFragment())
                    .addToBackStack("")
                    .commit()
            }
            R.id.textLogin -> submit()
        }
    }

    /**
     * The loader is started before the token fetch, and the request is only built inside the
     * getNewToken callback. The received tokenkey is not passed to getLogin. Both env branches
     * send the same arguments; env "0" only adds a debug log line.
     */
    private fun loginApi(username: String, pwd: String) {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(tokenkey: String?) {
                call = if (getString(R.string.env).equals("0", ignoreCase = true)) {
                    Log.d("myTag", "devMode : $version")

                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java).getLogin(
                        getString(R.string.login_endpoint),
                        getString(R.string.x_api_key),
                        "Android",
                        username,
                        pwd,
                        version,
                        "login"
                    )
                } else {
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java).getLogin(
                        getString(R.string.login_endpoint),
                        getString(R.string.x_api_key),
                        "Android",
                        username,
                        pwd,
                        version,
                        "login"
                    )
                }
                // The anonymous InternetRequest receives the loader. isSuccess decides what counts
                // as a successful reply for the four callbacks below.
                call!!.enqueue(object : InternetRequest<LoginResponse?>(loader) {
                    override fun isSuccess(
                        call: Call<LoginResponse?>,
                        response: Response<LoginResponse?>
                    ): Boolean {
                        // Success needs an HTTP 2xx code and an error field equal to "0" (ignoring
                        // case). For example, a 200 reply with error "1" is not treated as a
                        // success.
                        return (response.isSuccessful && response.body()!!.error.equals(
                            "0",
                            ignoreCase = true
                        ))
                    }

                    override fun onSuccessfulRequest(
                        call: Call<LoginResponse?>,
                        response: Response<LoginResponse?>
                    ) {
                        try {
                            Log.i(
                                TAG,
                                "loginApi: [${response.code()}]"
                            )
                            // Everything below runs only when a body exists. Any exception is
                            // caught at the end, so session keys written before a failure stay
                            // written.
                            response.body()?.let {
                                val android_id = Settings.Secure.getString(
                                    requireActivity().contentResolver,
                                    Settings.Secure.ANDROID_ID
                                )
                                val firebaseToken = sessionManager!!.getString("firebaseId")
                                SendDataToServer.sendDeviceId(
                                    it.contactid!!, firebaseToken, android_id!!
                                )
                                // Clears the stored "homedata" value before the new user's profile
                                // fields are saved.
                                sessionManager!!.setKey("homedata", "")
                                sessionManager!!.setKey("userid", it.userid)
                                sessionManager!!.setKey("titleid", it.titleid)
                                sessionManager!!.setKey("firstname", it.firstname)
                                sessionManager!!.setKey("lastname", it.lastname)
                                sessionManager!!.setKey("yearofbirth", it.yearofbirth)
                                sessionManager!!.setKey("email", it.email)
                                sessionManager!!.setKey("status", it.status)
                                sessionManager!!.setKey("contactid", it.contactid)
                                sessionManager!!.setKey("activation", it.activation)
                                sessionManager!!.setKey("mobilephone", it.mobilephone)
                                sessionManager!!.setKey("country", it.country)
                                sessionManager!!.setKey("town", it.town)
                                sessionManager!!.setKey("profileImage", it.photo)
                                sessionManager!!.setKey("webacctoken", it.webacctoken)
                                sessionManager!!.setKey("isLoggedIn", "true")
                                sessionManager!!.clearGift()

                                pushClevertapData(it)

                                // A null lastLogOffTime is stored as an empty string, so the key
                                // always holds a string after login.
                                if (it.lastLogOffTime == null) {
                                    sessionManager!!.setKey("lastLogOffTime", "")
                                } else {
                                    sessionManager!!.setKey("lastLogOffTime", it.lastLogOffTime)
                                }
                                sessionManager!!.setKey("isLoggedIn", "true")
                                (requireActivity() as MainActivity).drawerHeader()
                                Constants.giftFeedbackDismiss = false
                                Constants.letterFeedbackDismiss = false
                                // Saves the contact id to the external file; a failure there is
                                // printed and does not stop the navigation below.
                                saveFile(filename, it.contactid)

                                // The token arrives asynchronously. It is pushed together with the
                                // logged-in state read from a fresh SessionManager, and
                                // "isLoggedIn" was already set to "true" above.
                                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                                    App.cleverTapDefaultInstance!!.pushFcmRegistrationId(
                                        token, SessionManager(App.appContext!!).isUserLoggedIn()
                                    )
                                }

                                // Pops every back stack entry, including the login and forgot
                                // screens, so pressing back after login cannot return to them.
                                requireActivity().supportFragmentManager.popBackStack(
                                    null,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )

                                val notiPref = sessionManager!!.getString("notiPref")
                                // A null or empty "notiPref" opens
                                // NotificationPreferenceFragment(1). Otherwise "loadLocalData" is
                                // set to false and HomeFragment(true) opens with a fade animation.
                                if (notiPref.isNullOrEmpty()) {
                                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                        .replace(
                                            R.id.content_frame,
                                            NotificationPreferenceFragment(1)
                                        )
                                        .commit()
                                } else {
                                    SessionManager(App.appContext!!).setBoolean(
                                        "loadLocalData", false
                                    )
                                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                                        .setCustomAnimations(
                                            R.anim.anim_fade_in, R.anim.anim_fade_out
                                        )
                                        .replace(R.id.content_frame, HomeFragment(true))
                                        .commit()
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Shows the body's error text, or the generic went_wrong message when the body
                    // or its error field is null.
                    override fun onUnsuccessfulRequest(
                        call: Call<LoginResponse?>, response: Response<LoginResponse?>
                    ) {
                        try {
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                response.body()?.error ?: getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A thrown exception while handling the reply gets the generic message, and
                    // the exception is logged under TAG.
                    override fun onRequestException(
                        call: Call<LoginResponse?>, response: Response<LoginResponse?>, ex: Exception
                    ) {
                        try {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                            Log.e(TAG, "loginApi: failure", ex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network-level failures get the same generic message and log line as
                    // onRequestException.
                    override fun onRequestFailure(call: Call<LoginResponse?>, ex: Throwable) {
                        try {
                            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.went_wrong))
                            Log.e(TAG, "loginApi: failure", ex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

            }
        })
    }

    /**
     * Adds each of Identity, Name and Photo to the profile map only when its source field is
     * non-null and non-empty. For example, contactid "" with firstname "Ann" gives a map holding
     * only Name. contactid and firstname are also passed to MoEAnalyticsHelper, and pushProfile is
     * skipped when the instance is null.
     */
    internal fun pushClevertapData(data: LoginResponse) {


        val profileUpdate = HashMap<String, Any>()

        if (!data.contactid.isNullOrEmpty()) {
            Log.d(TAG, "pushClevertapData: ${data.contactid}")
            profileUpdate["Identity"] = data.contactid.toString()
            MoEAnalyticsHelper.setUniqueId(requireActivity(), data.contactid.toString())
        }
        if (!data.firstname.isNullOrEmpty()) {
            profileUpdate["Name"] = data.firstname.toString()
            MoEAnalyticsHelper.setFirstName(requireActivity(), data.firstname.toString())
        }
        if (!data.photo.isNullOrEmpty()) {
            profileUpdate["Photo"] = data.photo.toString()
        }
        App.cleverTapDefaultInstance?.pushProfile(profileUpdate)
    }

    /**
     * FileWriter truncates any existing file, so each login replaces the previous content. use
     * closes the writer even if write throws, and any exception is only printed.
     */
    fun saveFile(file: String?, text: String?) {
        try {
            val file = File(requireActivity().getExternalFilesDir("Compassion"), file)
            val writer = FileWriter(file)
            writer.use { it.write(text) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The username is checked first, so at most one snackbar appears per tap. The remember-me keys
     * are rewritten with the current text whatever the listener stored earlier. "user" is always
     * saved, whether or not the box is ticked.
     */
    fun submit() {
        if (!validateUsername()) return
        if (!validatePwd()) return
        if (binding?.chkRemember!!.isChecked) {
            sessionManager!!.setKey("checked", "true")
            sessionManager!!.setKey(
                "username", binding?.edtUsername!!.text.toString()
            )
            sessionManager!!.setKey(
                "password", binding?.edtPassword!!.text.toString()
            )
        } else {
            sessionManager!!.setKey("checked", "false")
            sessionManager!!.setKey("username", "")
            sessionManager!!.setKey("password", "")
        }
        sessionManager!!.setKey("user", binding?.edtUsername!!.text.toString())
        loginApi(
            binding?.edtUsername!!.text.toString(),
            binding?.edtPassword!!.text.toString()
        )
    }

    /**
     * Checks only for emptiness; a username of a single space passes.
     */
    private fun validateUsername(): Boolean {
        if (binding?.edtUsername!!.text.toString().isEmpty()) {
            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.usernameEmpty))
            return false
        }
        return true
    }

    /**
     * Like validateUsername, rejects only an empty password, showing the passwordEmpty message.
     */
    private fun validatePwd(): Boolean {
        if (binding?.edtPassword!!.text.toString().isEmpty()) {
            ShowToastMsg.showSnackBar(requireActivity(), getString(R.string.passwordEmpty))
            return false
        }
        return true
    }

    /**
     * The call is cancelled only when it exists and has already been executed. The token request
     * in Authentication is released through destroyCall.
     */
    override fun onDetach() {
        super.onDetach()
        if (call != null) {
            if (call!!.isExecuted) call!!.cancel()
        }
        authentication.destroyCall()
    }

    override fun onResume() {
        // Reports the screen view under Constants.login each time the fragment resumes.
        ShowToastMsg.sendScreenView(Constants.login, "LoginFragment")
        super.onResume()
    }

    /**
     * Whatever the back stack count, clears the whole stack and replaces content_frame with a new
     * HomeFragment.
     */
    fun onBackClick() {
        if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
            requireActivity().supportFragmentManager.popBackStack(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, HomeFragment()).commit()
        } else {
            requireActivity().supportFragmentManager.popBackStack(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, HomeFragment()).commit()
        }
    }

}
