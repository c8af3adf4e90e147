/*
 * Shows the supporter's Gift Aid status and leads to the declaration page. If newInstance is given
 * a status string, the screen shows it at once. If the status is null, it first gets a token from
 * Authentication, asks getSponsorshipPreference, stores the returned giftaid value in data and
 * then shows it. showStatus maps data to one of two sets of icon, status text and button text.
 * Tapping the declare text stacks GiftAidWebFragment over this screen and passes its refresh
 * signal on to refreshInterface. loader and sessionManager are made in onCreate and must exist
 * before initialize starts the request.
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
import com.bralemex.compassionuk.databinding.GiftAidFragmentBinding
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
 * The Gift Aid declaration screen. It shows whether the supporter's Gift Aid status is known
 * (data "Yes") and opens GiftAidWebFragment, where the declaration is made. When the status was
 * not handed in (opened from a notification, flag 1), it is read from getSponsorshipPreference.
 * The web page pops itself and this screen, then refreshInterface is told to reload.
 */
class GiftAidFragment() : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and read with !! everywhere else, so it may only be used once the view
     * has been created.
     */
    var binding: GiftAidFragmentBinding? = null
    var toolbar: Toolbar? = null
    var drawer: DrawerLayout? = null
    var loader: Loader? = null
    var sessionManager: SessionManager? = null
    var authentication = Authentication()
    /**
     * The Gift Aid status. "Yes" in any letter case means known, and any other value, including
     * null, shows the unknown state. If it is null when initialize runs, the status is fetched.
     */
    var data: String? = null
    var flag: Int = 0
    /**
     * May be null, in which case refresh signals from the web page are dropped.
     */
    var refreshInterface: RefreshInterface? = null

    /**
     * Leaves data null, so a screen made this way always fetches its status in initialize.
     */
    constructor(flag: Int) : this() {
        this.flag = flag
    }

    companion object {
        /**
         * data and refreshInterface are set directly on the new instance's fields.
         */
        fun newInstance(data: String?, refreshInterface: RefreshInterface? = null): GiftAidFragment {
            val fragment = GiftAidFragment()
            fragment.data = data
            fragment.refreshInterface = refreshInterface
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers need the activity, so they are built once the fragment is attached and
        // before any view work uses them.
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
        binding = GiftAidFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize writes to binding views, so it must run after the view exists.
        initialize()
    }

    private fun initialize() {
        val window = requireActivity().window
        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        // Both views come from the activity's layout, and the !! calls below require the activity
        // to contain them.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        // This screen draws its own toolbar with a back arrow.
        toolbar!!.visibility = View.GONE
        // Locked closed so the drawer cannot be swiped open over this screen.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding!!.customToolbar.rlToolbar.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        )
        binding!!.customToolbar.imgBack.setImageResource(R.drawable.ic_header_back_arrow_white)
        binding!!.customToolbar.textTitle.text = resources.getString(R.string.gift_aid)
        binding!!.customToolbar.imgBack.setOnClickListener(this)
        binding!!.textDeclare.setOnClickListener(this)

        if (data == null) {
            getGiftAidStatus()
        } else {
            showStatus()
        }
    }

    private fun showStatus() {
        // A case-insensitive match, so "YES" counts as known. A null data gives false, because the
        // other string is not null, and shows the unknown state.
        if (data.equals("Yes", true)) {
            binding!!.imgStatus.setImageResource(R.drawable.ic_icon_status_all_good)
            binding!!.textStatus.setText(R.string.gift_aid_known)
            binding!!.textDeclare.setText(R.string.gift_aid_update)
        } else {
            binding!!.imgStatus.setImageResource(R.drawable.ic_icon_status_needs_attention_alt)
            binding!!.textStatus.setText(R.string.gift_aid_unknown)
            binding!!.textDeclare.setText(R.string.gift_aid_declare)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
            R.id.textDeclare -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        GiftAidWebFragment.newInstance(object : RefreshInterface {
                            // Reads the refreshInterface field at call time and forwards the flag
                            // unchanged, or does nothing if the field is null.
                            override fun refresh(b: Boolean?) {
                                refreshInterface?.refresh(b)
                            }
                        })
                    )
                    .addToBackStack("").commit()
            }
        }
    }

    /**
     * The loader starts here and is stopped at the top of every one of the four request callbacks.
     */
    private fun getGiftAidStatus() {
        loader!!.start()
        authentication.getToken(object : Authentication.response {
            override fun getNewToken(token: String?) {
                val apiService: ApiInterface =
                    ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
                // Sends the endpoint, the x-api key, the contact id saved in the session, the
                // action name and the API key.
                val call = apiService.getSponsorshipPreference(
                    getString(R.string.profile_detail_endpoint),
                    getString(R.string.x_api_key), sessionManager!!.getString("contactid"),
                    "getSponsorshipPreference", getString(R.string.api_key)
                )
                call.enqueue(object : InternetRequest<GiftAidModel>(loader) {
                    override fun onSuccessfulRequest(
                        call: Call<GiftAidModel>,
                        response: Response<GiftAidModel>,
                    ) {
                        try {
                            // Stopped before anything else, so even a null body or an exception
                            // below leaves the loader stopped.
                            loader!!.stop()
                            // A null body only stops the loader and leaves the views as the layout
                            // set them.
                            if (response.body() != null) {
                                // responceCode is compared as text, so only the string "200"
                                // counts as success.
                                if (response.body()!!.responceCode.equals("200", true)) {
                                    // If giftaid is null, data stays null and showStatus shows the
                                    // unknown state.
                                    data = response.body()!!.giftaid
                                    showStatus()
                                } else {
                                    // data is still null here, so the unknown state is shown
                                    // alongside the server's message.
                                    showStatus()
                                    ShowToastMsg.showSnackBar(
                                        requireActivity(),
                                        response.body()!!.message
                                    )
                                }
                            }
                        } catch (exception: Exception) {
                            // Catches errors raised while updating the UI, such as requireActivity
                            // failing once the fragment has been detached.
                            exception.printStackTrace()
                        }
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<GiftAidModel>,
                        response: Response<GiftAidModel>,
                    ) {
                        try {
                            loader!!.stop()
                            // data is still null on this path, so the unknown state is shown.
                            showStatus()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Called when the call itself fails, such as when there is no network; the UI
                    // result is the same as for a bad response.
                    override fun onRequestFailure(call: Call<GiftAidModel>, t: Throwable) {
                        try {
                            loader!!.stop()
                            showStatus()
                            ShowToastMsg.showToast(context, resources.getString(R.string.went_wrong))
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    // Called when handling the response threw; the status and the message match
                    // the other failure paths.
                    override fun onRequestException(
                        call: Call<GiftAidModel>,
                        response: Response<GiftAidModel>,
                        e: Exception,
                    ) {
                        try {
                            loader!!.stop()
                            showStatus()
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
        // Logs the screen view on every resume, including each return from the web page.
        ShowToastMsg.sendScreenView(Constants.gift_aid, "GiftAidFragment")
        super.onResume()
    }
}
