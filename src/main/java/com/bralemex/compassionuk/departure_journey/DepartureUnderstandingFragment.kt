/*
 * Shows one child's departure texts, locks the navigation drawer closed and, each time the view is
 * created, sends a tracker request built from the saved contact id and the child's need key. On a
 * successful response it stamps the current time into the departure tile cached in the session's
 * home data, saves that data back, and hands the updated tracker to updateDateInterface. Contact
 * us adds DepartureYourImpactFragment on top through the back stack, and that fragment's callback
 * writes the tracker back into message. The request is kept in call so onDestroyView can cancel
 * it.
 */
package com.bralemex.compassionuk.departure_journey

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.DepartureContentFragmentBinding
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
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows the departure texts from message. When flag is 0 the back image is shown, otherwise it is
 * hidden, and flag is passed on to DepartureYourImpactFragment. message and flag are kept in the
 * saved instance state; updateDateInterface cannot be kept, and is only called when set.
 */
class DepartureUnderstandingFragment(var message: Message? = null, var updateDateInterface: UpdateDepartureDate? = null,var flag: Int = 0) : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every later !! use relies on the view having been created.
     */
    var binding: DepartureContentFragmentBinding? = null
    var drawer: DrawerLayout? = null
    /**
     * gson is built from this builder in onCreate and is used both for the saved state and for the
     * cached home data.
     */
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    /**
     * Supplies the contactid sent with the request and the homedata JSON that the success handler
     * rewrites.
     */
    var sessionManager: SessionManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gson has to exist before the restore below, which parses the saved message with it.
        gson = gsonBuilder.create()
        sessionManager = SessionManager(requireActivity())
        savedInstanceState?.let {
            // The message is restored from its JSON form; if no flag was saved, the value from the
            // constructor is kept.
            message = gson!!.fromJson(it.getString("message"), Message::class.java)
            flag = it.getInt("flag", flag)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Message is stored whole as a JSON string; a null message is written as the JSON null and
        // is read back as null.
        outState.putString("message", gson!!.toJson(message))
        outState.putInt("flag", flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepartureContentFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()

        // drawer is looked up in initialize, so initialize must run before this line, and the
        // activity layout must contain drawer_layout or the !! throws.
        drawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The texts are filled only when both message and departureInfo are present; otherwise the
        // layout keeps its own text.
        message?.let {
            it.departureInfo?.let {

                binding!!.textLbl.text = CommonHelper.checkString(message!!.departureInfo!!.shortDescription);

                // From API 24 the overload taking FROM_HTML_MODE_COMPACT is used; older versions
                // only have the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding!!.textDesc.text = Html.fromHtml(
                        CommonHelper.checkString(message!!.departureInfo!!.longDescription),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    binding!!.textDesc.text =
                        Html.fromHtml(CommonHelper.checkString(message!!.departureInfo!!.longDescription))
                }
            }
        }

        // Runs on every onViewCreated, so a recreated view sends the tracker request again.
        callApi()

        if(flag == 0){
            binding!!.imgBack.visibility = View.VISIBLE
        }else{
            binding!!.imgBack.visibility = View.GONE
        }

    }

    private fun initialize() {
        drawer = requireActivity().findViewById(R.id.drawer_layout)
        binding!!.textContactUs.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)

        // Glide loads the background drawable into imgBg using the activity as its context.
        Glide.with(requireActivity()).load(R.drawable.common_background_overlapping_blue)
            .into(binding!!.imgBg)
    }

    override fun onClick(view: View) {
        when (view.id) {

            // add is used rather than replace, so this fragment stays underneath and is shown
            // again when the next one is popped.
            R.id.textContactUs -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame,
                        DepartureYourImpactFragment(message, object : UpdateDepartureDate {
                            // Keeps this fragment's message tracker in step with the date the next
                            // screen reports.
                            override fun updateDate(date: DepartureJourneyTracker?) {
                                message!!.departureJourneyTracker = date
                            }
                        },flag)
                    )
                    .addToBackStack("").commit()
            }
            // Pops the top back stack entry, which returns to whatever was shown before this
            // fragment.
            R.id.imgBack -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.popBackStack()
            }

        }
    }

    /**
     * Stored so onDestroyView can cancel it; it is assigned on the worker thread, so it can still
     * be null when the view is destroyed.
     */
    var call: Call<UploadPhotoModel>? = null

    fun callApi() {
        try {
            // Resource strings are read here on the calling thread, while the fragment is
            // attached, before the worker thread starts.
            val endpoint = getString(R.string.profile_detail_endpoint)
            val xApiKey = getString(R.string.x_api_key)
            val apiKey = getString(R.string.api_key)
            Thread {
                // Falls back to an empty need key when the message or its child is missing.
                val needKey = if (message != null) {
                    if (message!!.child != null) {
                        message!!.child!!.needKey
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                // The Retrofit call is built on the worker thread, and enqueue then runs it
                // asynchronously.
                call = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)!!
                    .departureJourneyTracker(
                        endpoint,
                        xApiKey,
                        "DepartureJourneyTracker",
                        "DepartureReasonDate",
                        sessionManager!!.getString("contactid"),
                        CommonHelper.checkString(needKey),
                        apiKey
                    )

                // Only a successful response does anything; failure, unsuccessful and exception
                // callbacks are left empty, so the cache stays unchanged and nothing is shown.
                call!!.enqueue(object : InternetRequest<UploadPhotoModel?>() {
                    override fun onRequestFailure(
                        call: Call<UploadPhotoModel?>,
                        t: Throwable
                    ) {
                    }

                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>
                    ) {
                    }

                    @SuppressLint("SimpleDateFormat")
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>
                    ) {
                        try {
                            Log.e("responseDeparture", Gson().toJson(response.body()))
                            val date = Calendar.getInstance().time
                            // Time is formatted as day/month/year and 24-hour time, so 2:07:09 pm
                            // ends in "14:07:09".
                            val dateFormat =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            val strDate: String = dateFormat.format(date)

                            // A missing cache entry, child id, tile or tracker throws before
                            // setKey and is caught below, so the cached data is not rewritten in
                            // that case.
                            val value: HomeResponse = gson!!.fromJson(
                                sessionManager!!.getString("homedata"),
                                HomeResponse::class.java
                            )

                            // Takes the first departure tile returned for this child's id; its
                            // tracker is the one stamped below.
                            val mess: Message = value.getDepartureTile(message!!.child!!.id!!)[0]!!

                            mess.departureJourneyTracker!!.departureReasonDate = strDate
                            // The whole home response is saved back, so other screens reading
                            // homedata see the new departureReasonDate.
                            sessionManager!!.setKey(
                                "homedata",
                                Gson().toJson(value)
                            )
                            if (updateDateInterface != null) {
                                // Looks up the same parsed value again, so it passes on the
                                // tracker object that was just stamped.
                                updateDateInterface!!.updateDate(value.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker)
                            }

                        } catch (e: Exception) {
                            // Errors here are only printed; neither the session nor the callback
                            // is touched afterwards.
                            e.printStackTrace()
                        }
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel?>,
                        response: Response<UploadPhotoModel?>,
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
        // Cancels only a call that has already been executed; a request never started is left as
        // it is.
        if (call?.isExecuted == true) {
            call!!.cancel()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Reports the departure_reason screen name on every resume.
        ShowToastMsg.sendScreenView(Constants.departure_reason, "DepartureUnderstandingFragment")
        super.onResume()
    }

}
