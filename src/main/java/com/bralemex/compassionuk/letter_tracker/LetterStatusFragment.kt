/*
 * Shows the detail page for one stage of a letter's five-stage journey. The stage is chosen by
 * position within a list of step records, and the same list also drives a five-icon progress bar.
 * The message, the list and position come from the second constructor or, after recreation, from
 * JSON in the saved state. onViewCreated reads the child's details, wires the clicks, works out
 * isDelayed from the first step's date and the letter flags, and fills the title, date,
 * description and the pending, ongoing and delay panels. It then calls setStepData, which must run
 * last because it reads isDelayed. Clicks open the delay, FAQ or learn-more fragments, and
 * onResume reports a screen view named after the 1-based stage.
 */
package com.bralemex.compassionuk.letter_tracker

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterStatusOneFragmentBinding
import com.bralemex.compassionuk.gift_tracker.GiftTrackerModel
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as its own click listener, so every tappable view is routed through the single onClick
 * below by view id.
 */
class LetterStatusFragment : Fragment, View.OnClickListener {
    /**
     * Set in onCreateView and used with !! everywhere after, so methods that touch views may only
     * run once the view exists.
     */
    var binding: LetterStatusOneFragmentBinding? = null

    /**
     * Accumulated by onViewCreated from up to three checks (age of the first step, sbcDelay, none
     * resetting it) and only read afterwards by the delay card and setStepData.
     */
    private var isDelayed: Boolean = false
    /**
     * Indexed by position, so its order must match the stages in the when block: received, queued
     * for translation, in translation, printed for delivery, delivered.
     */
    private val imageArraySelected = intArrayOf(
        R.drawable.stage_icon_letters_received_reached,
        R.drawable.stage_icon_letters_queued_for_translation_reached,
        R.drawable.stage_icon_letters_in_translation_reached,
        R.drawable.stage_icon_letters_printed_for_delivery_reached,
        R.drawable.stage_icon_letters_delivered_reached
    )

    /**
     * Same order and length as imageArraySelected; setStepData puts the reached icon in image1 and
     * the not-reached icon in image2 for the same index.
     */
    private val imageArrayUnSelected = intArrayOf(
        R.drawable.stage_icon_letters_received_not_reached,
        R.drawable.stage_icon_letters_queued_for_translation_not_reached,
        R.drawable.stage_icon_letters_in_translation_not_reached,
        R.drawable.stage_icon_letters_printed_for_delivery_not_reached,
        R.drawable.stage_icon_letters_delivered_not_reached
    )

    /**
     * Filled from message.child in onViewCreated; they stay empty when the message has no child.
     */
    var childName: String = ""
    var country: String = ""
    var gender: String = ""

    var message: Message? = null

    /**
     * Expected to hold one record per stage, at least five, because setStepData reads indices 0 to
     * 4 directly whatever position is.
     */
    var arrayList: ArrayList<GiftTrackerModel>? = null
    /**
     * Zero-based stage shown on this page; it selects the record, the description branch, both
     * stage images and the analytics screen suffix.
     */
    var position: Int = 0

    /**
     * The framework rebuilds fragments through this no-arg constructor. `message`, `arrayList` and
     * `position` are kept in the saved instance state, so such a rebuild gets them back.
     */
    constructor() {

    }

    /**
     * Used when the page is opened from code; the values are stored as-is and only turned into
     * views in onViewCreated.
     */
    constructor(message: Message?, arrayList: ArrayList<GiftTrackerModel>?, position: Int) {
        this.message = message
        this.arrayList = arrayList
        this.position = position
    }

