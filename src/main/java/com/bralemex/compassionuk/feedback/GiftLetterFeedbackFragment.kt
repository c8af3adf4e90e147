/*
 * Collects a star rating and two free-text answers about the gift or letter tracker, then posts
 * them as a feedback incident. Tapping send runs submit, which checks the rating and both text
 * fields in turn and stops at the first failure. helpApi then gathers device, app version, login
 * and connectivity details, fetches a token, and only inside the token callback builds and
 * enqueues the request. The flag field is set by the secondary constructor and kept across
 * re-creation through the saved state. On send it picks gift or letter wording, and in the
 * teardown callbacks it picks which dismissal flag in Constants is set.
 */
package com.bralemex.compassionuk.feedback

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

class GiftLetterFeedbackFragment() : Fragment(), View.OnClickListener {

    var loader: Loader? = null
    /**
     * Holds the latest value reported by the rating bar listener; it is sent truncated to a whole
     * number, so 4.5 stars goes out as "4".
     */
    var rate: Float = 0.toFloat()

    var authentication = Authentication()
    /**
     * On send, 1 means gift and any other value means letter; in the teardown callbacks, 2 means
     * letter and any other value means gift.
     */
    var flag: Int = 0
    var deviceName = ""
    var version = ""
    private var platform: String = ""
    var internetConnectionStatus: String = ""

    var binding: HelpFragmentBinding? = null

    /**
     * The framework re-creates fragments through the no-arg constructor, so this value would be
     * lost on re-creation; onSaveInstanceState stores it and onCreate reads it back.
     */
    constructor(flag: Int) : this() {
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = Loader(requireActivity())
        // The current flag is the fallback, so a bundle without the key leaves it unchanged.
        savedInstanceState?.let { flag = it.getInt("flag", flag) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("flag", flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {

        val window = requireActivity().window  // in Fragment
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        // The back icon is swapped for a close icon; onClick pops the back stack when it is
        // tapped.
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.feedback)
        binding!!.customToolbar.imgBack.setOnClickListener(this)

        binding!!.textSend.setOnClickListener(this)
        // The listener is attached before the default is set, so setting 3 stars below also sets
        // rate to 3, and the zero-rating check in submit only fails if the user clears the stars.
        binding!!.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser -> rate = rating }
        binding!!.ratingBar.rating = 3f

        // Any exception is caught here, leaving version as an empty string if the package lookup
        // fails.
        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            version = pInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding!!.textLbl.text = "Help us to improve this new experience"
        binding!!.textImprove.text = "How could we improve it?"
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack ->
                requireActivity().supportFragmentManager.popBackStack()
            R.id.textSend -> {
                submit()
            }
        }
    }

    private fun submit() {
        // Each check passes its message string and context to ConditionValidation and returns on
        // failure, so helpApi runs only when the rating is non-zero and both text fields are
        // filled.
        if (!ConditionValidation.validateCondition(
                rate != 0f,
                getString(R.string.ratingEmpty),
                context
            )
        ) {
            return
        }
        if (!ConditionValidation.validateCondition(
                ConditionValidation.editTextNotEmpty(binding!!.edtLike),
                getString(R.string.whatDidYouLikeEmpty), context
            )
        ) {
            return
        }
        if (!ConditionValidation.validateCondition(
                ConditionValidation.editTextNotEmpty(binding!!.edtImprove),
                getString(R.string.improveAppEmpty), context
            )
        ) {
            return
        }
        helpApi()
    }

    private fun helpApi() {
        deviceName = Build.MODEL
        platform = "android"
        // These defaults describe a logged-out user and are sent unchanged when there is no
        // session.
        var isLogin = "Logout"
        var userName: String? = ""
        val deviceVersion = Build.VERSION.SDK_INT

        if (SessionManager(App.appContext!!).isUserLoggedIn()) {
            isLogin = "Login"
            userName = SessionManager(App.appContext!!).getString("user")
            // Falls back to the stored email when the user value is null or empty.
            if (userName == null || userName.isEmpty())
                userName = SessionManager(App.appContext!!).getString("email")
        }

        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                0
            )
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The cast of activity throws if the fragment is no longer attached.
        internetConnectionStatus =
            getConnectivityStatusString(activity as Context)

