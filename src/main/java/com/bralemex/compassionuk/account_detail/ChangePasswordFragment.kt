/*
 * Lets the user change their password. The fragment hides the activity toolbar in favour of its
 * own header, checks the three password fields on the device, then fetches a token and sends the
 * update request. Control runs from onClick to submit, validate and updateApi, and only a response
 * body with status 1 reaches openThankYouDialog, which leaves the screen and shows a confirmation
 * that closes itself. The loader started in updateApi is stopped by whichever response callback
 * runs, and the view binding set in onCreateView is read with non-null assertions throughout, so
 * every UI step assumes the view exists.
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
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.ChangePasswordFragmentBinding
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

class ChangePasswordFragment : Fragment(), View.OnClickListener {

    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Created with the fragment; its getToken callback is where the update request is built and
     * sent.
     */
    var authentication=Authentication()
    var loader: Loader? = null
    var sessionManager: SessionManager?=null
    var binding : ChangePasswordFragmentBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers need the activity, so they are created once the fragment is attached; later
        // code dereferences them with !! and relies on this having run.
        sessionManager= SessionManager(requireActivity())
        loader = Loader(requireActivity())

        // On API 33 and above the window draws behind the system bars; older versions instead
        // resize the window when the keyboard opens, so the form is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().window.setDecorFitsSystemWindows(false)
        } else {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the returned root is added by the fragment
        // framework.
        binding= ChangePasswordFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        // The status bar colour set on the next line only takes effect when the window draws
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden so the binding's own header replaces it; nothing in this
        // class makes it visible again.
        toolbar!!.visibility= View.GONE

        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text= resources.getString(R.string.change_password)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)

        // Stops the navigation drawer from being opened while this screen is shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding?.textSubmit!!.setOnClickListener(this)
    }

    /**
     * The back arrow and the submit button share this listener and are told apart by view id; any
     * other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textSubmit -> {
                submit()
            }
        }
    }

    /**
     * validate has already written the message into textError, so this only shows or hides its
     * container.
     */
    private fun submit() {
        if (!validate()){
            binding?.llError!!.visibility = View.VISIBLE
        }else{
            binding?.llError!!.visibility = View.GONE
            updateApi()
        }
    }
    /**
     * All three borders are reset first so an earlier error highlight clears. Checks run in order
     * and the first failure wins: with the current field blank, only that field turns red, even if
     * the new and confirm fields also differ.
     */
    private fun validate(): Boolean {
        binding?.rlPwd!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
        binding?.rlNewPwd!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
        binding?.rlConfirm!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.curve_border)
        if (binding?.edtPassword!!.text.toString().trim().isEmpty()){
            binding?.rlPwd!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.error_current_password)
            return false
        } else if (binding?.edtNewPwd!!.text.toString().trim().isEmpty()){
            binding?.rlNewPwd!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.enter_new_password)
            return false
        } else if (binding?.edtConfirmPwd!!.text.toString().trim().isEmpty()){
            binding?.rlConfirm!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.re_enter_new_password)
            return false
        } else if (binding?.edtNewPwd!!.text.toString().trim() != binding?.edtConfirmPwd!!.text.toString().trim()){
            binding?.rlConfirm!!.background = ContextCompat.getDrawable(requireActivity(), R.drawable.error_curve_border)
            binding?.textError!!.setText(R.string.sorry_these_password_don_t_match)
            return false
        }
        return true
    }

    private fun updateApi() {
        // Started before the token request; each of the four response callbacks stops it.
        loader!!.start()
        authentication.getToken(object : Authentication.response{
            override fun getNewToken(token: String?) {
                val service: ApiInterface = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                // Passes the session's contactid, the three passwords trimmed of characters up to
                // and including space, and the action name "updatePassword", together with string
                // resources.
                val call = service.updatePassword(getString(R.string.upload_photo_endpoint),getString(R.string.x_api_key),
                    sessionManager!!.getString("contactid"),
                    binding?.edtPassword!!.text.toString().trim { it <= ' ' }, binding?.edtNewPwd!!.text.toString().trim { it <= ' ' },
                    binding?.edtConfirmPwd!!.text.toString().trim { it <= ' ' },"updatePassword",getString(R.string.api_key))

                // The loader is also handed to the InternetRequest base class.
                call.enqueue(object : InternetRequest<UploadPhotoModel>(loader){
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        // Any exception is swallowed, for example requireActivity throwing
                        // IllegalStateException when the fragment is detached before the response
                        // arrives.
                        try {
                            loader!!.stop()
                            Log.e(TAG, "Profile Detail: [" + response.code() + "] " + response.body())
                            // With a null body the loader stops and nothing is shown. Status 1
                            // opens the thank-you dialog, and any other or missing status shows
                            // the server's message in a snackbar.
                            if (response.body() != null) {
                                if (response.body()!!.status != null){
                                    if (response.body()!!.status==1){
                                        openThankYouDialog()
                                    } else {
                                        ShowToastMsg.showSnackBar(requireActivity(), CommonHelper.checkString(response.body()!!.message))
                                    }
                                } else {
                                    ShowToastMsg.showSnackBar(requireActivity(), CommonHelper.checkString(response.body()!!.message))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            loader!!.stop()
                            // Shows the same generic message as the other failure callbacks;
                            // resources throws if the fragment is no longer attached, which the
                            // catch absorbs.
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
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
                            // Logs the exception before showing the generic message.
                            Log.e(TAG, "homeMainApi: failure", e)
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
                        try {
                            loader!!.stop()
                            // Handles a Throwable with no response, in the same way as the
                            // exception case.
                            Log.e(TAG, "homeMainApi: failure", t)
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }
    internal fun openThankYouDialog() {
        try {
            val vibrator: Vibrator
            // VibratorManager exists only from API 31; earlier versions get the Vibrator service
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else {
                vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // VibrationEffect needs API 26; older devices use the long overload, so both paths
            // vibrate for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(500)
            }
            // The fragment is popped before the dialog appears; the dialog uses the activity as
            // its context, so it still shows over the previous screen.
            requireActivity().supportFragmentManager.popBackStack()
            val dialog = Dialog(requireActivity())
            // A transparent window background lets the layout supply its own look; the copied
            // attributes are then widened to fill the screen.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.attributes = lp
            // The user cannot close the dialog, so only the delayed dismiss below closes it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Close the thank-you dialog automatically after two seconds
            val handler = Handler(Looper.getMainLooper())
            // Posted on the main looper before show, so the delay is counted from posting.
            handler.postDelayed(Runnable {
                dialog.dismiss()
            }, 2000)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pan mode is restored on destroy whichever API branch onCreate took.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
    override fun onResume() {
        // Reports a screen view each time the fragment resumes, before the framework's own
        // onResume runs.
        ShowToastMsg.sendScreenView(Constants.change_password,"ChangePasswordFragment")
        super.onResume()
    }
    companion object {
        /**
         * Tag used by the Log.e calls in the response callbacks.
         */
        const val TAG = "ChangePasswordFragment"
    }
}