    /**
     * Restoring here, before onCreateView, means onViewCreated sees the same message, list and
     * position as before recreation; the key names must match onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            message = Gson().fromJson(it.getString("message"), Message::class.java)
            arrayList = Gson().fromJson(it.getString("arrayList"), object : TypeToken<ArrayList<GiftTrackerModel>>() {}.type)
            // Falls back to the constructor value if the key is absent.
            position = it.getInt("position", position)
        }
    }

    /**
     * Message and list are stored as Gson JSON strings rather than parcelables, so both types must
     * round-trip through Gson for the restore in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("message", Gson().toJson(message))
        outState.putString("arrayList", Gson().toJson(arrayList))
        outState.putInt("position", position)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterStatusOneFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gender is then replaced by a possessive: "male" in any letter case gives "His", any
        // other value, an empty one included, gives "Her"; stage 4 lowercases it into its text.
        message?.let {
            if (it.child != null) {
                childName = CommonHelper.checkString(it.child!!.name)
                country = CommonHelper.checkString(it.child!!.country)
                gender = CommonHelper.checkString(it.child!!.gender)
                gender =
                    if (gender.equals("male", ignoreCase = true)) {
                        "His"
                    } else {
                        "Her"
                    }
            }
        }

        // Listeners are attached before the data branch, so back and FAQ still work when arrayList
        // is null or empty.
        initialize()

        // The delay test always uses the date of the first record, not the record at position, so
        // every stage page of the same letter agrees on isDelayed.
        arrayList?.let {

            if (it != null && it.isNotEmpty()) {
                if (!it[0].aDate.isNullOrEmpty()) {
                    // The date must be in a form like two-digit day, short month, four-digit year
                    // in the device locale; a parse failure is caught below and leaves isDelayed
                    // unchanged.
                    val simpleDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    try {
                        val date = simpleDate.parse(it[0].aDate)
                        val currentDate = Date()
                        // toDays drops the remainder, so 59 days and 23 hours counts as 59. For
                        // example, a first step 75 days old gives diff 75, which passes the 60-day
                        // test.
                        val diff = TimeUnit.MILLISECONDS.toDays(currentDate.time - date!!.time)
                        Log.e(" Date", "" + diff)
                        // 60 days or more since the first step without being printed counts as delayed
                        if (diff >= 60) {
                            // An old letter counts as delayed only when it has no print record,
                            // that is connectPrintedAndSentToICP is null or empty; any non-empty
                            // value stops this check from marking it.
                            if (message?.letter?.connectPrintedAndSentToICP != null) {
                                if (message?.letter!!.connectPrintedAndSentToICP.isEmpty()) {
                                    isDelayed = true
                                }
                            } else {
                                isDelayed = true
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The title goes on both the ongoing and the pending panel because only one of
                // them is shown, as decided further down.
                binding!!.textTitle.setText(it[position].aTitle)
                binding!!.textTitlePending.setText(it[position].aTitle)

                if (it[position].aDate.isNullOrEmpty()) {
                    binding!!.textDate.visibility = View.GONE
                } else {
                    binding!!.textDate.visibility = View.VISIBLE
                }

                // The text is set even when the view was hidden above, so an empty date still
                // yields "Since: " in a gone view.
                binding!!.textDate.setText("Since: " + it[position].aDate)

                // Each branch builds the body text for one stage; positions outside 0 to 4 leave
                // the description views untouched.
                when (position) {
                    0 -> {

                        val desc =
                            "$childName" + ". Your letter is being sent digitally to the Compassion office in " + country + ". "
                        val str = "Thank you for writing to " + desc

                        // 25 is the length of "Thank you for writing to ", so the span covers
                        // exactly the child's name; a four-letter name is coloured and bolded from
                        // index 25 up to 29. Changing the lead-in text means changing both
                        // offsets.
                        val span = SpannableString(str)
                        span.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.letter_blue4
                                )
                            ),
                            25,
                            25 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        span.setSpan(
                            StyleSpan(Typeface.BOLD),
                            25,
                            25 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        binding!!.textDesc.setText(span)

                        // textDesc2 gets the same words without styling; for a pending stage it is
                        // overwritten further down.
                        binding!!.textDesc2.setText("Thank you for writing to " + desc)
                    }

                    1 -> {
                        val desc =
                            "$childName" + " is being prepared for translation. When your letters arrive at the Compassion office in " + country +
                                    ", they go through a series of processes and checks."

                        val str = "Your letter to " + desc
                        // 15 is the length of "Your letter to ", so both spans start at the first
                        // character of childName and cover its length.
                        val span = SpannableString(str)
                        span.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.letter_blue4
                                )
                            ),
                            15,
                            15 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        span.setSpan(
                            StyleSpan(Typeface.BOLD),
                            15,
                            15 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        binding!!.textDesc.setText(span)

                        binding!!.textDesc2.setText("Your letter to " + desc)
                    }

                    2 -> {
                        // Stage 2 has no child name in its text, so plain strings are set and no
                        // span is needed.
                        binding!!.textDesc.text =
                            "In countries where the children don’t speak English, your letters are translated by our talented staff and volunteers, many of whom are Compassion graduates. Even if your letter doesn’t need translation, it is still read " +
                                    "to ensure that the conversations shared are culturally appropriate."

                        binding!!.textDesc2.text =
                            "In countries where the children don’t speak English, your letters are translated by " +
                                    "our talented staff and volunteers, many of whom are Compassion graduates. Even if your letter " +
                                    "doesn’t need translation, it is still read to ensure that the conversations shared are " +
                                    "culturally appropriate."
                    }

                    3 -> {
                        // Same lead-in and 15-character offset as stage 1, so the name
                        // highlighting lines up.
                        val desc = "$childName" + " have been printed and sorted. Your letter will be packed into a protective bag and sealed alongside " +
                                "other letters for children at the same Compassion project. They are later grouped into clusters of" +
                                " about 12-14 Compassion projects, and packaged ready for collection."
                        val str = "Your letter to " + desc
                        val span = SpannableString(str)
                        span.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.letter_blue4
                                )
                            ),
                            15,
                            15 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        span.setSpan(
                            StyleSpan(Typeface.BOLD),
                            15,
                            15 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        binding!!.textDesc.setText(span)

                        binding!!.textDesc2.setText("Your letter to " + desc)
                    }

                    4 -> {
                        // The possessive from onViewCreated is lowercased here, so "His" becomes
                        // "his" inside the sentence.
                        val desc =
                            "$childName" + " has been delivered to ${gender.lowercase()} local church! Staff and volunteers take time to log all of the letters into a " +
                                    "notebook and make photocopies of each letter to put in the children’s folders so they can take the " +
                                    "originals\u00a0home to treasure."
                        val str = "Your letter to " + desc
                        val span = SpannableString(str)
                        span.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.letter_blue4
                                )
                            ),
                            15,
                            15 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        span.setSpan(
                            StyleSpan(Typeface.BOLD),
                            15,
                            15 + childName.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        binding!!.textDesc.setText(span)

                        binding!!.textDesc2.setText("Your letter to " + desc)
                    }
                }

                // This must come after the when block, because it replaces the stage text set
                // there with a not-yet-reached message.
                if (it[position].aStatus.equals("pending", ignoreCase = true)) {
                    binding!!.textDesc2.setText("Your letter has not yet reached this step. Please check back or keep your notifications on so we can update you as soon as it does.")
                }

                // A case-insensitive "True" in sbcDelay marks the letter delayed whatever its age;
                // this check only runs when the message has a child.
                if (message?.child != null && message!!.letter?.sbcDelay != null && message?.letter!!.sbcDelay.equals(
                        "True",
                        ignoreCase = true
                    )
                ) {
                    isDelayed = true
                }
                // The pending panel wins when the stage is pending or connectTCUnsuccessful is
                // non-empty; otherwise the ongoing panel is shown and the pending one hidden.
                if (it[position].aStatus.equals(
                        "pending",
                        ignoreCase = true
                    ) || message?.letter?.connectTCUnsuccessful != null && message?.letter!!.connectTCUnsuccessful.isNotEmpty()
                ) {
                    binding!!.llPending.visibility = View.VISIBLE
                    binding!!.llOngoing.visibility = View.GONE
                } else {
                    binding!!.llPending.visibility = View.GONE
                    binding!!.llOngoing.visibility = View.VISIBLE
                }

                // Pending stages never show the delay card through this path, even when isDelayed
                // is true; nothing in this method hides the card again.
                if (!it[position].aStatus.equals(
                        "pending",
                        ignoreCase = true
                    ) && isDelayed
                ) {
                    binding!!.cvDelay.visibility = View.VISIBLE

                }

                // Unsuccessful delivery takes precedence: the card is shown whatever the stage
                // status or isDelayed. The learn-more row is hidden, which makes the cvDelay click
                // in onClick do nothing.
                if (message?.letter?.connectTCUnsuccessful != null && message?.letter!!.connectTCUnsuccessful.isNotEmpty()) {
                    binding!!.textDelay.text = "We've been unable to deliver your letter"
                    binding!!.textDelayDesc.text =
                        "Unfortunately, we've been unable to deliver your letter to ${childName} tap to learn more about this "
                    binding!!.cvDelay.visibility = View.VISIBLE
                    binding!!.llLearnMore.visibility = View.GONE

                } else {
                    binding!!.textDelay.text = "This is taking longer than usual"
                    binding!!.textDelayDesc.text =
                        "Your letter is taking longer than usual to get to ${childName} tap to discover why this might be happening"

                    // A non-empty sbcDelayReason replaces the generic delay text, so the card
                    // shows the reason given for this letter.
                    if (message != null && message!!.letter != null && message?.letter!!.sbcDelayReason != null && message?.letter!!.sbcDelayReason.isNotEmpty()) {
                        binding!!.textDelayDesc.setText(CommonHelper.checkString(message?.letter!!.sbcDelayReason))
                    }
                }
                // Called last because every icon choice for a step that is neither completed nor
                // pending depends on the final isDelayed value.
                setStepData()
            }

        }
    }

    /**
     * Sets the two large stage images for position, then applies one three-way rule to each of the
     * five progress-bar steps in turn. Completed gives a tick and a white connector, pending gives
     * a future-step icon, and any other status gives the issue icon when delayed or the ongoing
     * icon otherwise.
     */
    private fun setStepData() {
        // position must be 0 to 4, the range of both image arrays.
        binding!!.image1.setImageResource(imageArraySelected[position])
        binding!!.image2.setImageResource(imageArrayUnSelected[position])

        val listGifts = arrayList

        // Status matching ignores case; a null status matches neither "completed" nor "pending"
        // and falls to the last branch.
        if (listGifts!![0].aStatus.equals("completed", ignoreCase = true)) {
            binding!!.letterStatus.imgStep1.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_tick)
            // Only completed steps recolour their connector; for the other states the connector
            // keeps the colour from the layout.
            binding!!.letterStatus.view1.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        } else if (listGifts[0].aStatus.equals("pending", ignoreCase = true)) {
            binding!!.letterStatus.imgStep1.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_future_step)
        } else {
            // Any status other than completed or pending is treated as in progress; whether it
            // reads as an issue depends only on isDelayed, not on which step it is.
            if (isDelayed) {
                binding!!.letterStatus.imgStep1.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_issue)
            } else {
                binding!!.letterStatus.imgStep1.setImageResource(R.drawable.ic_ongoing)
            }
        }

        // Second step, same rule as the first; each of the five blocks pairs imgStepN with viewN
        // for index N-1.
        if (listGifts[1].aStatus.equals("completed", ignoreCase = true)) {
            binding!!.letterStatus.imgStep2.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_tick)
            binding!!.letterStatus.view2.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        } else if (listGifts[1].aStatus.equals("pending", ignoreCase = true)) {
            binding!!.letterStatus.imgStep2.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_future_step)
        } else {
            if (isDelayed) {
                binding!!.letterStatus.imgStep2.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_issue)
            } else {
                binding!!.letterStatus.imgStep2.setImageResource(R.drawable.ic_ongoing)
            }

        }

        if (listGifts[2].aStatus.equals("completed", ignoreCase = true)) {
            binding!!.letterStatus.imgStep3.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_tick)
            binding!!.letterStatus.view3.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        } else if (listGifts[2].aStatus.equals("pending", ignoreCase = true)) {
            binding!!.letterStatus.imgStep3.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_future_step)
        } else {
            if (isDelayed) {
                binding!!.letterStatus.imgStep3.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_issue)
            } else {
                binding!!.letterStatus.imgStep3.setImageResource(R.drawable.ic_ongoing)
            }
        }

        if (listGifts[3].aStatus.equals("completed", ignoreCase = true)) {
            binding!!.letterStatus.imgStep4.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_tick)
            binding!!.letterStatus.view4.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        } else if (listGifts[3].aStatus.equals("pending", ignoreCase = true)) {
            binding!!.letterStatus.imgStep4.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_future_step)
        } else {
            if (isDelayed) {
                binding!!.letterStatus.imgStep4.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_issue)
            } else {
                binding!!.letterStatus.imgStep4.setImageResource(R.drawable.ic_ongoing)
            }
        }
        // Fifth and last step, index 4; the list must have at least five entries for this block to
        // run.
        if (listGifts[4].aStatus.equals("completed", ignoreCase = true)) {
            binding!!.letterStatus.imgStep5.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_tick)
            binding!!.letterStatus.view5.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        } else if (listGifts[4].aStatus.equals("pending", ignoreCase = true)) {
            binding!!.letterStatus.imgStep5.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_future_step)
        } else {
            if (isDelayed) {
                binding!!.letterStatus.imgStep5.setImageResource(R.drawable.icon_letter_tracker_horizontal_progress_issue)
            } else {
                binding!!.letterStatus.imgStep5.setImageResource(R.drawable.ic_ongoing)
            }
        }
    }

    /**
     * Must run after onCreateView, because it reaches the views through binding; it is called from
     * onViewCreated.
     */
    private fun initialize() {
        binding!!.imgFaq.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textLearnMore.setOnClickListener(this)
        binding!!.cvDelay.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The delay dialog opens only while the learn-more row is visible, which is hidden in
            // the unsuccessful-delivery case, so there the card tap does nothing.
            R.id.cvDelay -> {
                if(binding!!.llLearnMore.visibility == View.VISIBLE){
                    LetterDelayFragment(message)
                        .show(
                            requireActivity().supportFragmentManager,
                            ""
                        )
                }

            }
            R.id.imgBack -> {
                // Pops the last back-stack entry of the activity's fragment manager, which is how
                // this page is left when it was added with addToBackStack.
                requireActivity().supportFragmentManager.popBackStack()
            }
            R.id.imgFaq -> {
                // Shown through the activity's fragment manager with an empty tag, like the delay
                // dialog.
                LetterTrackerFAQFragment()
                    .show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
            }

            // Adds the learn-more page over content_frame rather than replacing it, with slide
            // animations for entering and for returning. The back-stack entry lets imgBack or the
            // system back step out of it again.
            R.id.textLearnMore -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, LetterLearnMoreFragment(position, message))
                    .addToBackStack("")
                    .commit()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is 1-based: position 0 reports letter_tracker_step followed by 1, and
        // position 4 reports it followed by 5.
        val x = position + 1

        ShowToastMsg.sendScreenView(
            Constants.letter_tracker_step + x,
            "LetterStatusFragment"
        )

    }

}
