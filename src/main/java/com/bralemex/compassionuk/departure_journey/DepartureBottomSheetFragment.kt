/*
 * Shows a bottom-sheet prompt about a child's departure journey for the given Message. Tapping the
 * sponsor text opens DepartureJourneyFragment in the host's content frame, passing a callback that
 * stores the returned tracker on the message, and then closes the sheet. Any dismissal, whether
 * from that tap or otherwise, calls the reminder endpoint. On success the next in-app notification
 * date is set seven days ahead, both in the cached home JSON held by SessionManager and in the
 * Message's own tracker. The session manager and Gson used by that callback are created in
 * onCreate.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.PopupDepartureBinding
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Response

class DepartureBottomSheetFragment() : BottomSheetDialogFragment() {
    var binding: PopupDepartureBinding? = null
    var gson: Gson? = null
    var sessionManager: SessionManager? = null
    var gsonBuilder= GsonBuilder()
    var message: Message?=null
    private var updateDateInterface: UpdateDepartureDate? = null
    /**
     * The message and callback are kept only in fields; the no-argument constructor leaves both
     * null.
     */
    constructor(
        message: Message?,
        updateDepartureDate: UpdateDepartureDate?
    ) : this() {
        this.message = message
        updateDateInterface = updateDepartureDate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom-sheet theme
        // applies to it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        // requireActivity is available here because onCreate runs after the fragment is attached.
        sessionManager = SessionManager(requireActivity())
        gson=gsonBuilder.create()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is cast to BottomSheetDialog; this throws if the parent returns any
        // other dialog type.
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= PopupDepartureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {binding ->
            binding.textSponsor?.setOnClickListener { l->
                (activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame,
                        DepartureJourneyFragment(message,
                        object : UpdateDepartureDate {
                        override fun updateDate(date: DepartureJourneyTracker?) {
                            // The journey screen's result is written straight into the shared
                            // message, so this sheet's caller sees the new tracker too.
                            message!!.departureJourneyTracker = date

                        }
                    },1),
                    ).addToBackStack("").commit()
                // Dismissing after the commit triggers onDismiss, so the reminder call also
                // happens on this path.
                dismiss()
            }
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every way the sheet closes, so the reminder request is sent whether
        // the user opened the journey screen or swiped the sheet away.
        callReminderLaterApi(message)
    }

    /**
     * Sends the session's contact id and the child's needKey, or an empty string when the message
     * or child is missing, with the fixed action strings. Any exception thrown while building or
     * queueing the call, such as a missing client, is only printed.
     */
    private fun callReminderLaterApi(message: Message?) {
        try {
            val apiService = ApiClient.get()!!.client7!!.create(ApiInterface::class.java)
            apiService.departureJourneyTracker(getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "DepartureJourneyTracker",
                "SendInAppNotificationDate",
                sessionManager!!.getString("contactid"),
                if(message!=null && message.child!=null)CommonHelper.checkString(
                    message.child!!.needKey
                ) else "",
                getString(R.string.api_key)
            )
                .enqueue(object : InternetRequest<UploadPhotoModel>() {
                    override fun onSuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {
                        try{
                            // Next in-app reminder is due a week from now
                            val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss",
                                Locale.getDefault())
                            // The current local time is moved forward by seven calendar days,
                            // keeping the time of day, and formatted as day/month/year with a
                            // 24-hour clock.
                            val c = Calendar.getInstance()
                            c.add(Calendar.DATE,7)
                            val reminderDate: String = dateFormat.format(c.time)
                            // The cached home JSON is parsed, its first departure tile for this
                            // child is edited and the result is written back, so later reads of
                            // "homedata" see the new date.
                            val homeResponse = gson!!.fromJson(
                                sessionManager!!.getString("homedata"),
                                HomeResponse::class.java
                            )
                            // A missing child, tile or tracker makes this throw before anything is
                            // saved. Because the session is written before the message, a null
                            // tracker on the message leaves only the cached copy updated.
                            val alreadyDetail = homeResponse.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker!!
                            alreadyDetail.sendInAppNotificationDate = reminderDate
                            sessionManager!!.setKey("homedata",Gson().toJson(homeResponse))
                            message.departureJourneyTracker!!.sendInAppNotificationDate = reminderDate

                        } catch (e: Exception) {
                            // Any failure in updating the dates is only printed; the request
                            // itself has already succeeded.
                            e.printStackTrace()
                        }
                    }

                    // Unsuccessful, failed and exceptional responses change nothing, so both
                    // stored dates keep their previous values.
                    override fun onUnsuccessfulRequest(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>
                    ) {

                    }

                    override fun onRequestFailure(
                        call: Call<UploadPhotoModel>,
                        t: Throwable
                    ) {
                    }

                    override fun onRequestException(
                        call: Call<UploadPhotoModel>,
                        response: Response<UploadPhotoModel>,
                        e: Exception
                    ) {

                    }
                })

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        // The screen-view event is sent before super.onResume each time the sheet resumes.
        ShowToastMsg.sendScreenView(Constants.departure_journey, "DepartureBottomSheetFragment")
        super.onResume()
    }
}
