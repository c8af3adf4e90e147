/*
 * Runs the username-recovery screen, where the user enters an email and the app sends it to a
 * remote endpoint. After the view is inflated, initialize() styles the window, hides the activity
 * toolbar, locks the drawer and wires the close button, submit button and an inline FAQ link. A
 * submit click calls validateEmail(), then usernameAPI(), which fetches a token, builds a Retrofit
 * call and enqueues it through an InternetRequest callback. Success restores the field's normal
 * styling and shows a snackbar, while every failure path goes through onError() to apply error
 * styling. The call and authentication objects are kept as fields so onDetach() can cancel pending
 * work.
 */
package com.bralemex.compassionuk.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.ForgotUsernameFragmentBinding
import com.bralemex.compassionuk.faq.FaqFragment
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class ForgotUsernameFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and never cleared here, so every later `binding!!` assumes the view has
     * been created.
     */
    var binding: ForgotUsernameFragmentBinding? = null
    var authentication = Authentication()
    var toolbar: Toolbar? = null
    var loader: Loader? = null
    var drawer : DrawerLayout? = null
    /**
     * Stays null until the token callback runs, so onDetach() must handle a null call.
     */
    private var call: Call<ForgotUsernameResponse>? = null

    companion object {
        const val TAG = "ForgotUsernameFragment"

        private fun isValidEmail(email: String): Boolean {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(
                email
            ).matches()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate because it needs the host activity, and usernameAPI() relies on it
        // being non-null.
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ForgotUsernameFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        // The status bar colour set on the next line only takes effect when the window draws the
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark)

        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar!!.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity toolbar is hidden because the layout brings its own toolbar; this fragment
        // does not make it visible again.
        toolbar!!.visibility = View.GONE

        binding!!.customToolbar!!.imgBack.setImageResource(R.drawable.button_close_white)
        binding!!.customToolbar!!.textTitle.text = resources.getString(R.string.accountRecovery)
        binding!!.customToolbar!!.imgBack.setOnClickListener(this)

        // Locked closed so the drawer cannot be swiped open while recovery is in progress.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding!!.textSubmit.setOnClickListener(this)


        val targetString = resources.getString(R.string.needhelp)
        val spannable = SpannableString(targetString)
        // Tapping the "need help" part of the text opens the FAQ screen
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireActivity().supportFragmentManager.beginTransaction().replace(R.id.content_frame, FaqFragment())
                    .addToBackStack("").commit()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // Offsets 26 to 33 are fixed character positions in the needhelp string, so the string
        // must be at least 34 characters long, and changing its wording moves which text becomes
        // the link.
        spannable.setSpan(clickableSpan, 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            ), 26, 34, 0
        )
        binding!!.textFaq.text = spannable
        // Without LinkMovementMethod the ClickableSpan receives no taps, and the transparent
        // highlight set below stops the tapped range from flashing a colour.
        binding!!.textFaq.movementMethod = LinkMovementMethod.getInstance()
        binding!!.textFaq.highlightColor = Color.TRANSPARENT

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                // Close pops the back stack instead of finishing the activity, returning to
                // whatever screen pushed this fragment.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.textSubmit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // Invalid input stops here, so no loader or network call is started.
        if (!validateEmail()) return
        usernameAPI()
    }

    private fun usernameAPI() {
        // The loader starts before the token request, so it is visible while both the token fetch
        // and the username request run.
        loader!!.start()

        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {

                val apiService = ApiClient.get()!!.client3!!.create(ApiInterface::class.java)

                // The token from Authentication is sent as a Bearer header, and the raw field text
                // is sent as the email, the same text validateEmail() just checked.
                call = apiService.getUsernameResponse(
                    getString(R.string.forget_username_endpoint),
                    "Bearer $token",
                    binding!!.edtEmail.text.toString()
                )
                call!!.enqueue(object : InternetRequest<ForgotUsernameResponse?>(
                    loader
                ) {

                    @SuppressLint("LogNotTimber")
                    override fun onSuccessfulRequest(
                        call: Call<ForgotUsernameResponse?>,
                        response: Response<ForgotUsernameResponse?>
                    ) {

                        try {

                            Log.i(
                                TAG,
                                "usernameAPI: [" + response.code().toString() + "] " + Gson().toJson(
                                    response.body()
                                )
                            )

                            // Success undoes the error styling that an earlier onError() or
                            // validateEmail() may have applied, so a retry after a failure looks
                            // normal again.
                            binding!!.textError.visibility = View.GONE
                            binding!!.edtEmail.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.gray_1
                                )
                            )
                            binding!!.imgEmail.setImageResource(R.drawable.mesaage)
                            binding!!.clEmail.background = ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.email_corner_curve
                            )
                            // If the body is null, the `!!` throws after the styling reset, the
                            // catch only prints it, and no snackbar appears.
                            ShowToastMsg.showPositiveSnackBar(
                                requireActivity(),
                                response.body()!!.message
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestFailure(call: Call<ForgotUsernameResponse?>, t: Throwable) {
                        try {
                            onError(getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<ForgotUsernameResponse?>,
                        response: Response<ForgotUsernameResponse?>
                    ) {

                        try {
                            // Uses the server's message when the body carries one; otherwise falls
                            // back to the generic went_wrong string.
                            onError(response.body()?.message ?: getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    @SuppressLint("LogNotTimber")
                    override fun onRequestException(
                        call: Call<ForgotUsernameResponse?>,
                        response: Response<ForgotUsernameResponse?>,
                        e: Exception
                    ) {
                        try {
                            Log.e(TAG, "usernameAPI: failure", e)
                            onError(getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
            }
        })


    }

    /**
     * Shared by the failure callbacks. It shows the message and switches the text colour, icon and
     * background to their error variants, the same look validateEmail() uses for bad input.
     */
    fun onError(errorMessage: String?) {
        try {

            binding!!.textError.visibility = View.VISIBLE
            binding!!.textError.text = errorMessage
            binding!!.edtEmail.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))

            binding!!.imgEmail.setImageResource(R.drawable.invalid_mesaage)
            binding!!.clEmail.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.email_error_corner_curve)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun validateEmail(): Boolean {
        // The empty case and the pattern-failure case apply identical error styling and text; the
        // method returns true only when isValidEmail() passes.
        if (binding!!.edtEmail.text.toString().isEmpty()) {
            binding!!.textError.visibility = View.VISIBLE
            binding!!.textError.text = "Invalid email address"
            binding!!.imgEmail.setImageResource(R.drawable.invalid_mesaage)
            binding!!.edtEmail.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
            binding!!.clEmail.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.email_error_corner_curve)
            return false
        } else {
            return if (!isValidEmail(binding!!.edtEmail.text.toString())) {
                binding!!.textError.visibility = View.VISIBLE
                binding!!.textError.text = "Invalid email address"
                binding!!.imgEmail.setImageResource(R.drawable.invalid_mesaage)
                binding!!.edtEmail.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
                binding!!.clEmail.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.email_error_corner_curve)
                false
            } else {
                true
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        call?.apply {
            // Once enqueued, a Retrofit call reports isExecuted as true, so this cancels an
            // in-flight request. A call that was never created is skipped by the safe call.
            if(isExecuted) cancel()
        }
        // Also releases the token request, which may still be pending if detach happens before
        // getNewToken runs.
        authentication.destroyCall()
    }


    override fun onResume() {
        // Logs a screen view with the analytics helper each time the fragment resumes, before the
        // superclass handling.
        ShowToastMsg.sendScreenView(Constants.forgot_username, "ForgotUsernameFragment")
        super.onResume()
    }
}
