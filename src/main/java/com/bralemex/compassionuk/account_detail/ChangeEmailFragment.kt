/*
 * Lets the user replace their account email. It shows the current address from the profile passed
 * in, checks a new address and its repeat, then sends both to the server through a call that waits
 * for a token. A click on submit runs submit, then validate, then updateApi, then the getToken
 * callback, then a Retrofit request. When that request succeeds, the shared profile object gets
 * the new email and openThankYouDialog closes the screen, asks the caller to refresh and shows a
 * short confirmation. The fields binding, body, loader, sessionManager and version are set during
 * setup and read later by the request code.
 */
package com.bralemex.compassionuk.account_detail

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ChangeEmailFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg.sendScreenView
import com.bralemex.compassionuk.utils.ShowToastMsg.showSnackBar
import com.bralemex.compassionuk.utils.ShowToastMsg.showToast
import com.google.gson.Gson
import android.util.Log
import retrofit2.Call
import retrofit2.Response

class ChangeEmailFragment() : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! everywhere, so every method that touches it must run
     * after the view exists.
     */
    var binding: ChangeEmailFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var authentication: Authentication = Authentication()
    /**
     * Filled from the package info in initialize. If that lookup throws, it stays empty and the
     * server receives just "Android ".
     */
    var version: String = ""
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    /**
     * The caller's profile object. Its email is shown as the current address, compared against in
     * validate and sent as the old email. After a successful update it is overwritten in place, so
     * the caller's copy changes too.
     */
    var body: ProfileDetailModel? = null
    /**
     * Called with true once the server confirms the change, so the caller can reload its data.
     */
    var refreshInterface: RefreshInterface? = null

    companion object {
        private val TAG = "ChangeEmailFragment"
        /**
         * Both values are kept as plain properties, not in the arguments Bundle. The rest of the
         * fragment guards body with null checks or ?., and refreshInterface with ?.
         */
        fun newInstance(
            body: ProfileDetailModel?,
            refreshInterface: RefreshInterface?
        ): ChangeEmailFragment {
            val fragment = ChangeEmailFragment()
            fragment.body = body
            fragment.refreshInterface = refreshInterface
            return fragment
        }
    }

    /**
     * The helpers are built here because requireActivity needs the fragment to be attached.
     * updateApi later depends on both, using !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChangeEmailFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
    }

    /**
     * Hides the host activity's toolbar and locks its drawer closed, and shows this fragment's own
     * toolbar with a back arrow instead. The !! on toolbar and drawer means the host layout must
     * contain R.id.toolbar and R.id.drawer_layout.
     */
    private fun initialize() {
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        try {
            // Any failure here is caught and printed, and version keeps its previous value.
            val pInfo = requireActivity().packageManager.getPackageInfoCompat(requireActivity().packageName, 0)
            version = pInfo.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        toolbar = requireActivity().findViewById<View>(R.id.toolbar) as Toolbar?
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        drawer = requireActivity().findViewById<View>(R.id.drawer_layout) as DrawerLayout?
        toolbar!!.visibility = View.GONE

        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.emailAddress)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding!!.textSubmit.setOnClickListener(this@ChangeEmailFragment)
        // The current address is shown only when a profile was passed in. Otherwise the label
        // keeps its layout text.
        if (body != null) {
            binding!!.textEmail.text = CommonHelper.checkString(body!!.email)
        }
    }

    /**
     * One listener serves both the toolbar's back image and the submit button, told apart by view
     * id. Back simply pops this fragment off the stack.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            R.id.textSubmit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // validate has already set the message text and red border for the first failing field.
        // This method only switches the error label's visibility.
        val isValid: Boolean = validate()
        if (!isValid) {
            binding!!.textError.visibility = View.VISIBLE
            return
        }
        binding!!.textError.visibility = View.GONE

        updateApi()
    }

    private fun validate(): Boolean {
        binding!!.rlEmail.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
        binding!!.rlConfirm.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
        if (binding!!.edtEmail.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding!!.rlEmail.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding!!.textError.setText(R.string.enter_new_email_address)
            return false
        }
        if (!binding!!.edtEmail.text.toString()
                .trim { it <= ' ' }.isValidEmail()
        ) {
            binding!!.rlEmail.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding!!.textError.setText(R.string.invalidEmail)
            return false
        }
        // If body is null, equals(null) is false, so this check passes.
        if (binding!!.edtEmail.text.toString()
                .trim { it <= ' ' }.equals(body?.email, ignoreCase = true)
        ) {
            binding!!.rlEmail.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding!!.textError.setText(R.string.email_already)
            return false
        }



        if (binding!!.edtConfirmEmail.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding!!.rlConfirm.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding!!.textError.setText(R.string.repeat_new_address)
            return false
        }
        if (!binding!!.edtConfirmEmail.text.toString()
                .trim { it <= ' ' }.isValidEmail()
        ) {
            binding!!.rlConfirm.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding!!.textError.setText(R.string.invalidEmail)
            return false
        }

        if (binding!!.edtEmail.text.toString().trim { it <= ' ' } != binding!!.edtConfirmEmail.text.toString()
                .trim { it <= ' ' }
        ) {
            binding!!.rlConfirm.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding!!.textError.setText(R.string.sorry_these_email_addresses_don_t_match)
            return false
        }
        return true
    }


    /**
     * Uses Android's built-in EMAIL_ADDRESS pattern, which must match the whole string.
     */
    private fun String.isValidEmail(): Boolean {
        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    private fun updateApi() {
        // The loader starts before the token request. It is stopped only inside the four request
        // callbacks below.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiInterface = ApiClient.get()!!
                    .client7!!.create(ApiInterface::class.java)
                // Sends the session's contact id, the profile's username and old email, the new
                // and repeated addresses (both trimmed), a fixed action name and a client string
                // built from version.
                val call = apiInterface.updateEmail(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    CommonHelper.checkString(body?.username),
                    CommonHelper.checkString(body?.email),
                    binding!!.edtEmail.text.toString()
                        .trim { it <= ' ' },
                    binding!!.edtConfirmEmail.text.toString()
                        .trim { it <= ' ' },
                    "updateEmailPhone",
                    "Android $version",
                    getString(R.string.api_key)
                )
                // InternetRequest is given the loader and passes each outcome to one of the four
                // overrides below.
                call.enqueue(object : InternetRequest<UploadPhotoModel>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            Log.e(
                                TAG,
                                "Profile Detail: [" + response.code() + "] " + Gson().toJson(
                                    response.body()
                                )
                            )
                            // If the response body is null, the loader just stops and the user
                            // sees nothing more.
                            if (response.body() != null) {
                                val uploadPhotoModel: UploadPhotoModel? = response.body()
                                // Success needs both status 1 and a responceCode of "200",
                                // compared without case. Any other combination shows the server's
                                // message in a snackbar.
                                if (uploadPhotoModel!!.status != null && uploadPhotoModel.status == 1) {
                                    if (uploadPhotoModel.responceCode.equals("200", ignoreCase = true)) {
                                        if (body != null) {
                                            // The new address is written into the shared profile
                                            // before the dialog opens, so the refreshed caller
                                            // sees it.
                                            body!!.email =
                                                binding!!.edtEmail.text.toString().trim { it <= ' ' }
                                        }
                                        openThankYouDialog()
                                    } else {
                                        showSnackBar(
                                            requireActivity(),
                                            uploadPhotoModel.message
                                        )
                                    }
                                } else {
                                    showSnackBar(requireActivity(), uploadPhotoModel.message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Each of the three error paths stops the loader and shows the same generic
                    // toast. The try block catches the exception resources throws if the fragment
                    // has already been detached.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            showToast(
                                context, resources
                                    .getString(R.string.went_wrong)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: java.lang.Exception
                    ) {
                        try {
                            loader!!.stop()
                            Log.e(TAG, "homeMainApi: failure", e)
                            showToast(
                                context, resources
                                    .getString(R.string.went_wrong)
                            )
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(
                        call: Call<UploadPhotoModel>,
                        t: Throwable
                    ) {
                        try {
                            loader!!.stop()
                            Log.e(TAG, "homeMainApi: failure", t)
                            showToast(
                                context, resources
                                    .getString(R.string.went_wrong)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    // Vibrates, closes this screen and briefly shows a thank-you dialog
    fun openThankYouDialog() {
        try {
            val v: Vibrator
            // Android 12 (API 31) and later get the vibrator through VibratorManager. Older
            // versions use the VIBRATOR_SERVICE directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    requireActivity()
                        .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                v = vibratorManager.defaultVibrator
            } else {
                v = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // Vibrate for 500 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VibrationEffect needs API 26 or later, so older devices use the plain duration
                // overload below.
                v.vibrate(
                    VibrationEffect.createOneShot(
                        500,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                //deprecated in API 26
                v.vibrate(500)
            }
            // popBackStack runs asynchronously, so the fragment is still attached and
            // requireActivity still works on the lines after it. The dialog belongs to the
            // activity, so it stays on screen after this fragment is removed.
            requireActivity().supportFragmentManager.popBackStack()
            refreshInterface?.refresh(true)
            val dialog = Dialog(requireActivity())
            // A transparent window background and MATCH_PARENT size let the dialog layout cover
            // the whole screen.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width =
                WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            // With both kinds of cancelling turned off, only the timer below closes the dialog.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // The dismiss is posted before show, but it runs 2000 ms later on the main looper,
            // after the dialog is already showing.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    dialog.dismiss()
                },
                2000 // value in milliseconds
            )
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // Logs a screen view under Constants.change_email each time the fragment comes back to the
        // foreground.
        sendScreenView(Constants.change_email, "ChangeEmailFragment")
        super.onResume()
    }
}
