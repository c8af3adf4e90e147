/*
 * Shows a bottom sheet reminding the sponsor to send a farewell gift to a departing child, using
 * the Message passed to the constructor. Tapping the sponsor text adds DepartureGiveGiftFragment
 * to content_frame and then dismisses the sheet. Every dismissal, including that one, runs
 * callLaterApi. The gift screen's refresh callback and the API success handler both edit the
 * cached "homedata" JSON in SessionManager and the same Message object, so the cache and the
 * in-memory message carry the same values. needKey is copied from the message in onViewCreated,
 * and the later API call sends whatever value it holds.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.model.UploadPhotoModel
import com.bralemex.compassionuk.databinding.PopupDepartureGiftBinding
import com.bralemex.compassionuk.home.model.hometilemodel.DepartureJourneyTracker
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.welcome.RefreshLetterInterface
import com.bralemex.compassionuk.utils.ApiClient
import com.bralemex.compassionuk.utils.ApiInterface
import com.bralemex.compassionuk.utils.InternetRequest
import com.bralemex.compassionuk.utils.SessionManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

/**
 * The no-argument constructor leaves message null and flag 0. In that case the description shows
 * an empty name and needKey stays empty.
 */
class GiftBottomSheetFragment : BottomSheetDialogFragment {

    var binding: PopupDepartureGiftBinding? = null
    var sessionManager: SessionManager? = null
    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    /**
     * Stays empty unless both message and message.child are non-null when the view is created. It
     * is sent to the tracker endpoint unchanged.
     */
    var needKey: String = ""
    var message: Message? = null
    private var updateDateInterface: UpdateDepartureDate? = null
    var flag = 0

    constructor()

    constructor(
        message: Message?,
        updateDepartureDate: UpdateDepartureDate?,
        flag: Int
    ) : super() {
        this.message = message
        this.updateDateInterface = updateDepartureDate
        this.flag = flag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is applied before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        gson = gsonBuilder.create()
        // Built here so that both onViewCreated and callLaterApi find a non-null session.
        sessionManager = SessionManager(requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState) as BottomSheetDialog

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PopupDepartureGiftBinding.inflate(inflater, container, false)
        // From this point the binding is non-null, which the binding!! in onViewCreated relies on.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Changes the host activity's window, not the dialog's. Nothing in this class restores the
        // status bar colour afterwards.
        val window: Window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)

        if (message != null) {
            if (message!!.child != null) {
                // The double bang throws if the child exists but its needKey is null.
                needKey = message!!.child!!.needKey!!
            }
        }

        binding!!.textDesc.text = resources.getString(
            R.string.gift_reminder_desc,
            message?.child?.name ?: ""
        )