        // The loader starts before the token is fetched, and each request callback below stops it.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                var service = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                var type: String
                var tracker: String
                // Only flag 1 sends the gift type and tracker; any other value is sent as a letter.
                if (flag == 1) {
                    type = "Gift"
                    tracker = "Gift Tracker"
                } else {
                    type = "Letter"
                    tracker = "Letter Tracker"
                }
                // The arguments are positional and must follow the order of giftLetterFeedback;
                // the improvement text carries a block of device details appended after it.
                val call = service.giftLetterFeedback(
                    getString(R.string.profile_detail_endpoint),
                    getString(R.string.x_api_key),
                    SessionManager(requireActivity()).getString("contactid"),
                    type,
                    rate.toInt().toString(),
                    binding!!.edtLike.text.toString(),
                    binding!!.edtImprove.text.toString() + "\nDevice Name: $deviceName\n" +
                            "     Platform: Android" + "\n" + "     Version: $deviceVersion" +
                            "\n" + "     App Version: $version" + "\n" +
                            "     Login status: $isLogin" + "\n" +
                            "     Username or email: $userName" + "\n" +
                            "     Internet connection status: $internetConnectionStatus",
                    "Android",
                    version,
                    "CreateLetterGiftFBIncident",
                    tracker,
                    getString(R.string.api_key)

                )
                // InternetRequest is given the loader and routes the outcome to one of the four
                // overrides below.
                call.enqueue(object : InternetRequest<UploadPhotoModel>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        // Each handler is wrapped in try/catch because requireActivity and
                        // getString throw if the fragment has detached before the response
                        // arrives; such exceptions are only printed.
                        try {
                            loader!!.stop()
                            // Only a status of exactly 1 counts as success; any other status shows
                            // the server's message and keeps the form filled.
                            if (response.body()!!.status != null && response.body()!!.status == 1) {
                                binding!!.ratingBar.rating = 0f
                                binding!!.edtLike.setText("")
                                binding!!.edtImprove.setText("")
                                // The send time is formatted as day-month-year with 24-hour time
                                // and stored under the gift key when flag is 1, otherwise under
                                // the other key.
                                val currentTime = SimpleDateFormat(
                                    "dd-MM-yyyy HH:mm:ss",
                                    Locale.getDefault()
                                ).format(Calendar.getInstance().time)
                                if (flag == 1)
                                    SessionManager(App.appContext!!).setKey(
                                        "feedbackdategift",
                                        currentTime
                                    )
                                else
                                    SessionManager(App.appContext!!).setKey(
                                        "feedbackdatesbc",
                                        currentTime
                                    )


                                ShowToastMsg.showPositiveSnackBar(
                                    requireActivity(),
                                    getString(R.string.thankYouFeedback)
                                )
                                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
                            } else ShowToastMsg.showSnackBar(
                                requireActivity(),
                                response.body()!!.message
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // All three failure paths share the same handling: stop the loader and show
                    // the generic error message.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showSnackBar(
                                requireActivity(),
                                getString(R.string.went_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

            }
        })
    }

    private var call: Call<String?>? = null

    override fun onDetach() {
        super.onDetach()
        // The request is cancelled only if it has been executed, and the pending token request is
        // released through destroyCall.
        if (call != null && call!!.isExecuted)
            call!!.cancel()
        authentication.destroyCall()
        // The same dismissal assignment appears in onDetach, onDestroy and onDestroyView, so the
        // flag is set by whichever teardown callback runs first.
        if (flag == 2)
            Constants.letterFeedbackDismiss = true
        else
            Constants.giftFeedbackDismiss = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (flag == 2)
            Constants.letterFeedbackDismiss = true
        else
            Constants.giftFeedbackDismiss = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (flag == 2)
            Constants.letterFeedbackDismiss = true
        else
            Constants.giftFeedbackDismiss = true
    }

    override fun onResume() {
        // Reports the screen view before super.onResume, on every resume and not only the first.
        ShowToastMsg.sendScreenView(Constants.gift_letter_feedback, "GiftLetterFeedbackFragment")
        super.onResume()
    }

    companion object {
        /**
         * Internal codes returned by isNetworkAvailable and compared in
         * getConnectivityStatusString.
         */
        private var TYPE_WIFI = 1
        private var TYPE_MOBILE = 2
        private var TYPE_NOT_CONNECTED = 0
        /**
         * Maps the network code to the label sent in the message; a null context throws here
         * because of the non-null assertion.
         */
        fun getConnectivityStatusString(context: Context?): String {
            var status = ""
            val conn = isNetworkAvailable(context!!)
            if (conn == TYPE_WIFI) {
                status = "Wifi"
            } else if (conn == TYPE_MOBILE) {
                status = "Mobile data"
            } else if (conn == TYPE_NOT_CONNECTED) {
                status = "No Internet"
            }
            return status
        }

        private fun isNetworkAvailable(context: Context): Int {
            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var status = 0
            // Below API 23 the method does not query the system and reports not connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connMgr.activeNetwork
                // No active network yields no capabilities
                val capabilities = connMgr.getNetworkCapabilities(network)
                // Wi-Fi is checked before cellular, so a network that reports both transports is
                // labelled Wifi, and one with neither is counted as not connected.
                status =
                    if (capabilities == null) TYPE_NOT_CONNECTED
                    else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) TYPE_WIFI
                    else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) TYPE_MOBILE
                    else TYPE_NOT_CONNECTED
            } else {
                status = TYPE_NOT_CONNECTED
            }
            return status
        }
    }
}
