/*
 * Collects a typed reason from the user and sends it, with the contact id from the session,
 * through `ApiInterface.updatePaperLess` after `Authentication` supplies a token. While the
 * fragment's view exists, the activity's toolbar is hidden, the drawer is locked shut and the
 * fragment's own toolbar offers a close button. A reply whose success flag reads "True" triggers
 * `openThankYouDialog`. That method vibrates, asks the caller through `RefreshInterface` to
 * refresh, pops two back-stack entries and shows a full-screen dialog for two seconds.
 * `newInstance` must be used to create the fragment so that `body` and `refreshInterface` are set.
 */
package com.bralemex.compassionuk.account_detail

import android.app.Dialog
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
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.account_detail.model.UpdateMarketingModel
import com.bralemex.compassionuk.databinding.PaperlessFormFragmentBinding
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

class PaperlessFormFragment : Fragment(), View.OnClickListener {

    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var body: ProfileDetailModel? = null
    var authentication = Authentication()
    var sessionManager: SessionManager? = null
    var binding: PaperlessFormFragmentBinding? = null
    var loader: Loader? = null
    /**
     * Set only by `newInstance`, and may be null. It is invoked with `true` just before the back
     * stack is popped after a successful submit.
     */
    var refreshInterface:RefreshInterface?=null
    /**
     * `sessionManager` and `loader` are built here, before the view exists, because `submit` and
     * the request callbacks dereference both with `!!`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    companion object {

        /**
         * Both values are assigned straight onto the new instance's fields rather than into an
         * arguments bundle, so they exist only on this object.
         */
        fun newInstance(body: ProfileDetailModel?,refreshInterface: RefreshInterface?) =
            PaperlessFormFragment().apply {
                this.body = body
                this.refreshInterface=refreshInterface
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = PaperlessFormFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_edit_button
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity's shared toolbar is hidden so that only the layout's `customToolbar` is
        // shown, with a close icon and the "go back to paper" title.
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.go_back_to_paper)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // Keeps the navigation drawer from opening while this form is on screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.textSubmit.setOnClickListener(this)

    }

    /**
     * Both the close icon and the submit text route here, because `initialize` registers this
     * fragment as their listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Closing pops only this fragment's back-stack entry, whereas a successful submit pops
            // two.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textSubmit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // A reason of only spaces, such as "   ", trims to empty, so a snackbar is shown and no
        // token or network call is made.
        if (binding!!.edtReason.text.toString().trim().isEmpty()) {
            ShowToastMsg.showSnackBar(requireActivity(), resources.getString(R.string.enter_reason))
        } else {
            // The loader starts before the token fetch, and each of the four request callbacks
            // below stops it.
            loader!!.start()
            authentication.getToken(object : Authentication.response {
                override fun getNewToken(token: String?) {
                    val apiService = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                    // The arguments are sent in this order: endpoint, x-api-key, the fixed values
                    // "2" and "1", the session's "contactid", the trimmed reason, the action name
                    // "updateMarketingPermissions" and the api key. Trimming with `it <= ' '` also
                    // strips control characters from both ends.
                    val call = apiService!!.updatePaperLess(
                        getString(
                            R.string.upload_photo_endpoint
                        ), getString(R.string.x_api_key),
                        "2", "1", sessionManager!!.getString("contactid"),
                        binding!!.edtReason.text.toString().trim { it <= ' ' }, "updateMarketingPermissions",
                        getString(R.string.api_key)
                    )
                    call.enqueue(object :InternetRequest<UpdateMarketingModel>(loader){
                        override fun onSuccessfulRequest(
                            call: Call<UpdateMarketingModel>,
                            response: Response<UpdateMarketingModel>
                        ) {
                            try {
                                loader!!.stop()
                                response.body()?.let {
                                    // The flag is compared ignoring case, so "true" or "TRUE" also
                                    // pass. A null body or any other value only stops the loader
                                    // and leaves the form open.
                                    if (it.success.equals("True", true)) {
                                        openThankYouDialog()

                                    }
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        // This callback, like the two below it, only hides the loader, so the user
                        // sees no message and can press submit again.
                        override fun onUnsuccessfulRequest(
                            call: Call<UpdateMarketingModel>,
                            response: Response<UpdateMarketingModel>
                        ) {
                            try {
                                loader!!.stop()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        override fun onRequestException(
                            call: Call<UpdateMarketingModel>,
                            response: Response<UpdateMarketingModel>,
                            e: Exception
                        ) {
                            try {
                                loader!!.stop()
                            }catch (e1:Exception){
                                e1.printStackTrace()
                            }
                        }

                        override fun onRequestFailure(
                            call: Call<UpdateMarketingModel>,
                            t: Throwable
                        ) {
                            try {
                                loader!!.stop()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                    })
                }
            })
        }

    }

    fun openThankYouDialog(){
        try {
            // From API 31 the vibrator is taken from `VibratorManager`'s default. Earlier versions
            // get it from `VIBRATOR_SERVICE`. Both paths request a 500 ms one-shot vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    requireActivity().getSystemService(AppCompatActivity.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator!!.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator!!.vibrate(500)
                }
            } else {
                val vibrator =
                    requireActivity().getSystemService(AppCompatActivity.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }
            }
            // Runs before the pops so the screen being returned to is told to reload. If
            // refreshInterface is null, the reload call is skipped and the pops and the dialog
            // still run.
            refreshInterface?.refresh(true)
            // `popBackStack` is asynchronous, so `requireActivity()` still works for the lines
            // that follow. These two pops remove this form and the entry beneath it.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.popBackStack()
            // The dialog is bound to the activity, not this fragment's view, so it can still
            // appear after the pops remove the fragment.
            val dialog = Dialog(requireActivity())
            // A transparent window background lets the thank-you layout draw edge to edge once
            // width and height are set to MATCH_PARENT below.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.account_thankyou_fragment)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window!!.setAttributes(layoutParams)
            // Touching outside and pressing back both fail to close the dialog, so the delayed
            // dismiss below is the only way it goes away.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // The 2000 ms delay is counted from this post, which happens just before `show`. It
            // runs on the main looper.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    dialog.dismiss()
                },2000)
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // The status bar is set back to `colorPrimary` before the view is torn down. The toolbar
        // and drawer lock are not touched here.
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        super.onDestroyView()
    }

    override fun onResume() {
        // A screen view under `Constants.go_paperless_form` is reported on every resume, including
        // returns from the background.
        ShowToastMsg.sendScreenView(Constants.go_paperless_form, "PaperlessFormFragment")
        super.onResume()
    }


}
