/*
 * Loads the signed-in contact's Gift Aid and paperless-communication status from the server and
 * shows each as an icon and a label, with a row that opens an editor for it. After the view is
 * created, initialize styles the screen, wires the clicks and calls updateApi. A successful
 * response stores the two status strings in data and dataPaperless, which onClick later passes to
 * GiftAidFragment or GoPaperlessFragment. Each child gets a RefreshInterface callback that runs
 * updateApi again when it reports true, so the page is redrawn after an edit.
 */
package com.bralemex.compassionuk.account_detail

import android.os.Bundle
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
import com.bralemex.compassionuk.account_detail.model.GiftAidModel
import com.bralemex.compassionuk.account_detail.model.ProfileDetailModel
import com.bralemex.compassionuk.databinding.SponsorshipPreferenceFragmentBinding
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

class SponsorshipPreferenceFragment : Fragment(), View.OnClickListener {

    var binding: SponsorshipPreferenceFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var authentication = Authentication()
    /**
     * Gift Aid value from the last successful response, passed to GiftAidFragment; it stays at its
     * initial value until a load succeeds.
     */
    var data: String = ""
    /**
     * Go-paperless value from the last successful response, passed to GoPaperlessFragment.
     */
    var dataPaperless: String = ""
    /**
     * Set only by newInstance and passed unchanged to GoPaperlessFragment; it may be null.
     */
    var body: ProfileDetailModel? = null

    companion object {

        fun newInstance(body: ProfileDetailModel?): SponsorshipPreferenceFragment {
            val fragment = SponsorshipPreferenceFragment()
            fragment.body = body
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One Loader is made here and reused by every later updateApi call.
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
        binding = SponsorshipPreferenceFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        val window = requireActivity().window
        // statusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        toolbar = requireActivity().findViewById(R.id.toolbar)
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // The activity's shared toolbar is hidden and customToolbar from this layout stands in for
        // it.
        toolbar!!.visibility = View.GONE
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text =
            resources.getString(R.string.sponsorship_preferences)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        // Locking the drawer closed stops a swipe from opening it while this screen is shown.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.llGift.setOnClickListener(this)
        binding!!.llPaperless.setOnClickListener(this)
        // The first load runs here. Children are added on top of this fragment, so this view is
        // not rebuilt when they close, and reloads come only through the refresh callbacks.
        updateApi()

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            // add keeps this fragment and its view alive under the child. The four animations
            // apply to entering, exiting, pop-entering and pop-exiting.
            R.id.llGift -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame, GiftAidFragment.newInstance(data,
                            object : RefreshInterface {
                                override fun refresh(b: Boolean?) {
                                    // The child must pass a non-null value, because b!! throws on
                                    // null. Only true triggers a reload.
                                    if (b!!) {
                                        updateApi()
                                    }
                                }
                            }
                        )
                    )
                    .addToBackStack("").commit()
            }
            R.id.llPaperless -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        GoPaperlessFragment.newInstance(body, dataPaperless, object : RefreshInterface {
                            override fun refresh(b: Boolean?) {
                                if (b!!) {
                                    updateApi()
                                }
                            }
                        })
                    )
                    .addToBackStack("").commit()
            }
        }
    }

    private fun updateApi() {
        // The spinner starts before the token step, and every result branch below stops it.
        loader!!.start()
        // The request is built inside the token callback, so it is only sent after getToken
        // reports back.
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiService: ApiInterface =
                    ApiClient.get()!!.client7!!.create(
                        ApiInterface::class.java
                    )
                // Arguments are the endpoint and x-api-key from string resources, the contactid
                // saved in the session, the action name and the api key.
                val call = apiService.getSponsorshipPreference(
                    getString(R.string.profile_detail_endpoint),
                    getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                    "getSponsorshipPreference", getString(R.string.api_key)
                )
                // InternetRequest takes the loader and sends each outcome to one of the four
                // overrides below.
                call.enqueue(object : InternetRequest<GiftAidModel>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<GiftAidModel>,
                        response: Response<GiftAidModel>,
                    ) {
                        try {
                            // Stopping the loader first means the spinner ends even if reading the
                            // body throws below.
                            loader!!.stop()
                            if (response.body() != null) {
                                // The success check uses responceCode inside the body, ignoring
                                // case. A non-null body can still carry a failure code.
                                if (response.body()!!.responceCode.equals("200", true)) {
                                    data = response.body()!!.giftaid
                                    dataPaperless = response.body()!!.goPaperless
                                    // The content becomes visible only after a successful load,
                                    // and a failed load leaves it as it was.
                                    binding!!.scrollView.visibility = View.VISIBLE
                                    // The match is a case-insensitive "Yes". Any other value, for
                                    // example "No", shows the needs-attention icon and the
                                    // unknown-status label.
                                    if (response.body()!!.giftaid.equals("Yes", true)) {
                                        binding!!.imgGift
                                            .setImageResource(R.drawable.ic_icon_status_all_good)
                                        binding!!.textLabel.setText(R.string.your_gift_aid_status_is_known_to_us_tap_here_to_update_this_today)

                                    } else {
                                        binding!!.imgGift
                                            .setImageResource(R.drawable.ic_icon_status_needs_attention_alt)
                                        binding!!.textLabel.setText(R.string.your_gift_aid_status_is_unknown_to_us_tap_here_to_update_this_today)
                                    }
                                    // The paperless icon is shown only for "Yes". Otherwise it is
                                    // hidden rather than swapped for another icon.
                                    if (response.body()!!.goPaperless.equals("Yes", true)) {
                                        binding!!.imgPaperLess.visibility = View.VISIBLE
                                        binding!!.imgPaperLess
                                            .setImageResource(R.drawable.ic_icon_status_all_good)
                                        binding!!.textPaperLabel.setText(R.string.you_ve_signed_up_to_receive_all_communication)
                                    } else {
                                        binding!!.imgPaperLess.visibility = View.GONE
                                        binding!!.textPaperLabel.setText(R.string.sign_up_to_receive_all_communications_from_compassion_uk_digitally)
                                    }
                                } else {
                                    // On a non-200 code the server's message is shown, and data
                                    // and dataPaperless keep their earlier values.
                                    ShowToastMsg.showSnackBar(
                                        requireActivity(),
                                        response.body()!!.message
                                    )
                                }
                            }
                        } catch (exception: Exception) {
                            // Catches failures such as requireActivity throwing
                            // IllegalStateException when the response arrives after the fragment
                            // has detached.
                            exception.printStackTrace()
                        }
                    }

                    // A response arrived but was not successful, so a generic error toast is
                    // shown.
                    override fun onUnsuccessfulRequest(
                        call: Call<GiftAidModel>,
                        response: Response<GiftAidModel>,
                    ) {
                        try {
                            loader!!.stop()
                            // resources throws if the fragment is no longer attached. The catch
                            // keeps that from crashing the callback.
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The call itself failed, for example with no network, and the user gets the
                    // same generic message.
                    override fun onRequestFailure(call: Call<GiftAidModel>, t: Throwable) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    // An exception was reported while handling a response. It is treated like the
                    // other failures: the spinner stops and a toast is shown.
                    override fun onRequestException(
                        call: Call<GiftAidModel>,
                        response: Response<GiftAidModel>,
                        e: Exception,
                    ) {
                        try {
                            loader!!.stop()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                })
            }
        })

    }

    override fun onResume() {
        // A screen-view event is sent on every resume, including when the user returns from
        // another screen.
        ShowToastMsg.sendScreenView(Constants.sponsorship_preference,"SponsorshipPreferenceFragment")
        super.onResume()
    }
}
