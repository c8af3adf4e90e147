/*
 * Shows one switch for the donor's paperless setting and keeps it in step with a remote account
 * service. If no profile was passed in, setting up the view fetches both the stored preference and
 * the profile details. The preference sets the switch and its label, and the profile is kept to
 * hand to a follow-up form. Turning the switch on flips it at once and posts an update, and any
 * failed or unconfirmed reply flips it back; turning it off opens the form on top instead. A
 * confirmed update asks the caller to refresh through refreshInterface, pops the back stack and
 * shows a short thank-you dialog.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.GiftAidModel
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.databinding.GoPaperlessFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the click listener for both the back arrow and the switch, which initialize wires up;
 * onClick tells them apart by view id.
 */
class GoPaperlessFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Later code reads it with !!, so the view must exist before initialize
     * or any network callback uses it.
     */
    var binding: GoPaperlessFragmentBinding? = null
    /**
     * Shared by the three requests: each starts it before asking for a token, and each of their
     * callbacks stops it first.
     */
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var authentication = Authentication()
    /**
     * Set by newInstance. It receives true after a confirmed opt-in here, or when the form reports
     * true.
     */
    var refreshInterface: RefreshInterface? = null
    /**
     * Compared with "Yes" ignoring case, so "yes" and "YES" also mean signed up. Any other value,
     * including the empty default, means not signed up. updateApi overwrites it with the server's
     * value.
     */
    var dataPaperless = ""
    /**
     * The profile passed in by newInstance or filled by getProfileDetail; it is handed unchanged
     * to the form. A null value at setup is what starts both fetches.
     */
    var body: ProfileDetailModel? = null
    /**
     * These belong to the host activity, not to this fragment's layout. initialize finds them by
     * id, hides the toolbar and locks the drawer while this screen shows.
     */
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers are built on the host activity in onCreate, before any view exists, so the
        // fetches started from initialize can use them.
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // With attachToRoot false, the fragment manager attaches the returned root to the
        // container itself.
        binding = GoPaperlessFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Runs on every onViewCreated. It swaps the activity's toolbar for the layout's own, colours
     * the status bar and the custom toolbar with colorPrimary, and sets the switch from
     * dataPaperless before any fetch can return.
     */
    private fun initialize() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text =
            resources.getString(R.string.go_paperless)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        // Locking it closed stops the drawer from being swiped open over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding?.swtPaperless!!.setOnClickListener(this)
        // For example, "YES" turns the switch on and shows the signed-up label, while the empty
        // default leaves it off and shows the sign-up prompt.
        if (dataPaperless.equals("Yes", true)) {
            binding?.swtPaperless!!.isChecked = true
            binding?.textLabel!!.setText(R.string.you_ve_signed_up_to_receive_all_communication_from_us_digitally)
        } else {
            binding?.swtPaperless!!.isChecked = false
            binding?.textLabel!!.setText(R.string.sign_up_to_receive_all_communications_from_compassion_uk_digitally)
        }
        // Both requests are enqueued without waiting for each other, and each starts the loader.
        // The preference reply may later change the switch and label set just above.
        if (body == null) {
            updateApi()
            getProfileDetail()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager!!.popBackStack()
            }

            R.id.swtPaperless -> {
                // Undo the switch's own toggle; the new state is set only after the request or form
                (v as SwitchCompat).isChecked = !v.isChecked
                // After the undo, the switch shows its state from before the tap. If it is off,
                // the user asked to sign up, so callApi posts the update: off, tap, on, undone to
                // off, then callApi. If it is on, the user asked to stop, so the form is added
                // over content_frame with a back-stack entry, and the switch stays on here.
                if (!binding?.swtPaperless!!.isChecked) {
                    callApi()
                } else {
                    (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_bottom,
                            R.anim.exit_to_top,
                            R.anim.enter_from_top,
                            R.anim.exit_to_bottom
                        )
                        .add(
                            R.id.content_frame,
                            PaperlessFormFragment.newInstance(body,
                                object : RefreshInterface {
                                    // Called by the form. Only true is passed on to this
                                    // fragment's caller, so a false result triggers no refresh.
                                    override fun refresh(b: Boolean?) {
                                        if (b!!) {
                                            refreshInterface?.refresh(b)
                                        }
                                    }
                                })
                        ).addToBackStack(
                            ""
                        ).commit()
                }
            }
        }
    }

    /**
     * Flips the switch before the reply arrives so the tap shows at once. Every path in
     * callPaperLessApi except a confirmed success flips it back with the same negation.
     */
    private fun callApi() {
        binding?.swtPaperless!!.isChecked = !binding?.swtPaperless!!.isChecked
        callPaperLessApi()

    }

    /**
     * The request is built only inside the token callback, so it goes out after getToken answers.
     * The contact id comes from the stored session under "contactid", and the other arguments are
     * passed as written.
     */
    private fun callPaperLessApi() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiService: ApiInterface? =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val call: Call<UpdateMarketingModel> = apiService!!.updatePaperLess(
                    getString(R.string.upload_photo_endpoint),
                    getString(R.string.x_api_key),
                    "1",
                    "0",
                    sessionManager!!.getString("contactid"),
                    "",
                    "updateMarketingPermissions",
                    getString(R.string.api_key)
                )
                // InternetRequest takes the loader and splits the outcome into four callbacks.
                // Each of them undoes callApi's flip, except when a body reports success as True.
                call.enqueue(object : InternetRequest<UpdateMarketingModel?>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<UpdateMarketingModel?>,
                        response: Response<UpdateMarketingModel?>
                    ) {
                        try {
                            // The loader stops before the branch, so it is gone whether the dialog
                            // opens or the switch flips back.
                            loader!!.stop()

                            // The flag is compared as text, ignoring case, so "true" and
                            // "TRUE" also count. A null body or any other value closes no
                            // screen and reverts the optimistic flip from callApi.
                            if (response.body()!=null && response.body()!!.success.equals("True",true)) {
                                openThankYouDialog()
                            } else {
                                binding?.swtPaperless!!.isChecked = !binding?.swtPaperless!!.isChecked
                            }


                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On a reply with an error status, the loader stops and the flip is undone,
                    // and no message is shown to the user.
                    override fun onUnsuccessfulRequest(
                        call: Call<UpdateMarketingModel?>,
                        response: Response<UpdateMarketingModel?>
                    ) {
                        try {
                            loader!!.stop()
                            binding?.swtPaperless!!.isChecked = !binding?.swtPaperless!!.isChecked

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Handled the same way as an error status: the switch returns to where it was
                    // before the tap, and nothing is shown.
                    override fun onRequestException(
                        call: Call<UpdateMarketingModel?>,
                        response: Response<UpdateMarketingModel?>,
                        e: java.lang.Exception
                    ) {
                        try {
                            loader!!.stop()
                            binding?.swtPaperless!!.isChecked = !binding?.swtPaperless!!.isChecked
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A transport failure also undoes the flip silently, leaving the switch as it
                    // was before the tap.
                    override fun onRequestFailure(
                        call: Call<UpdateMarketingModel?>,
                        t: Throwable
                    ) {
                        try {
                            loader!!.stop()
                            binding?.swtPaperless!!.isChecked = !binding?.swtPaperless!!.isChecked
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }
                })
            }
        })

    }

    /**
     * Confirms a successful opt-in with a 500 ms vibration, asks the caller to refresh, pops the
     * back stack, then shows a full-screen thank-you dialog for two seconds.
     */
    internal fun openThankYouDialog() {


        val vibrator: Vibrator
        // The vibration runs in its own try, so an exception there, including getting the
        // vibrator, does not skip the refresh, the pop or the dialog.
        try {
            // VibratorManager exists from API 31 (S); older releases get the vibrator straight
            // from VIBRATOR_SERVICE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else {
                vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // VibrationEffect needs API 26 (O); below that, the older vibrate(long) call gives the
            // same 500 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator!!.vibrate(500)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {

            // The caller is told to refresh before the pop. popBackStack is queued rather than run
            // at once, so requireActivity still works for the dialog lines below.
            refreshInterface?.refresh(true)
            requireActivity().supportFragmentManager!!.popBackStack()

            // The dialog is built on the activity, so it stays up after this fragment leaves the
            // back stack.
            val dialog = Dialog(requireActivity())
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            // Copies the window's current attributes and sets both sizes to MATCH_PARENT, so the
            // layout fills the screen over the transparent background.
            val wmlp = WindowManager.LayoutParams()
            wmlp.copyFrom(dialog.window!!.attributes)
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = wmlp
            // Neither a touch outside nor the back key closes it; only the delayed dismiss does.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            // Posted before show on the main looper, so the dialog closes 2000 ms after this
            // point.
            Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 2000)
            dialog.show()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Used as the screen name in onResume and as the log tag for profile fetch failures.
         */
        const val TAG = "GoPaperlessFragment"
        /**
         * Assigns the three values to fields of the new instance. A null body makes the screen
         * fetch the profile and preference itself, while a non-null body keeps dataPaperless as
         * given.
         */
        fun newInstance(
            body: ProfileDetailModel?,
            dataPaperless: String,
            refreshInterface: RefreshInterface?
        ): GoPaperlessFragment {
            val myfragment = GoPaperlessFragment()
            myfragment.body = body
            myfragment.dataPaperless = dataPaperless
            myfragment.refreshInterface = refreshInterface
            return myfragment
        }
    }

    override fun onResume() {
        // Reports a screen view under Constants.go_paperless on each resume, before calling super.
        ShowToastMsg.sendScreenView(
            Constants.go_paperless,
            TAG
        )
        super.onResume()
    }

    /**
     * Fetches the stored preference and applies it with the same rule as initialize, so the switch
     * reflects the server rather than the value passed in.
     */
    private fun updateApi() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiService: ApiInterface? =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val call: Call<GiftAidModel> = apiService!!.getSponsorshipPreference(
                    getString(R.string.profile_detail_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    "getSponsorshipPreference",
                    getString(R.string.api_key)
                )
                call.enqueue(object : InternetRequest<GiftAidModel?>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<GiftAidModel?>,
                        response: Response<GiftAidModel?>
                    ) {
                        try {
                            loader!!.stop()
                            // A null body only stops the loader and changes nothing on screen.
                            if (response.body() != null) {
                                val giftAidModel = response.body()

                                // The code is compared as text, ignoring case. "200" takes this
                                // branch; any other code, such as "500", shows the server's
                                // message in a snackbar and leaves the switch alone.
                                if (giftAidModel!!.responceCode.equals("200",true)) {

                                    // Stored in the field so that, if the view is built again,
                                    // initialize starts from the fetched value.
                                    dataPaperless = giftAidModel!!.goPaperless
                                    if (dataPaperless.equals("Yes", true)) {
                                        binding!!.swtPaperless.isChecked = true
                                        binding!!.textLabel.setText(R.string.you_ve_signed_up_to_receive_all_communication_from_us_digitally)
                                    } else {
                                        binding!!.swtPaperless.isChecked = false
                                        binding!!.textLabel.setText(R.string.sign_up_to_receive_all_communications_from_compassion_uk_digitally)
                                    }
                                } else {
                                    ShowToastMsg.showSnackBar(
                                        requireActivity(),
                                        giftAidModel.message
                                    )
                                }
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<GiftAidModel?>,
                        response: Response<GiftAidModel?>
                    ) {
                        try {
                            loader!!.stop()
                            // An error status, an exception and a transport failure all give the
                            // same went_wrong toast. If the fragment is no longer attached,
                            // resources throws, and the catch prints the error.
                            ShowToastMsg.showToast(
                                context,
                                resources.getString(
                                    R.string.went_wrong
                                )
                            )

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<GiftAidModel?>,
                        response: Response<GiftAidModel?>,
                        e: java.lang.Exception
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context,
                                resources.getString(
                                    R.string.went_wrong
                                )
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onRequestFailure(call: Call<GiftAidModel?>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(
                                context,
                                resources.getString(
                                    R.string.went_wrong
                                )
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

    /**
     * Fetches account details only to keep them in body for the form; nothing on screen changes
     * when it returns.
     */
    private fun getProfileDetail() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {

                var apiService: ApiInterface? =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                val call = apiService!!.getProfileDetail(
                    getString(R.string.profile_detail_endpoint),
                    getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    "viewAccountDetails",
                    getString(R.string.api_key)
                )
                call.enqueue(object : InternetRequest<ProfileDetailModel?>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<ProfileDetailModel?>,
                        response: Response<ProfileDetailModel?>
                    ) {
                        try {
                            loader!!.stop()
                            // Stores null when the reply has no body. The form then gets null,
                            // just as it does if this request has not returned yet or has failed.
                            body = response.body()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<ProfileDetailModel?>,
                        response: Response<ProfileDetailModel?>
                    ) {
                        try {
                            // An error status or an exception only stops the loader; body keeps
                            // its value and the user sees no message.
                            loader!!.stop()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<ProfileDetailModel?>,
                        response: Response<ProfileDetailModel?>,
                        e: java.lang.Exception
                    ) {
                        try {
                            loader!!.stop()

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(
                        call: Call<ProfileDetailModel?>,
                        t: Throwable
                    ) {
                        try {
                            loader!!.stop()
                            // Only a transport failure is logged, under TAG.
                            Log.e(TAG, "homeMainApi: failure", t)

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }
}
