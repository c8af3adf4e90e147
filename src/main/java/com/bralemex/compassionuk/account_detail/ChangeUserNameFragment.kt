/*
 * Lets the user change their username: the current name comes from the profile passed in, a new
 * entry is checked locally, and then it is sent to the server after a token is fetched. onCreate
 * builds the session and loader, and onViewCreated sets up the custom toolbar, hides the
 * activity's toolbar and locks the drawer. A submit click runs validateName, which shows or clears
 * the error state, then updateApi, which starts the loader; each of its callbacks stops it again.
 * On a success response the shared profile object gets the new name, the screen pops itself, the
 * caller is asked to refresh, and a thank-you dialog shows briefly.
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
import com.bralemex.compassionuk.databinding.ChangeUsernameFragmentBinding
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
 * Acts as its own click listener, so the back arrow and submit button both go through onClick and
 * are told apart by view id.
 */
class ChangeUserNameFragment : Fragment(), View.OnClickListener {



    /**
     * Null until onCreate runs, so it is usable only from onCreate onwards.
     */
    var sessionManager: SessionManager? = null
    var loader: Loader? = null
    var authentication: Authentication = Authentication()
    var drawer: DrawerLayout? = null
    var toolbar: Toolbar? = null
    /**
     * The same profile object the caller holds, so the username written into it after a successful
     * update is visible to the caller too.
     */
    var body: ProfileDetailModel? = null
    var refreshInterface: RefreshInterface? = null


    /**
     * Set in onCreateView; the rest of the fragment reaches views through it with non-null
     * assertions.
     */
    var binding: ChangeUsernameFragmentBinding? = null