        // Uses add rather than replace, so the screen underneath stays in place and the back stack
        // entry lets Back return to it. dismiss() then closes the sheet, which also triggers
        // onDismiss.
        view.findViewById<TextView>(R.id.textSponsor).setOnClickListener {
            (activity as AppCompatActivity?)!!.supportFragmentManager
                .beginTransaction().setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
                ).add(
                    R.id.content_frame, DepartureGiveGiftFragment(
                        message,
                        object : UpdateDepartureDate {
                            override fun updateDate(date: DepartureJourneyTracker?) {
                                // Writes the tracker onto the same Message instance this sheet
                                // holds, so later reads here see it.
                                message!!.departureJourneyTracker = date
                            }
                        },
                        object : RefreshLetterInterface {
                            override fun onRefresh(refresh: Boolean) {
                                // Only a true refresh marks the final gift as "False" and stamps
                                // it with the current time, in both the cache and the message.
                                if (refresh) {
                                    try {
                                        val c = Calendar.getInstance().time
                                        // Day/month/year with 24-hour time, the same pattern
                                        // callLaterApi uses for the reminder date.
                                        val df = SimpleDateFormat(
                                            "dd/MM/yyyy HH:mm:ss",
                                            Locale.getDefault()
                                        )
                                        val freshFrom = df.format(c)
                                        val getdata = gson!!.fromJson(
                                            sessionManager!!.getString("homedata"),
                                            HomeResponse::class.java
                                        )
                                        // Only the first departure tile for this child is edited.
                                        // An empty list or a null departureInfo throws, and the
                                        // catch below absorbs it.
                                        getdata.getDepartureTile(message!!.child!!.id!!)[0].departureInfo!!.finalGift =
                                            "False"
                                        getdata.getDepartureTile(message!!.child!!.id!!)[0].departureInfo!!.finalGiftDate =
                                            freshFrom
                                        // The whole response is written back, replacing the
                                        // previous "homedata" string.
                                        sessionManager!!.setKey(
                                            "homedata",
                                            Gson().toJson(getdata)
                                        )
                                        // The message is updated only after the cache write, so a
                                        // failure earlier in the block leaves the message
                                        // unchanged.
                                        message!!.departureInfo!!.finalGift =
                                            "False"
                                        message!!.departureInfo!!.finalGiftDate = freshFrom
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    )
                ).addToBackStack("").commit()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The request is queued before the dialog finishes dismissing, while requireActivity and
        // sessionManager are still usable.
        callLaterApi()
        super.onDismiss(dialog)
    }

    // Reports the postponed reminder and moves the cached reminder date a week ahead.
    private fun callLaterApi() {
        try {
            val service = ApiClient.get()!!
                .client7!!.create(ApiInterface::class.java)
            // Sends the contact id from the session and the needKey captured in onViewCreated,
            // which may be empty.
            service.departureJourneyTracker(
                getString(R.string.profile_detail_endpoint),
                getString(R.string.x_api_key),
                "DepartureJourneyTracker",
                "SendFarewellGiftReminderDate",
                sessionManager!!.getString("contactid"),
                needKey,
                getString(R.string.api_key)
            ).enqueue(object : InternetRequest<UploadPhotoModel?>() {
                public override fun onSuccessfulRequest(
                    call: Call<UploadPhotoModel?>,
                    response: Response<UploadPhotoModel?>
                ) {
                    // A failure anywhere below, such as a missing tile or a detached fragment in
                    // requireActivity, is caught, leaving the cache and message as they were up to
                    // that point.
                    try {
                        val df = SimpleDateFormat(
                            "dd/MM/yyyy HH:mm:ss",
                            Locale.getDefault()
                        )
                        val calendar = Calendar.getInstance()
                        // Adds seven calendar days and rolls across month ends. For example, day
                        // 28 of a 30-day month becomes day 5 of the next month.
                        calendar.add(Calendar.DATE, 7)
                        val date = df.format(calendar.time)

                        val getdata = gson!!.fromJson(
                            sessionManager!!.getString("homedata"),
                            HomeResponse::class.java
                        )
                        // Only the first tile's tracker is changed, matching the lookup in the
                        // refresh callback.
                        getdata.getDepartureTile(message!!.child!!.id!!)[0].departureJourneyTracker!!.sendFarewellGiftReminderDate =
                            date
                        sessionManager!!.setKey("homedata", Gson().toJson(getdata))
                        message!!.departureJourneyTracker!!.sendFarewellGiftReminderDate = date
                        // Pops the top entry of the host activity's fragment back stack. If the
                        // sponsor tap added the gift screen, that screen is the top entry.
                        requireActivity().supportFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Unsuccessful responses, failures and exceptions are all ignored, so the cached
                // reminder date keeps its old value.
                public override fun onUnsuccessfulRequest(
                    call: Call<UploadPhotoModel?>,
                    response: Response<UploadPhotoModel?>
                ) {
                }

                public override fun onRequestFailure(
                    call: Call<UploadPhotoModel?>,
                    t: Throwable
                ) {
                }

                public override fun onRequestException(
                    call: Call<UploadPhotoModel?>,
                    response: Response<UploadPhotoModel?>,
                    e: Exception
                ) {
                }
            })
        } catch (e: Exception) {
            // Catches synchronous errors while building or queueing the call, such as a null
            // client from ApiClient.
            e.printStackTrace()
        }
    }


}
