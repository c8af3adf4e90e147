/*
 * Shows a five-step progress tracker for a sponsor's letter to a child, built from the timestamps
 * carried in a Message. The Message comes in through the constructor and is serialised to JSON in
 * the saved state, so a recreated fragment gets it back in onCreate. onViewCreated fills a fixed
 * list of steps, marks them completed or ongoing from the letter fields, and hands the list to
 * LetterTrackerAdapter. It then decides whether to show a delay or failed-delivery card and, when
 * the last step is completed without delay, may show a feedback sheet gated by a stored date.
 * Clicks open the delay sheet, the FAQ or the letter PDF, or go back.
 */
package com.bralemex.compassionuk.letter_tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterTrackerFragmentBinding
import com.bralemex.compassionuk.gift_tracker.GiftTrackerFeedbackSheetFragment
import com.bralemex.compassionuk.gift_tracker.GiftTrackerModel
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.LetterPdfFragment
import com.bralemex.compassionuk.letter_tracker.adapter.LetterTrackerAdapter
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The empty primary constructor is the one the system calls when it recreates the fragment; the
 * message then comes only from the saved state.
 */
class LetterTrackerFragment() : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView; every later use unwraps it with !!, so those calls throw if they run
     * before the view exists.
     */
    var binding: LetterTrackerFragmentBinding? = null
    var adapter: LetterTrackerAdapter? = null
    /**
     * Always holds the five steps in fixed order after onViewCreated, and the code addresses them
     * by index 0 to 4, so the order and count must not change.
     */
    var arrayList = ArrayList<GiftTrackerModel>()
    var childName = ""
    var message: Message? = null
    /**
     * Set by the 60-day rule or by the sbcDelay flag; it picks the delay card and blocks the
     * feedback sheet.
     */
    private var isDelayed = false

    /**
     * The message is kept in the saved instance state, so an instance the system recreates through
     * the no-argument constructor gets it back.
     */
    constructor(message: Message?) : this() {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the message only when there is saved state; on a first creation the constructor
        // value is kept.
        savedInstanceState?.let { message = Gson().fromJson(it.getString("message"), Message::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("message", Gson().toJson(message))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, because initialize and the step setup read views through
        // this binding.
        binding = LetterTrackerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()

        message?.let {
            message?.child?.let { child ->
                childName = CommonHelper.checkString(child.name)
            }
        }


        // The same fragment instance can get a new view, for example on return from the back
        // stack, so the list is cleared to avoid doubling the steps.
        arrayList.clear()
        arrayList.add(GiftTrackerModel("New letter received", "", "pending"))
        arrayList.add(
            GiftTrackerModel(
                "Checked and ready for translation",
                "",
                "pending"
            )
        )
        arrayList.add(GiftTrackerModel("Translation in progress", "", "pending"))
        arrayList.add(GiftTrackerModel("Printed ready for delivery", "", "pending"))
        arrayList.add(GiftTrackerModel("Delivered to the local church", "", "pending"))

        binding?.textName!!.setText(childName)

        // The adapter gets this same list, so the status and date changes below show up once
        // notifyDataSetChanged runs.
        adapter = LetterTrackerAdapter(requireActivity(), arrayList, message)
        binding?.rvStatus!!.adapter = adapter

        // Each non-empty timestamp marks its step completed, sets its date and marks the next step
        // ongoing. The checks run in order, so a later field overwrites the ongoing mark set by an
        // earlier one: with the letter date and translation queue both set, steps 0 and 1 end
        // completed and step 2 ongoing. A later field present without an earlier one leaves the
        // earlier step pending.
        message?.letter?.let { letter ->
            letter.date?.let { letterDate ->
                if (letterDate.isNotEmpty()) {
                    arrayList[0].setStatus("completed")
                    arrayList[1].setStatus("ongoing")
                    arrayList[0].setDate(CommonHelper.convertDate(message?.letter?.date)!!)
                }
            }

            message?.letter?.connectFOTranslationQueue?.let { translationQueue ->
                if (translationQueue.isNotEmpty()) {
                    arrayList[1].setStatus("completed")
                    arrayList[2].setStatus("ongoing")
                    arrayList[1].setDate(
                        CommonHelper.convertDate(message?.letter?.connectFOTranslationQueue)!!
                    )
                }
            }

            message?.letter?.connectCompositionProcess?.let { compositionProcess ->
                if (compositionProcess.isNotEmpty()) {
                    arrayList[2].setStatus("completed")
                    arrayList[3].setStatus("ongoing")
                    arrayList[2].setDate(
                        CommonHelper.convertDate(message?.letter?.connectCompositionProcess)!!
                    )
                }
            }

            message?.letter?.connectPrintedAndSentToICP?.let { printedAndSentToICP ->
                if (printedAndSentToICP.isNotEmpty()) {
                    arrayList[3].setStatus("completed")
                    arrayList[4].setStatus("ongoing")
                    arrayList[3].setDate(
                        CommonHelper.convertDate(message?.letter?.connectPrintedAndSentToICP)!!
                    )


                    // The printed timestamp must match this pattern; if it does not, the
                    // ParseException is caught and the last step keeps its ongoing status with no
                    // date.
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    try {
                        val connect_PrintedAndSentToICP =
                            dateFormat.parse(message?.letter?.connectPrintedAndSentToICP!!)

                        val currentDate = Date()
                        // toDays truncates, so 29 days and 23 hours counts as 29 and the letter is
                        // not yet treated as delivered.
                        val elapsedMillis =
                            currentDate.time - connect_PrintedAndSentToICP?.time!!
                        // Treated as delivered 30 days after printing
                        if (TimeUnit.MILLISECONDS.toDays(elapsedMillis) >= 30) {
                            arrayList[4].setStatus("completed")
                            val sdf =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())

                            val cal = Calendar.getInstance()
                            try {
                                // Parses the same string the outer block already parsed, so it
                                // succeeds whenever this branch is reached.
                                cal.time = sdf.parse(
                                    message?.letter?.connectPrintedAndSentToICP!!
                                )!!
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            // Delivery date is the printed date plus 30 days, rolling into the
                            // next month as needed: day 5 of a 31-day month becomes day 4 of the
                            // following month.
                            cal.add(Calendar.DAY_OF_MONTH, 30)
                            val deliveredDate =
                                SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(
                                    cal.time

                                )
                            arrayList[4].setDate(deliveredDate)
                        }

                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Without a message the list stays all pending as built, so no refresh is needed.
        if (message != null) {
            adapter!!.notifyDataSetChanged()
        }

        message?.let {
            // Rule: if the letter was received 60 or more days ago and the printed timestamp is
            // null or empty, the letter counts as delayed. A non-empty printed timestamp cancels
            // this rule. The step-0 date is parsed with the pattern below, and a parse failure
            // leaves isDelayed false.
            if (arrayList[0].getaDate().isNotEmpty()) {
                val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

                try {
                    val letterReceivedDate = dateFormat.parse(arrayList[0].getaDate())
                    val currentDate = Date()
                    val elapsedMillis = currentDate.time - letterReceivedDate?.time!!

                    if (TimeUnit.MILLISECONDS.toDays(elapsedMillis) >= 60) {
                        when {
                            it.letter?.connectPrintedAndSentToICP != null -> when {
                                it.letter?.connectPrintedAndSentToICP!!.isEmpty() -> isDelayed =
                                    true
                            }
                            else -> isDelayed = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            when {
                // A sbcDelay of "True", in any case, marks the letter delayed whatever the 60-day
                // rule decided.
                message?.child != null -> when {
                    message?.letter != null -> when {
                        message?.letter?.sbcDelay != null -> when {
                            message?.letter?.sbcDelay.equals("True", true) -> isDelayed = true
                            else -> {}
                        }
                        else -> {}
                    }
                    else -> {}
                }
                else -> {}
            }

            when {
                // Checking if the item is delayed
                isDelayed -> binding?.cvDelay!!.visibility = View.VISIBLE
                // Checking if the item's delivery is unsuccessful
                message?.letter?.connectTCUnsuccessful != null -> when {
                    // The card is shown when the letter is delayed or when the
                    // unsuccessful-delivery field is non-empty.
                    message?.letter?.connectTCUnsuccessful!!.isNotEmpty() -> binding?.cvDelay!!.visibility =
                        View.VISIBLE
                    else -> {}
                }
                else -> {}
            }
            when {
                // Handling the scenario where delivery was unsuccessful
                message?.letter?.connectTCUnsuccessful != null &&
                        message?.letter?.connectTCUnsuccessful!!.isNotEmpty() -> {
                    // Show a delivery failure message
                    binding?.textDelay!!.text =
                        "We've been unable to deliver your letter"
                    // Failed-delivery text takes priority over delay text even when isDelayed is
                    // true.
                    binding?.textDelayDesc!!.text =
                        "Unfortunately, we’ve run into an issue delivering your letter to " + childName + ". One of our team will be in touch shortly as we’d love to talk and share further details with you."
                    // Hiding this makes the card inert, because onClick opens the delay sheet only
                    // while it is visible.
                    binding?.llLearnMore!!.visibility = View.GONE
                }
                else -> {
                    // Default delay text; a non-empty sbcDelayReason below replaces the
                    // description.
                    binding?.textDelay!!.text = "This is taking longer than usual"
                    binding?.textDelayDesc!!.text =
                        "Your letter is taking longer than usual to get to " + childName + " tap to discover why this might be happening."
                    when {
                        // Checking if the letter is available
                        it.letter != null -> when {
                            // Checking if SBC delay reason is available
                            it.letter?.sbcDelayReason != null -> when {
                                // Checking if SBC delay reason is not empty
                                it.letter?.sbcDelayReason!!.isNotEmpty() ->
                                    // Display the delay reason in the delay text view
                                    binding?.textDelayDesc!!.text =
                                        CommonHelper.checkString(it.letter?.sbcDelayReason)
                            }
                        }
                    }
                }
            }

            // Checking if the letter feedback dismiss flag is false, the last step is "completed" and not delayed
            if (!Constants.letterFeedbackDismiss && arrayList[4].getaStatus().equals(
                    "completed",
                    true
                ) && !isDelayed
            ) {
                // A failed delivery returns from onViewCreated here, so no feedback sheet is
                // shown.
                when {
                    // Checking if connectTCUnsuccessful is not null
                    message?.letter?.connectTCUnsuccessful != null -> when {
                        // Checking if connectTCUnsuccessful is not an empty string
                        message?.letter?.connectTCUnsuccessful!!.isNotEmpty() -> return
                    }
                }
                when {
                    // Checking if a previous feedback date is stored
                    SessionManager(App.appContext!!).getString("feedbackdatesbc") != null &&
                            SessionManager(App.appContext!!).getString("feedbackdatesbc")?.isNotEmpty() == true -> {
                        // The stored feedback date uses its own dash pattern; the sheet reappears
                        // only after 180 days. When no date is stored, the else branch shows it
                        // straight away. This fragment only reads the key and never writes it.
                        val dateFormat =
                            SimpleDateFormat(
                                "dd-MM-yyyy HH:mm:ss",
                                Locale.getDefault()
                            )
                        try {
                            val feedbackdatesbc =
                                dateFormat.parse(
                                    SessionManager(App.appContext!!).getString(
                                        "feedbackdatesbc"
                                    )
                                )
                            val currentDate = Date()
                            val elapsedMillis = currentDate.time - feedbackdatesbc?.time!!

                            when {
                                // Checking if the feedback date is at least 180 days ago
                                TimeUnit.MILLISECONDS.toDays(elapsedMillis) >= 180 ->
                                    // Show the feedback sheet fragment
                                    GiftTrackerFeedbackSheetFragment(message, 2).show(
                                        requireActivity().supportFragmentManager,
                                        ""
                                    )
                            }
                        } catch (e: Exception) {
                            // An unparsable stored date means no feedback sheet is shown.
                            e.printStackTrace()
                        }
                    }
                    else ->
                        // Show the feedback sheet fragment
                        GiftTrackerFeedbackSheetFragment(message, 2).show(
                            requireActivity().supportFragmentManager,
                            ""
                        )
                }
            }
        }
    }

    /**
     * Needs the binding from onCreateView; registers this fragment as the one click handler for
     * all four views.
     */
    private fun initialize() {
        binding?.imgFaq!!.setOnClickListener(this)
        binding?.imgBack!!.setOnClickListener(this)
        binding?.cvDelay!!.setOnClickListener(this)
        binding?.textNext!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Opens the delay sheet only in the plain delay case, where llLearnMore is still
            // visible.
            R.id.cvDelay -> {
                when {
                    // Checking if the visibility of learn more is equal to View.VISIBLE
                    binding?.llLearnMore!!.visibility == View.VISIBLE ->
                        // Show the delay fragment
                        LetterDelayFragment(message).show(
                            requireActivity().supportFragmentManager,
                            ""
                        )
                }
            }
            // Leaves the tracker by popping the top back-stack entry of the activity's fragment
            // manager.
            R.id.imgBack -> requireActivity().supportFragmentManager.popBackStack()
            R.id.imgFaq -> LetterTrackerFAQFragment().show(
                requireActivity().supportFragmentManager,
                ""
            )
            // Uses add, not replace, so the tracker stays underneath the PDF; with the back-stack
            // entry, Back returns here.
            R.id.textNext ->
                // Open the letter PDF
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(
                        R.id.content_frame, LetterPdfFragment(message)
                    )
                    .addToBackStack("")
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen view each time the fragment resumes, using the gift tracker overview
        // constant with this class's name.
        ShowToastMsg.sendScreenView(Constants.gift_tracker_overview, "LetterTrackerFragment")
    }
}