    companion object {
        /**
         * Both values are optional. Without body the current username is not shown or compared,
         * and without refreshInterface the caller is not refreshed.
         */
        fun newInstance(body: ProfileDetailModel?,
                        refreshInterface: RefreshInterface?): ChangeUserNameFragment {
            val fragment = ChangeUserNameFragment()
            fragment.body = body
            fragment.refreshInterface = refreshInterface
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not yet attached, which cannot happen by the
        // time onCreate runs.
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangeUsernameFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window = requireActivity().window
        // Without this flag the status bar colour set on the next line does not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        drawer = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
        // The activity's shared toolbar is hidden because this layout draws its own toolbar
        // (customToolbar).
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text = resources.getString(R.string.change_username)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Locked closed, so the navigation drawer cannot be swiped open while this screen is
        // showing.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding?.textSubmit!!.setOnClickListener(this)

        // Without a profile the label keeps whatever text the layout gives it.
        if (body != null) {
            binding?.textUserName!!.text = CommonHelper.checkString(body!!.username)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {

            // Back pops the activity's back stack, which removes this fragment if it was added
            // with addToBackStack.
            R.id.imgBack -> (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()

            R.id.textSubmit -> submit()
        }
    }

    /**
     * An invalid entry gets the error border and visible error text; a valid one resets both
     * before any network call, so a stale error does not linger during the request.
     */
    private fun submit() {
        val isValid = validateName()
        if (!isValid) {
            binding?.rlUsername!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding?.textError!!.visibility = View.VISIBLE
        } else {
            binding?.rlUsername!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
            binding?.textError!!.visibility = View.GONE
            updateApi()
        }
    }

    private fun validateName(): Boolean {
        // Trimmed input is checked first, so an entry of only spaces such as "   " counts as empty
        // and shows the enter-new-username message.
        if (binding?.edtEmail!!.text.toString().trim().isEmpty()) {
            binding?.textError!!.setText(R.string.enter_new_username)
            return false
        }
        // A trimmed entry equal to the current username is rejected, and the match is
        // case-sensitive.
        if (binding?.edtEmail!!.text.toString().trim() == body?.username) {
            binding?.textError!!.setText(R.string.username_already_exist)
            return false
        }
        return true
    }

    private fun updateApi() {
        // The loader starts before the token is fetched and is stopped in each of the four request
        // callbacks below.
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // The request carries the contactid stored in the session, the trimmed new name,
                // the action string "updateUsername" and keys read from string resources.
                ApiClient.get()!!.client7!!.create(ApiInterface::class.java).updateUsername(
                        getString(R.string.upload_photo_endpoint),
                        getString(R.string.x_api_key),
                        sessionManager!!.getString("contactid"),
                    binding?.edtEmail!!.text.toString().trim(),
                        "updateUsername",
                        getString(R.string.api_key)).enqueue(object : InternetRequest<UploadPhotoModel?>(loader) {
                    // Success needs a non-null body, status 1 and a responceCode of "200"
                    // (case-insensitive); for example status 1 with code "500" shows the server
                    // message in a snackbar. A null body shows nothing and only stops the loader.
                    override fun onSuccessfulRequest(call: Call<UploadPhotoModel?>, response: Response<UploadPhotoModel?>) {
                        try {
                            loader!!.stop()
                            if (response.body() != null) {
                                if (response.body()!!.status != null) {
                                    val status: Int? = response.body()!!.status
                                    if (status != null && status == 1) {
                                        if (response.body()!!.responceCode.equals("200", true)) {

                                            // Writes into the shared profile in place rather than
                                            // reloading it from the server.
                                            body?.username = binding?.edtEmail!!.text.toString().trim { it <= ' ' }
                                            openThankYouDialog()
                                        } else {

                                            ShowToastMsg.showSnackBar(requireActivity(), response.body()!!.message)
                                        }
                                    } else {
                                        ShowToastMsg.showSnackBar(requireActivity(), response.body()!!.message)
                                    }
                                } else {
                                    ShowToastMsg.showSnackBar(requireActivity(), response.body()!!.message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Any non-success response gets the same generic toast; if the fragment has
                    // detached, reading resources throws and the catch only prints the trace.
                    override fun onUnsuccessfulRequest(call: Call<UploadPhotoModel?>, response: Response<UploadPhotoModel?>) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Same handling as an unsuccessful response: stop the loader, show the generic
                    // toast.
                    override fun onRequestException(call: Call<UploadPhotoModel?>, response: Response<UploadPhotoModel?>, t: Exception) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network-level failures also end in the generic toast, so the user cannot
                    // tell the failure kinds apart.
                    override fun onRequestFailure(call: Call<UploadPhotoModel?>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * Runs after a confirmed update: a 500 ms vibration, then leaving the screen and refreshing
     * the caller, then a full-screen dialog that closes itself after two seconds.
     */
    internal fun openThankYouDialog() {
        val vibrator: Vibrator
        try {
            // API 31 and up get the vibrator from VibratorManager; older versions use the
            // deprecated VIBRATOR_SERVICE lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager: VibratorManager = requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // VibrationEffect exists only from API 26; below that the plain millisecond overload
            // is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(500)
            }

            // popBackStack is asynchronous, so the fragment is still attached and requireActivity
            // still works for the dialog built below.
            requireActivity().supportFragmentManager.popBackStack()
            refreshInterface?.refresh(true)

            val dialog = Dialog(requireActivity())
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            // The current window attributes are copied so that only width and height change; with
            // the transparent background the layout fills the whole screen.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT



            dialog.window!!.attributes = layoutParams
            dialog.setCanceledOnTouchOutside(false)
            // The user cannot dismiss the dialog, by touch or back, so the delayed dismiss below
            // is the only way it closes.
            dialog.setCancelable(false)


            // The dismiss is posted before show, but both run on the main thread, so the show
            // below always happens first and the dialog stays up for about 2000 ms.
            Handler(Looper.getMainLooper()).postDelayed(
                    {
                        dialog.dismiss()
                    }, 2000)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        // Reports a screen view each time the fragment resumes, including on return from the
        // background.
        ShowToastMsg.sendScreenView(Constants.change_username,"ChangeUserNameFragment")
        super.onResume()
    }
}
