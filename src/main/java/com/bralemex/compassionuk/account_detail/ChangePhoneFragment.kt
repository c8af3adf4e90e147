/*
 * Lets the user replace the phone number on their profile and sends the change to the server.
 * newInstance hands in the current profile and an optional refresh callback. initialize shows the
 * current number and swaps the activity's toolbar for this layout's own header. The submit button
 * runs validate and then updateApi, which gets a token and sends the request. On success the new
 * number is written back into the profile object, and openThankYouDialog vibrates, leaves the
 * screen, triggers the refresh and briefly shows a full-screen thank-you dialog. SessionManager
 * and Loader are built in onCreate because updateApi needs both later.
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
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ChangePhoneFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as its own click listener for the header back arrow and the submit button, and onClick
 * tells them apart by view id.
 */
class ChangePhoneFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView, and every later step reads it with !!, so those steps need the view to
     * exist.
     */
    var binding: ChangePhoneFragmentBinding? = null
    /**
     * Profile given by newInstance. When it is null, no current number is shown and the duplicate
     * check in validate never matches. After a successful update its phone holds the new number,
     * so any holder of the same object sees the change.
     */
    var body: ProfileDetailModel? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Optional, and called with a safe call, so a null value just skips the refresh.
     */
    var refreshInterface: RefreshInterface? = null
    var sessionManager: SessionManager? = null
    var authentication: Authentication = Authentication()
    var loader: Loader? = null
    /**
     * Filled from the package info in initialize and sent as "Android <version>". It stays empty
     * if that lookup throws.
     */
    var version: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ChangePhoneFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Needs views with ids toolbar and drawer_layout in the host activity, or the !! calls below
     * throw. It colours the status bar, hides the shared toolbar and locks the drawer closed so
     * only this screen's own header shows.
     */
    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // A failed version lookup is printed and ignored, and the request still goes out with the
        // empty version.
        try {
            val manager = requireActivity().packageManager
            val info = manager.getPackageInfoCompat(requireActivity().packageName, 0)
            version = info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.phone)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding?.textSubmit!!.setOnClickListener(this)
        // Shows the current number with a space at half its length (integer division). For
        // example, "07123456789" has 11 characters, so the space goes at index 5 and gives "07123
        // 456789". An empty or missing number shows as blank.
        if (body != null) {
            val s: CharSequence? = CommonHelper.checkString(body?.phone)
            val number: CharSequence =
                if (!s.isNullOrEmpty()) {
                    val builder = SpannableStringBuilder(body?.phone)
                    builder.setSpan(
                        ForegroundColorSpan(0),
                        0,
                        body?.phone?.length!!,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    // Split the number in the middle for display
                    builder.insert(body?.phone?.length!! / 2, " ")
                } else ""
            // toString keeps only the characters, so the text view gets plain text.
            binding?.textNumber!!.text = number.toString()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textSubmit -> submit()
            R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
        }
    }

    /**
     * validate already sets the error text, so this method only shows or hides it. The network
     * call starts only when every check passes.
     */
    private fun submit() {
        val validate = validate()
        if (!validate) {
            binding?.textError!!.visibility = View.VISIBLE
            return
        }
        binding?.textError!!.visibility = View.GONE
        updateApi()
    }

    /**
     * Runs three checks in order, and the first one that fails picks the message: empty, shorter
     * than 10 characters after trimming, or equal to the current number ignoring case. For
     * example, "12345" fails the length check, while "0712345678" passes it. The border is reset
     * first so that an earlier error highlight clears on a valid retry.
     */
    private fun validate(): Boolean {
        var validat = true
        binding?.rlPhone!!.background =
            ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
        if (binding?.edtPhone!!.text.toString().trim().isEmpty()
        ) {
            validat = false
            binding?.rlPhone!!.setBackgroundResource(R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.enter_new_telephone_number)
        } else if (binding?.edtPhone!!.text.toString().trim().length < 10
        ) {
            validat = false
            binding?.rlPhone!!.setBackgroundResource(R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.enter_valid_telephone_number)
        } else if (
            binding?.edtPhone!!.text.toString().trim().equals(body?.phone, true)
        ) {
            binding?.rlPhone!!.setBackgroundResource(R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.mobile_already)
            validat = false
        }
        return validat
    }

    /**
     * The loader starts before the token request, and each of the four response callbacks stops
     * it. The call is built only once the token arrives. It sends the session's contactid, the
     * username, the old number, the trimmed new number in two fields, the action name and the
     * client version string.
     */
    private fun updateApi() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val api =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val call = api.updatePhone(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    CommonHelper.checkString(body?.username),
                    CommonHelper.checkString(body?.phone),
                    binding?.edtPhone!!.text.toString().trim(),
                    binding?.edtPhone!!.text.toString().trim(),
                    "updateEmailPhone",
                    "Android $version",
                    getString(R.string.api_key)
                )
                // InternetRequest splits the outcome into success, unsuccessful response,
                // transport failure and exception, and each is handled below.
                call.enqueue(object : InternetRequest<UploadPhotoModel>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            // Success needs status 1 and responceCode "200" ignoring case. Any
                            // other body shows the server message in a snackbar, and a null body
                            // only stops the loader.
                            if (response.body() != null) {
                                if (response.body()!!.status != null && response.body()!!.status == 1 && response.body()!!.responceCode.equals(
                                        "200", true
                                    )
                                ) {
                                    // Stored before the dialog opens, so the refresh triggered
                                    // there already sees the new number.
                                    body?.phone = binding?.edtPhone!!.text.toString().trim()
                                    openThankYouDialog()
                                } else
                                    ShowToastMsg.showSnackBar(
                                        requireActivity(),
                                        response.body()!!.message
                                    )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // resources throws once the fragment is no longer attached, which is why each
                    // error handler wraps its toast in try/catch.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context,
                                resources.getString(R.string.went_wrong)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A network or transport failure gets the same generic message as a rejected
                    // response.
                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context,
                                resources.getString(R.string.went_wrong)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Exceptions reported while handling the response end the same way as the
                    // other failures.
                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context,
                                resources.getString(R.string.went_wrong)
                            )
                        } catch (e1: java.lang.Exception) {
                            e1.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * Runs a 500 ms vibration first. From API 31 it uses VibratorManager's default vibrator, and
     * below that the VIBRATOR_SERVICE. Then it leaves this screen, asks the caller to refresh, and
     * shows a full-screen thank-you dialog. Any exception on the way is printed, and the steps
     * after it are skipped.
     */
    fun openThankYouDialog() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A 500 ms pulse at the device's default strength.
                    vibrator!!.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    //deprecated in API 26
                    vibrator!!.vibrate(500)
                }
            } else {
                val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(500)
                }
            }
            // popBackStack is asynchronous, so requireActivity still works for the dialog built
            // just after. The dialog belongs to the activity, so it outlives this fragment.
            requireActivity().supportFragmentManager.popBackStack()
            refreshInterface?.refresh(true)
            val dialog = Dialog(requireActivity())
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            // Copies the window's current attributes and then widens them, so only the size
            // changes and the dialog fills the screen.
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = layoutParams
            // The user cannot cancel the dialog, so the delayed dismiss below is the only way it
            // closes.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Posted on the main looper, it dismisses the dialog 2000 ms after this call, whatever
            // the fragment's state by then.
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.dismiss()
            }, 2000)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports a screen view each time the fragment resumes, including when the user comes back
     * from another screen.
     */
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.change_phone, "ChangePhoneFragment")
        super.onResume()
    }

    companion object {
        /**
         * Both values are set straight on the fields rather than through arguments, and either may
         * be null.
         */
        fun newInstance(
            body: ProfileDetailModel?,
            refreshInterface: RefreshInterface?,
        ): ChangePhoneFragment {
            val fragment = ChangePhoneFragment()
            fragment.body = body
            fragment.refreshInterface = refreshInterface
            return fragment
        }
    }
}
