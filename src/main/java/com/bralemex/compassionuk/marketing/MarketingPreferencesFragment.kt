/*
 * Shows six marketing-consent switches for the signed-in contact and sends each change to the
 * server one switch at a time. initialize fills the switches from the ProfileDetailModel given to
 * newInstance and routes every switch click to onClick. A click is undone at once. Switching on
 * then goes straight to callApi, while switching off first asks for confirmation in openDialog.
 * callApi flips the switch and starts the matching request, which reads the switch back to choose
 * the value it sends. The integers 1 to 6 name the same channels in onClick, openDialog and
 * callApi: email, phone, SMS, prayer, newsletter and communication.
 */
package com.bralemex.compassionuk.marketing

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.databinding.DialogConfirmBinding
import com.bralemex.compassionuk.databinding.MarketingPermissionFragmentBinding
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.Authentication
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.Loader
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg

/**
 * Implements View.OnClickListener so one onClick handles the back arrow and all six switches,
 * telling them apart by view id.
 */
class MarketingPreferencesFragment : Fragment(), View.OnClickListener {

    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    /**
     * Set only by newInstance as a plain field, not through fragment arguments, so a fragment the
     * system recreates has it null and initialize leaves every switch at its layout default.
     */
    var body: ProfileDetailModel? = null
    /**
     * Started by each call*Api method and handed, with this fragment, to that request's callback
     * object.
     */
    var loader: Loader? = null
    /**
     * Supplies the "contactid" value sent with every update request.
     */
    var sessionManager: SessionManager? = null
    var authentication = Authentication()
    var binding: MarketingPermissionFragmentBinding? = null

