/*
 * Shows an account recovery screen where the user enters a username and submits it to request a
 * password reset. On view creation it recolours the status bar, hides the activity toolbar, locks
 * the drawer closed and routes the close and submit views to onClick; it also makes part of a help
 * text open the FAQ screen. Submit checks that the field is not empty, then asks Authentication
 * for a token and only inside that callback builds and enqueues the Retrofit request, handing the
 * shared loader to InternetRequest. A successful status resets the field and shows a snackbar,
 * while every other outcome goes through onError, which paints the field in its error style.
 */
package com.bralemex.compassionuk.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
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
import com.bralemex.compassionuk.databinding.ForgotPasswordFragmentBinding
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

class ForgotPasswordFragment : Fragment(), View.OnClickListener {

    lateinit var binding: ForgotPasswordFragmentBinding
    /**
     * The pending request is kept so onDetach can cancel it; it stays null until a token arrives
     * and passwordApi builds the call.
     */
    private var call: Call<ForgotUsernameResponse>? = null
    /**
     * Set in onCreate from the host activity; passwordApi force-unwraps it, so it must exist
     * before any submit.
     */
    var loader:Loader?=null
    /**
     * One instance per fragment, so onDetach's destroyCall acts on the same object whose getToken
     * passwordApi used.
     */
    var authentication = Authentication()


