/*
 * Shows a departure landing screen for one child, built from the Message passed to the
 * constructor, and records on the server and in the local cache when the screen was seen.
 * onViewCreated locks the drawer and fills the picture and text from the Message, then callApi
 * sends a tracker request from a new thread. On success it writes the current time into the cached
 * "homedata" JSON in SessionManager and passes the updated tracker to the UpdateDepartureDate
 * callback. Tapping contact us stacks a DepartureUnderstandingFragment, whose callback writes its
 * tracker back into the same Message. onDestroyView unlocks the drawer and cancels the request.
 */
package com.bralemex.compassionuk.departure_journey

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DepartureLandingFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * The no-argument constructor is what a re-created fragment gets, so message stays null, flag
 * stays 0 and the text and image filling in onViewCreated is skipped.
 */
class DepartureJourneyFragment() : Fragment(), View.OnClickListener {

    var gsonBuilder: GsonBuilder = GsonBuilder()
    var gson: Gson? = null
    /**
     * Sent with the tracker request; stays empty unless the message has a child.
     */
    var needKey: String = ""
    var sessionManager: SessionManager? = null
    var message: Message? = null
    /**
     * Held so that onDestroyView can cancel it; it is assigned on the background thread that
     * callApi starts.
     */
    var call: retrofit2.Call<UploadPhotoModel>? = null
    var drawer: DrawerLayout? = null
    /**
     * Not read here except to pass it unchanged to DepartureUnderstandingFragment.
     */
    var flag = 0
    /**
     * Receives the updated tracker only after a successful request and a successful cache update.
     */
    var updateDateInterface: UpdateDepartureDate? = null

    constructor(
        message: Message?,
        updateDepartureDate: UpdateDepartureDate?,
        flag: Int
    ) : this() {
        this.message = message
        this.updateDateInterface = updateDepartureDate
        this.flag = flag

    }

    var binding: DepartureLandingFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This instance parses the cached home data; writes back to the cache use a new Gson.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepartureLandingFragmentBinding.inflate(inflater, container, false)
        return binding?.getRoot()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // initialize must run first because it looks up the drawer; the lock is undone in
        // onDestroyView.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if (message != null && message!!.child != null) {
            needKey = CommonHelper.checkString(message!!.child!!.needKey)

            var imageUrl = message?.child?.imageUrl ?: ""


            // Swaps the width segment for a larger face-cropped thumbnail, e.g. ".../w_150/a.jpg"
            // becomes ".../w_250,h_250,c_thumb,g_face/a.jpg"; a URL without "w_150" is left as it
            // is.
            imageUrl = imageUrl.replace(
                "w_150",
                "w_250,h_250,c_thumb,g_face"
            )
            // "female" in any case gives "Her", any other non-null gender gives "His", and null
            // gives an empty string; the result is lowercased when it is put into the description.
            val possessivePronoun = if (message!!.child!!.gender != null) {
                if (message!!.child!!.gender.equals(
                        "Female",
                        ignoreCase = true
                    )
                ) {
                    "Her"
                } else {
                    "His"
                }
            } else {
                ""
            }


            // If loading fails, the placeholder drawable is shown, and any thrown exception is
            // only printed, so the text below is still filled in.
            try {
                Glide.with(context!!)
                    .load(imageUrl)
                    .error(R.drawable.placeholder).into(binding?.imgProfile!!)
                Glide.with(context!!)
                    .load(R.drawable.script_text_thank_you_white_84)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding?.imgHeader!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // The thank-you text is set only when departureInfo exists; the short description is
            // appended directly after the formatted string, or nothing is appended when it is
            // null.
            if (message!!.departureInfo != null) {
                binding?.textThankYou!!.setText(
                    resources.getString(
                        R.string.for_the_support_you_ve_given_yath_nsadly_yath_is_no_longer_participating_nin_her_compassion_project,
                        CommonHelper.checkString(message?.child?.name)
                    ) + (if (null != message?.departureInfo?.shortDescription) message?.departureInfo!!.shortDescription else "")
                )
            }

            binding?.textDesc!!.setText(
                resources.getString(
                    R.string.even_though_you_re_no_longer_able_nto_sponsor_yath_please_be_encouraged_that_nyou_ve_made_a_lasting_difference_in_her_life,
                    CommonHelper.checkString(message!!.child!!.name),
                    possessivePronoun.lowercase()
                )
            )
        }
        // The request is sent whether or not a message was given; without a child, needKey is
        // still empty.
        callApi()
    }

    private fun initialize() {
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        binding?.textContactUs!!.setOnClickListener(this)

    }


    /**
     * Only textContactUs has this listener, so that is the only id handled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.textContactUs -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )

                    .add(
                        R.id.content_frame, DepartureUnderstandingFragment(
                            message,
                            object : UpdateDepartureDate {
                                // Writes into the Message this fragment shares with the next
                                // screen, so both see the same tracker.
                                override fun updateDate(date: DepartureJourneyTracker?) {
                                    message!!.departureJourneyTracker = date
                                }

                            },
                            flag
                        )
                    )
                    .addToBackStack("")
                    .commit()
            }
        }
    }


    fun callApi() {
        try {
            // Resources are read on the calling thread before the new thread starts, while the
            // fragment is attached.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            // The thread only builds the client and enqueues the call; enqueue itself does not
            // block.
            Thread {
                val retrofitClient =
                    ApiClient.get()!!.client7!!
                val apiInterface =
                    retrofitClient.create(ApiInterface::class.java)

                // The last two fixed arguments name the tracker and the field being recorded; the
                // contact id comes from the session.
                call = apiInterface.departureJourneyTracker(
                    endpoint,
                    xApiKey,
                    "DepartureJourneyTracker",
                    "LandingPageDate",
                    sessionManager!!.getString("contactid"),
                    needKey,
                    apiKey
                )

                call!!.enqueue(object : InternetRequest<UploadPhotoModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try {
                            val c = Calendar.getInstance().time
                            // Day/month/year with 24-hour time in the device locale, the format
                            // stored as landingPageDate.
                            val df = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())

                            Log.e("responseDeparture", Gson().toJson(response.body()))
                            // Reads the cached home data, stamps the first departure tile for this
                            // child and saves it back. A missing cache, a missing tile or a null
                            // tracker throws, is caught below, and the callback is then not
                            // called.
                            val homeResponse = gson!!.fromJson(
                                sessionManager!!.getString("homedata"),
                                HomeResponse::class.java
                            )
                            homeResponse.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker!!.landingPageDate =
                                df.format(c)
                            sessionManager!!.setKey("homedata", Gson().toJson(homeResponse))
                            if (updateDateInterface != null) {
                                updateDateInterface!!.updateDate(
                                    homeResponse.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker
                                )
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Unsuccessful responses, failures and exceptions are ignored, so neither the
                    // cache nor the callback is updated.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                    }

                    override fun onRequestFailure(call: Call<UploadPhotoModel>, t: Throwable) {
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {
                    }
                })
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {

        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // isExecuted becomes true once the call is enqueued, so only a request that has started is
        // cancelled.
        if (call != null) {
            if (call!!.isExecuted) {
                call!!.cancel()
            }
        }
        super.onDestroyView()


    }

    override fun onResume() {

        // Reports a screen view on every resume, including a return from the contact us screen.
        ShowToastMsg.sendScreenView(Constants.departure_landing,"DepartureJourneyFragment")

        super.onResume()
    }
}