    companion object {
        internal const val TAG: String = "MarketingPreferencesFragment"
        fun newInstance(body: ProfileDetailModel?) = MarketingPreferencesFragment().apply {
            this.body = body
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, before any view exists, so both are ready by the time initialize runs or a
        // switch is clicked.
        sessionManager = SessionManager(requireActivity())
        loader = Loader(requireActivity())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MarketingPermissionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has set binding, since initialize dereferences binding
        // views with !!.
        initialize()
    }

    private fun initialize() {
        val window: Window = requireActivity().window
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding?.customToolbar?.rlToolbar!!.setBackgroundColor(
                ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity's shared toolbar is hidden and this screen shows its own customToolbar,
        // with a white back arrow and title.
        toolbar!!.visibility = View.GONE
        binding?.customToolbar?.imgBack!!.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding?.customToolbar?.textTitle!!.text =
                resources.getString(R.string.marketing_permissions)
        binding?.customToolbar?.imgBack!!.setOnClickListener(this)
        val listener = this
        // Locks the activity's drawer closed so it cannot be swiped open over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // All six switches share this listener; onClick dispatches on their ids.
        binding?.swtEmail!!.setOnClickListener(listener)
        binding?.swtPhone!!.setOnClickListener(listener)
        binding?.swtSms!!.setOnClickListener(listener)
        binding?.swtPrayer!!.setOnClickListener(listener)
        binding?.swtNewsletter!!.setOnClickListener(listener)
        binding?.swtCommunication!!.setOnClickListener(listener)

        try {
            // For each field, "1" or "3" checks the switch, any other non-null value unchecks it,
            // and null leaves the layout default. For example, marketingSMS "2" unchecks swtSms,
            // while a null prayerEmail leaves swtPrayer untouched.
            if (body != null) {
                if (body!!.marketingEmail != null) {
                    binding?.swtEmail!!.setChecked(
                            body!!.marketingEmail.equals(
                                    "1",
                                    true
                            ) || body!!.marketingEmail.equals(
                                    "3",
                                    true
                            )
                    )
                }
                if (body!!.marketingPhone != null) {
                    binding?.swtPhone!!.setChecked(
                            body!!.marketingPhone.equals(
                                    "1",
                                    true
                            ) || body!!.marketingPhone.equals(
                                    "3",
                                    true
                            )
                    )
                }
                if (body!!.marketingSMS != null) {
                    binding?.swtSms!!.setChecked(
                            body!!.marketingSMS.equals(
                                    "1",
                                    true
                            ) || body!!.marketingSMS.equals(
                                    "3",
                                    true
                            )
                    )
                }
                if (body!!.prayerEmail != null) {
                    binding?.swtPrayer!!.setChecked(
                            body!!.prayerEmail.equals(
                                    "1",
                                    true
                            ) || body!!.prayerEmail.equals(
                                    "3",
                                    true
                            )
                    )
                }
                if (body!!.monthlyNewsletter != null) {
                    binding?.swtNewsletter!!.setChecked(
                            body!!.monthlyNewsletter.equals(
                                    "1",
                                    true
                            ) || body!!.monthlyNewsletter.equals(
                                    "3",
                                    true
                            )
                    )
                }
                if (body!!.volunteerCommunication != null) {
                    binding?.swtCommunication!!.setChecked(
                            body!!.volunteerCommunication.equals("1", true)
                                    || body!!.volunteerCommunication.equals("3", true)
                    )
                }
            }
        } catch (e: Exception) {
            // An exception here is logged and the remaining fields are skipped; switches already
            // set keep their new state.
            e.printStackTrace()
        }

        // Checked once at setup. Later clicks on swtEmail do not change llEmail's visibility.
        if (binding?.swtEmail!!.isChecked) {
            binding?.llEmail!!.visibility = View.VISIBLE
        } else {
            binding?.llEmail!!.visibility = View.GONE
        }
    }

    // Each switch click is reverted first; the state only changes through callApi.
    override fun onClick(view: View) {

        when (view.id) {

            // The back arrow pops this fragment off the activity's back stack.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

            // Example: if swtCommunication is on, the click turns it off and the next line turns
            // it back on. Because it is still checked, openDialog(6) asks before anything is sent.
            // If it was off, it ends up off again and callApi(6) runs at once.
            R.id.swtCommunication -> {
                // The cast holds because only the switch ids reach these branches; after it, view
                // is smart-cast to SwitchCompat.
                view as SwitchCompat
                view.isChecked = !view.isChecked
                if (!binding?.swtCommunication?.isChecked!!) {
                    callApi(6)
                } else {
                    openDialog(6)
                }
            }

            R.id.swtNewsletter -> {
                view as SwitchCompat
                view.isChecked = !view.isChecked
                if (!binding?.swtNewsletter?.isChecked!!) {
                    callApi(5)
                } else {
                    openDialog(5)
                }
            }

            R.id.swtPrayer -> {
                view as SwitchCompat
                view.isChecked = !view.isChecked
                if (!binding?.swtPrayer?.isChecked!!) {
                    callApi(4)
                } else {
                    openDialog(4)
                }
            }

            R.id.swtSms -> {
                view as SwitchCompat
                view.isChecked = !view.isChecked
                if (!binding?.swtSms?.isChecked!!) {
                    callApi(3)
                } else {
                    openDialog(3)
                }
            }

            R.id.swtPhone -> {
                view as SwitchCompat
                view.isChecked = !view.isChecked
                if (!binding?.swtPhone?.isChecked!!) {
                    callApi(2)
                } else {
                    openDialog(2)
                }
            }

            // Example: swtEmail off, click turns it on, the next lines turn it off again, so
            // isChecked is false and callApi(1) flips it on and sends "1".
            R.id.swtEmail -> {

                view as SwitchCompat
                view.isChecked = !view.isChecked
                if (!binding?.swtEmail?.isChecked!!) {
                    callApi(1)
                } else {
                    openDialog(1)
                }

            }
        }
    }

    /**
     * i is the channel code from onClick (1 email through 6 communication) and only picks the
     * explanation text; the same code is passed on to callApi if confirmed.
     */
    private fun openDialog(i: Int) {
        val dialog = Dialog(requireActivity())
        // A transparent background lets the inflated layout's own background show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val li = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = DialogConfirmBinding.inflate(li, null, false)
        dialog.setContentView(dialogBinding.root)
        val wmlp = WindowManager.LayoutParams()
        // Copies the window's current attributes and overrides only width and height, so the
        // dialog spans the screen width and fits its content's height.
        wmlp.copyFrom(dialog.window!!.attributes)
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = wmlp
        // A touch outside does not close it. Cancel dismisses without calling callApi, so the
        // switch keeps the state onClick restored.
        dialog.setCanceledOnTouchOutside(false)

        // A code outside 1 to 6 leaves the layout's default text. onClick only passes 1 to 6.
        when (i) {
            1 -> {
                dialogBinding.textDesc.text =
                        requireActivity().resources.getString(R.string.opt_email_text)
            }
            2 -> {
                dialogBinding.textDesc.text =
                        requireActivity().resources.getString(R.string.marketing_phone_text)
            }
            3 -> {
                dialogBinding.textDesc.text =
                        requireActivity().resources.getString(R.string.marketing_sms_text)
            }
            4 -> {
                dialogBinding.textDesc.text =
                        requireActivity().resources.getString(R.string.marketing_fothnight_text)
            }
            5 -> {
                dialogBinding.textDesc.text =
                        requireActivity().resources.getString(R.string.marketing_newsletter_text)
            }
            6 -> {
                dialogBinding.textDesc.text =
                        requireActivity().resources.getString(R.string.marketing_volunteer_text)
            }
        }

        dialogBinding.textCancel.setOnClickListener { dialog.dismiss() }
        // Confirming flips the switch and starts the request through callApi, then closes the
        // dialog.
        dialogBinding.textYes.setOnClickListener {
            callApi(i)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The switch is flipped before the request method runs because that method builds its value
     * from the switch state. Example: with swtPrayer on and the dialog confirmed, case 4 turns it
     * off, and callPrayerApi then sends "2". The switch shows the new state before any response
     * arrives.
     */
    private fun callApi(i: Int) {
        when (i) {
            1 -> {
                binding?.swtEmail!!.setChecked(!binding?.swtEmail!!.isChecked)
                callEmailApi()
            }
            2 -> {
                binding?.swtPhone!!.setChecked(!binding?.swtPhone!!.isChecked)
                callPhoneApi()
            }
            3 -> {
                binding?.swtSms!!.setChecked(!binding?.swtSms!!.isChecked)
                callSmsApi()
            }
            4 -> {
                binding?.swtPrayer!!.setChecked(!binding?.swtPrayer!!.isChecked)
                callPrayerApi()
            }
            5 -> {
                binding?.swtNewsletter!!.setChecked(!binding?.swtNewsletter!!.isChecked)
                callNewsApi()
            }
            6 -> {
                binding?.swtCommunication!!.setChecked(!binding?.swtCommunication!!.isChecked)
                callCommunicationApi()
            }
        }
    }

    /**
     * Starts the loader before asking for a token; the request is only built inside getNewToken.
     */
    private fun callEmailApi() {
        loader!!.start()
        // Resources are captured now because Fragment.getResources needs an attached context and
        // throws once the fragment is detached, which can happen before the token callback fires.
        val res = resources
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                // Read when the token arrives, not when the click happened: checked sends "1",
                // unchecked sends "2".
                val data = if (binding?.swtEmail?.isChecked!!) {
                    "1"
                } else {
                    "2"
                }

                // The client comes from the ApiClient singleton, and create builds the
                // ApiInterface implementation for it.
                val client = ApiClient.get()!!.client7
                val request = client!!.create(ApiInterface::class.java)
                // Email, phone and SMS updates pass an extra "3" after the value; the prayer,
                // newsletter and communication calls have no such argument.
                val call = request.updateAccountEmail(
                        res.getString(R.string.upload_photo_endpoint),
                        res.getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        data, "3",
                        "updateMarketingPermissions",
                        res.getString(R.string.api_key)
                )
                // enqueue returns at once; the response is handled by EmailTokenRequest, which
                // receives this fragment and the running loader.
                call.enqueue(EmailTokenRequest(
                        this@MarketingPreferencesFragment,
                        loader
                ))
            }
        })

    }

    /**
     * Same flow as callEmailApi, but the value comes from swtPhone and the request goes to
     * updateAccountPhone.
     */
    private fun callPhoneApi() {
        loader!!.start()
        val res = resources
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val data = if (binding?.swtPhone?.isChecked!!) {
                    "1"
                } else {
                    "2"
                }
                val client = ApiClient.get()!!.client7
                val request = client!!.create(ApiInterface::class.java)
                // Argument order matches the email call, including the extra "3" after the value.
                val call = request.updateAccountPhone(
                        res.getString(R.string.upload_photo_endpoint),
                        res.getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        data, "3",
                        "updateMarketingPermissions",
                        res.getString(R.string.api_key)
                )
                call.enqueue(
                        PhoneTokenRequest(
                                this@MarketingPreferencesFragment,
                                loader
                        )
                )
            }
        })

    }

    /**
     * Same flow as callEmailApi, but the value comes from swtSms and the request goes to
     * updateAccountSms.
     */
    private fun callSmsApi() {
        loader!!.start()
        val res = resources
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val data = if (binding?.swtSms?.isChecked!!) {
                    "1"
                } else {
                    "2"
                }
                val client = ApiClient.get()!!.client7
                val request = client!!.create(ApiInterface::class.java)
                val call = request.updateAccountSms(
                        res.getString(R.string.upload_photo_endpoint),
                        res.getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        data, "3",
                        "updateMarketingPermissions",
                        res.getString(R.string.api_key)
                )
                // SmsUpdateRequest gets the same fragment and loader pair as the other callbacks.
                call.enqueue(
                        SmsUpdateRequest(
                                this@MarketingPreferencesFragment,
                                loader
                        )
                )
            }
        })
    }

    /**
     * Same flow as callEmailApi, but the value comes from swtPrayer and the request goes to
     * updatePrayerEmail.
     */
    private fun callPrayerApi() {
        loader!!.start()
        val res = resources
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val data = if (binding?.swtPrayer?.isChecked!!) {
                    "1"
                } else {
                    "2"
                }
                val client = ApiClient.get()!!.client7
                val request = client!!.create(ApiInterface::class.java)
                // Unlike the first three channels, no "3" follows the value here.
                val call = request.updatePrayerEmail(
                        res.getString(R.string.upload_photo_endpoint),
                        res.getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        data,
                        "updateMarketingPermissions",
                        res.getString(R.string.api_key)
                )
                call.enqueue(
                        PrayerUpdateRequest(
                                this@MarketingPreferencesFragment,
                                loader
                        )
                )
            }
        })
    }

    /**
     * Same flow as callPrayerApi, but the value comes from swtNewsletter and the request goes to
     * updateNewsLetter.
     */
    private fun callNewsApi() {
        loader!!.start()
        val res = resources
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val data = if (binding?.swtNewsletter?.isChecked!!) {
                    "1"
                } else {
                    "2"
                }
                val client = ApiClient.get()!!.client7
                val request = client!!.create(ApiInterface::class.java)
                val call = request.updateNewsLetter(
                        res.getString(R.string.upload_photo_endpoint),
                        res.getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        data,
                        "updateMarketingPermissions",
                        res.getString(R.string.api_key)
                )
                // NewsTokenRequest gets the same fragment and loader pair as the other callbacks.
                call.enqueue(
                        NewsTokenRequest(
                                this@MarketingPreferencesFragment,
                                loader
                        )
                )
            }
        })
    }

    /**
     * Same flow as callPrayerApi, but the value comes from swtCommunication and the request goes
     * to updateCommunication.
     */
    private fun callCommunicationApi() {
        loader!!.start()
        val res = resources
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val data = if (binding?.swtCommunication?.isChecked!!) {
                    "1"
                } else {
                    "2"
                }
                val client = ApiClient.get()!!.client7
                val request = client!!.create(ApiInterface::class.java)
                val call = request.updateCommunication(
                        res.getString(R.string.upload_photo_endpoint),
                        res.getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                        data,
                        "updateMarketingPermissions",
                        res.getString(R.string.api_key)
                )
                // CommunicationTokenRequest gets the same fragment and loader pair as the other
                // callbacks.
                call.enqueue(
                        CommunicationTokenRequest(
                                this@MarketingPreferencesFragment,
                                loader
                        )
                )
            }
        })
    }

    /**
     * Internal so the request callback classes in this package can reach it. It shows a positive
     * snackbar with the marketing_updated text, not a dialog.
     */
    internal fun openThankYouDialog() {
        try {
            // requireActivity throws IllegalStateException when the fragment is no longer
            // attached, for example if a response arrives after the user has left. The catch logs
            // this instead of crashing.
            ShowToastMsg.showPositiveSnackBar(requireActivity(), getString(R.string.marketing_updated))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        // Reported on every resume, so coming back to this screen from the back stack records
        // another screen view.
        ShowToastMsg.sendScreenView(
                Constants.marketing_preferences,
                "MarketingPreferencesFragment"
        )
        super.onResume()
    }
}