    /**
     * Both views are looked up in the host activity during initialize, and the later !! uses
     * require the activity layout to contain them.
     */
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity is valid here because onCreate runs only after the fragment is attached.
        loader = Loader(requireActivity())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ForgotPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Characters 26..34 of the help text link to the FAQ screen
        val textFaq = SpannableString(resources.getString(R.string.needhelp))
        // Replaces content_frame with the FAQ screen and adds the transaction to the back stack,
        // so going back returns to this screen.
        val clickFaq: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, FaqFragment()).addToBackStack("").commit()
            }

            // Keeps the default link drawing and forces an underline on the linked range.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        // The end offset is exclusive, so offsets 26 to 33 are covered, eight characters. setSpan
        // throws if the needhelp string is shorter than 34 characters, so every translation must
        // be at least that long.
        textFaq.setSpan(
            clickFaq,
            26,
            34,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Colours the same eight characters as the click span, using the primary colour.
        textFaq.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            ), 26, 34, 0
        )
        binding.textFaq.text = textFaq
        // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent highlight
        // stops a pressed link from showing a coloured box.
        binding.textFaq.movementMethod = LinkMovementMethod.getInstance()
        binding.textFaq.highlightColor = Color.TRANSPARENT
    }

    /**
     * Runs from onViewCreated, after onCreateView has set binding, since it reads and changes
     * binding views.
     */
    private fun initialize() {
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark)

        toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)

        binding.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )

        drawer = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
        // The layout's own toolbar, configured just below, takes the place of the hidden activity
        // toolbar.
        toolbar!!.setVisibility(View.GONE)
        binding.customToolbar.imgBack.setImageResource(R.drawable.button_close_white)
        binding.customToolbar.textTitle.text = resources.getString(R.string.accountRecovery)
        binding.customToolbar.imgBack.setOnClickListener(this)
        // Locked closed so the drawer cannot be swiped open over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.textSubmit.setOnClickListener(this)
    }
    /**
     * Only the close image and the submit text are routed here; any other id falls through and
     * does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()

            R.id.textSubmit -> submit()
        }
    }

    private fun submit() {
        if (!validateUsername()) {
            return
        }

        passwordApi()
    }

    /**
     * Only an empty string fails, so whitespace such as two spaces passes and is sent as typed. On
     * failure it applies the same error styling as onError, but with the invalidUser message.
     */
    private fun validateUsername(): Boolean {
        if (binding.edtUsername.text.toString().isEmpty()) {
            binding.textError.visibility = View.VISIBLE
            binding.textError.setText(R.string.invalidUser)
            binding.imgUser.setImageResource(R.drawable.invalid_mesaage)
            binding.edtUsername.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.error_color
                )
            )
            binding.clUsername.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.email_error_corner_curve
            )
            return false
        }
        return true
    }
    /**
     * The loader starts before the token request, so it is visible while both the token and the
     * reset calls run.
     */
    private fun passwordApi() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // The service is created on each submit from the client3 Retrofit instance; a null
                // ApiClient or client3 throws here.
                val apiService = ApiClient.get()!!.client3!!.create(
                    ApiInterface::class.java
                )
                // The endpoint path comes from a string resource, the header is "Bearer " followed
                // by the token, and the username is sent as typed.
                call = apiService.getPasswordResponse(
                    getString(R.string.forget_password_endpoint),
                    "Bearer "+token,
                    binding.edtUsername.text.toString()
                )

                call!!.enqueue(object :
                    InternetRequest<ForgotUsernameResponse?>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<ForgotUsernameResponse?>,
                        response: Response<ForgotUsernameResponse?>
                    ) {
                        try {
                            Log.i(
                                TAG, "passwordApi: [" + response.code() + "] " + Gson().toJson(
                                    response.body()
                                )
                            )
                            // Status 0 means success; any other status shows the server's message
                            // through onError. A null body throws, and the catch below only prints
                            // it, so the UI stays as it was.
                            when (response.body()!!.status) {
                                0 -> {
                                    binding.textError.visibility = View.GONE
                                    binding.clUsername.background = ContextCompat.getDrawable(
                                        requireActivity(),
                                        R.drawable.email_corner_curve
                                    )
                                    binding.edtUsername.setTextColor(
                                        ContextCompat.getColor(
                                            requireActivity(),
                                            R.color.gray_1
                                        )
                                    )
                                    binding.imgUser.setImageResource(R.drawable.mesaage)
                                    ShowToastMsg.showPositiveSnackBar(
                                        requireActivity(),
                                        response.body()!!.message
                                    )
                                    // Clearing the field after success means a second submit fails
                                    // validation until a new username is typed.
                                    binding.edtUsername.setText("")
                                }
                                else -> onError(response.body()!!.message)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<ForgotUsernameResponse?>,
                        response: Response<ForgotUsernameResponse?>
                    ) {
                        try {
                            // getString throws if the fragment is no longer attached, so the catch
                            // keeps a late callback from crashing the app.
                            onError(getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<ForgotUsernameResponse?>,
                        response: Response<ForgotUsernameResponse?>,
                        e: Exception
                    ) {
                        try {
                            onError(getString(R.string.went_wrong))
                            Log.e(TAG, "passwordApi: failure", e)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network or conversion failures are logged with their cause before showing
                    // the generic error text.
                    override fun onRequestFailure(call: Call<ForgotUsernameResponse?>, t: Throwable) {
                        try {
                            Log.e(TAG, "passwordApi: failure", t)
                            onError(resources.getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        })
    }

   /**
    * The message may be null, which the TextView shows as empty text while the error styling still
    * applies.
    */
   fun onError(errorMessage: String?) {
        try {
            binding.textError.visibility = View.VISIBLE
            binding.textError.text = errorMessage
            binding.edtUsername.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.error_color
                )
            )
            binding.imgUser.setImageResource(R.drawable.invalid_mesaage)
            binding.clUsername.background = ContextCompat.getDrawable(
                requireActivity(), R.drawable.email_error_corner_curve
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // isExecuted is true once enqueue has run, so a request that was never sent is left alone.
        if (call != null && call!!.isExecuted) {
            call!!.cancel()
        }
        // Runs on every detach, even when no submit happened.
        authentication.destroyCall()
    }

    override fun onResume() {
        // Reports a screen view each time the fragment resumes, including after returning from the
        // FAQ screen.
        ShowToastMsg.sendScreenView(
            Constants.forgot_password,
            "ForgotPasswordFragment"
        )
        super.onResume()
    }

    companion object {
        const val TAG = "ForgotPasswordFragment"
    }
}
