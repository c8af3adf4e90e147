/*
 * Shows one step of a four-step gift-tracking timeline for a sponsored child, built from a Message
 * and a list of GiftTrackerModel steps passed to the constructor. onViewCreated first reads the
 * child and gift from the message into the name, pronoun, amount and designation fields. It then
 * decides whether the gift counts as delayed and fills the title, date, description and the
 * pending or ongoing panel for the step at position. setStepData runs last and paints the four
 * progress markers, using the isDelayed flag that onViewCreated has settled by then. Clicks open
 * the FAQ sheet or the learn-more screen, or go back.
 */
package com.bralemex.compassionuk.gift_tracker

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftStatusFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Arguments arrive only through the constructor, so an instance the system recreates gets the
 * defaults (null message, empty list) and is closed by the guard in onViewCreated. position is the
 * index of the step shown and also indexes the two icon arrays, so it has to be 0 to 3.
 */
class GiftStatusFragment(var message: Message? = null, giftTrackerModel: ArrayList<GiftTrackerModel>? = null, var position: Int = 0) : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every later view access goes through a safe call on it.
     */
    var binding: GiftStatusFragmentBinding? = null
    /**
     * Starts false and is raised in onViewCreated by the 60-day check or by the giftDelay flag.
     * Nothing ever clears it, and both setStepData and the cvDelay click read it.
     */
    private var isDelayed = false
    /**
     * Holds the steps in order. setStepData reads indices 0 to 3 without checks, so the list needs
     * at least four entries.
     */
    var arrayList = ArrayList<GiftTrackerModel>()
    var childName = ""
    private var designation = ""
    private var country_name = ""
    /**
     * Set together with subjectPronoun from the child's gender: "male" in any case gives His/He,
     * and anything else, including a blank gender, gives Her/She.
     */
    var possessivePronoun = ""
    var subjectPronoun = ""
    /**
     * Stays the empty string when the gift has no amount; it is inserted after the £ sign in the
     * project title and in the delay text.
     */
    var amount: String? = ""
    /**
     * Indexed by position to pick the reached icon of the shown step; the order matches
     * image_array_unSelected, one entry per step.
     */
    private val imageArraySelected = intArrayOf(
            R.drawable.stage_icon_gifts_thank_you_reached,
            R.drawable.stage_icon_gifts_on_its_way_reached_alt,
            R.drawable.stage_icon_gifts_at_project_reached,
            R.drawable.stage_icon_gifts_with_your_child_reached)

    /**
     * Indexed by the same position to pick the not-reached icon shown in image2.
     */
    private val image_array_unSelected = intArrayOf(
            R.drawable.stage_icon_gifts_thank_you_not_reached,
            R.drawable.stage_icon_gifts_on_its_way_not_reached_alt,
            R.drawable.stage_icon_gifts_at_project_not_reached,
            R.drawable.stage_icon_gifts_with_your_child_not_reached)


    /**
     * The given list is used as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    init {
        giftTrackerModel?.let {
            arrayList = it
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // False for attachToParent, because the fragment manager attaches the root view itself.
        binding = GiftStatusFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Works in a fixed order: read the message fields, work out the delay, fill the texts, choose
     * the panels, then call setStepData. setStepData must come after isDelayed has its final
     * value.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen the system rebuilt has no gift or step to show, so it closes.
        if (message == null || position !in arrayList.indices) {
            requireActivity().supportFragmentManager.popBackStack()
            return
        }

        // Always true after the guard above; the block only checks the message's child and gift
        // parts.
        if(message!=null){

            if(message?.child!=null){
                childName = CommonHelper.checkString(message?.child?.name)
                country_name= CommonHelper.checkString(message?.child?.country)
                if(CommonHelper.checkString(message?.child?.gender).equals("male",true)){
                    possessivePronoun = "His"
                    subjectPronoun = "He"
                }else{
                    possessivePronoun = "Her"
                    subjectPronoun = "She"
                }

            }
            if(message?.gift!=null){
                amount= CommonHelper.checkString(message?.gift?.amountInOriginatingCurrency)
                if(amount!=null && amount!!.length!=0){
                    // Drops trailing zeros and keeps at most two decimals, e.g. "25.00" becomes
                    // "25" and "12.50" becomes "12.5".
                    val df = DecimalFormat("###.##")
                    amount = df.format(amount!!.toDouble())
                }
                when {
                    // The checks run in this order and are case sensitive, so a name holding both
                    // "birthday" and "project" counts as birthday. With no match, designation
                    // stays empty and is handled as a non-project gift below.
                    CommonHelper.checkString(message?.gift?.designationName).contains("birthday") -> {
                        designation = "birthday"
                    }
                    CommonHelper.checkString(message?.gift?.designationName).contains("project") -> {
                        designation = "project"
                    }
                    CommonHelper.checkString(message?.gift?.designationName).contains("family") -> {
                        designation = "family"
                    }
                }
            }
        }


        // Connects the four clickable views to onClick before the content is filled.
        initialize()
        // The delay check looks only at the third step's date, so it needs more than two steps and
        // a date on the third; size>2 already implies isNotEmpty.
        if(arrayList.isNotEmpty() && arrayList.size>2 && arrayList[2].aDate.isNotEmpty()){
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            try {
                // Project gifts are never marked delayed by age, though giftDelay below can still
                // mark them.
                if(!designation.contains("project")){
                    // The date must match "dd MMM yyyy" with month names in the default locale; a
                    // parse failure lands in the catch and leaves isDelayed unchanged.
                    val date: Date = sdf.parse(arrayList[2].aDate)!!
                    val today = Date()
                    val diff = today.time - date.time
                    val diffDays: Long = TimeUnit.MILLISECONDS.toDays(diff)
                    // Example: a third-step date 61 days before today gives diffDays 61, which
                    // marks the gift delayed unless giftReceivedbyChildAttributeValue holds text.
                    // At 59 days nothing changes.
                    if(diffDays>=60){
                        if(message!!.gift!!.giftReceivedbyChildAttributeValue !=null){
                            if(message!!.gift!!.giftReceivedbyChildAttributeValue!!.isEmpty()){
                                isDelayed = true
                            }
                        }else{
                            isDelayed = true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // For project gifts, both titles thank the donor for the formatted amount in place of the
        // step's own title; position 3 replaces them again further down.
        if(designation.contains("project")){
            binding?.textTitle?.text = "Thank you for your £$amount gift to $childName’s project"
            binding?.textTitlePending?.text = "Thank you for your £$amount gift to $childName’s project"
        }else{
            binding?.textTitle?.text = arrayList[position].aTitle
            binding?.textTitlePending?.text = arrayList[position].aTitle
        }
        // The date line is hidden only when the step has no date, yet its text is still set below,
        // so a hidden line reads just "Since: ".
        if(arrayList[position].aDate.isEmpty()){
            binding?.textDate?.visibility  = View.GONE
        }else{
            binding?.textDate?.visibility  = View.VISIBLE
        }
        binding?.textDate?.text  = "Since: "+arrayList[position].aDate

        // Each branch puts a styled version in textDesc and the same words, unstyled, in
        // textDesc2. Position 0 adds no spans.
        when(position){
            0 -> {
                val s1 = "Your gift has been successfully processed and is being transferred to the\u202fCompassion\u202foffice in "+country_name+". "
                val ss = SpannableString(s1)
                binding?.textDesc?.text = ss
                binding?.textDesc2?.text = s1
            }

            1 -> {
                val s1 = "Your gift has been received by the\u00a0Compassion\u202foffice in "+country_name+"\u00a0and\u00a0will be passed on to\u00a0"
                val s2 = "$childName’s project."
                //Spannable string with all the parts
                val ss = SpannableString(s1+s2)
                // The span starts right after s1 and covers the name plus the two characters of
                // ’s. For a four-letter name it covers 4 + 2 = 6 characters.
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),s1.length,s1.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), s1.length, s1.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding?.textDesc?.text = ss
                binding?.textDesc2?.text = s1+s2
            }

            2 -> {
                // 42 is the length of the "Thank you again for your generous gift to" prefix
                if(message!=null && message?.gift!=null && message?.gift?.designationName!=null
                    && message?.gift?.designationName!!.contains("project")){

                    // The prefix is 41 characters, and the narrow no-break space after it makes
                    // 42, so offset 42 is where s1, and with it the first name, begins.
                    val s1 = "$childName’s project.\u202fThe staff at "
                    val s2 = "$childName’s Compassion project have received your gift will now meet to\u202fdiscusses\u202fthe project needs."
                    //Spannable string with all the parts
                    val ss = SpannableString("Thank you again for your generous gift to\u202f"+s1+s2)

                    // The first colour and bold pair covers the name and ’s at the start of s1.
                    // The second covers the same at the start of s2, which begins at 42 plus the
                    // length of s1.
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),42, 42+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),42+s1.length, 42+s1.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    ss.setSpan(StyleSpan(Typeface.BOLD), 42, 42+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), 42+s1.length, 42+s1.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding?.textDesc?.text = ss
                    binding?.textDesc2?.text = "Thank you again for your generous gift to\u202f$s1$s2"

                }else{
                    // Here s1 opens with the bare name and a period, so the first span below uses
                    // only the name's length.
                    val s1 = "$childName.\u202fThe staff at "
                    val s2 = "$childName’s Compassion project\u00a0have received your gift and\u00a0will now arrange to meet "
                    val s3 = childName+" to\u202fdiscuss what\u202f"+possessivePronoun.lowercase()+" and\u202fthe\u202ffamily\u202fneeds are. They will then help to purchase those gifts."
                    //Spannable string with all the parts
                    val ss = SpannableString("Thank you again for your generous gift to\u202f$s1$s2$s3")
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),42, 42+childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),42+s1.length, 42+s1.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The third span marks the name that opens s3, at 42 plus the lengths of s1
                    // and s2.
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),42+s1.length+s2.length, 42+s1.length+s2.length+childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    ss.setSpan(StyleSpan(Typeface.BOLD), 42, 42+childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), 42+s1.length, 42+s1.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), 42+s1.length+s2.length, 42+s1.length+s2.length+childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding?.textDesc?.text = ss
                    binding?.textDesc2?.text = "Thank you again for your generous gift to\u202f$s1$s2$s3"
                }

            }

            3 -> {
                if(message!=null && message?.gift!=null
                    && message?.gift?.designationName!=null
                    && message?.gift?.designationName!!.contains("family")){

                    // For family gifts the text opens with the name at offset 0, so the spans sit
                    // there and on the name plus ’s that opens s31.
                    val s3 = " and "+possessivePronoun.lowercase()+" family have received the wonderful news they have a gift from you. The staff at "
                    val s31 = childName+"’s Compassion project will now\u202fhelp purchase "+possessivePronoun.lowercase()+" chosen items.\u202f\u202fYou should receive a thank you letter, please note this can take up to 6 months to arrive."
                    //Spannable string with all the parts
                    val ss = SpannableString(childName+s3+s31)


                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),0, childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),childName.length+s3.length, childName.length+s3.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    ss.setSpan(StyleSpan(Typeface.BOLD), 0, childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), childName.length+s3.length, childName.length+s3.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                    binding?.textDesc?.text = ss
                    binding?.textDesc2?.text = "$childName$s3$s31"
                }else if(message!=null && message?.gift!=null
                    && message?.gift?.designationName!=null
                    && message?.gift?.designationName!!.contains("project")){
                    // Project gifts replace the amount title set earlier with one saying the
                    // project received the gift.
                    binding?.textTitle?.text = "$childName’s project has received your gift"
                    binding?.textTitlePending?.text = "$childName’s project has received your gift"
                    val s3 = "'s project\u00a0has\u00a0received the wonderful news about your gift. The staff at\u00a0"
                    val s31 = childName+"’s Compassion project will\u00a0now\u202fmeet to decide how best to use your generous gift.\u202fYou should receive a thank you letter, please\u00a0note\u00a0this can take up to\u00a06 months to arrive."
                    //Spannable string with all the parts
                    val ss = SpannableString(childName+s3+s31)

                    // s3 begins with 's, so the first span covers the name plus those two
                    // characters.
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),0, childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),childName.length+s3.length, childName.length+s3.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    ss.setSpan(StyleSpan(Typeface.BOLD), 0, childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), childName.length+s3.length, childName.length+s3.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding?.textDesc?.text = ss
                    binding?.textDesc2?.text = childName+s3+s31

                }else{
                    // Used for every designation other than family and project, including birthday
                    // and an empty designation.
                    val s3 = "\u00a0has\u00a0received the wonderful news "+subjectPronoun.lowercase()+" has a gift from you. The staff at\u00a0"
                    val s31 = childName+"’s Compassion project will\u00a0now\u202fhelp purchase\u00a0"+possessivePronoun.lowercase()+" chosen\u00a0items.\u202f\u202fYou should receive a thank you letter, please\u00a0note\u00a0this can take up to\u00a06 months to arrive."
                    //Spannable string with all the parts
                    val ss = SpannableString(childName+s3+s31)


                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),0, childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.departure_gift)),childName.length+s3.length, childName.length+s3.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    ss.setSpan(StyleSpan(Typeface.BOLD), 0, childName.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(StyleSpan(Typeface.BOLD), childName.length+s3.length, childName.length+s3.length+childName.length+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    binding?.textDesc?.text = ss
                    binding?.textDesc2?.text = "$childName$s3$s31"

                }

            }

        }

        // A pending step keeps the styled textDesc but replaces the plain textDesc2 with a waiting
        // note.
        if(arrayList[position].aStatus.equals("pending",true)){
            binding?.textDesc2?.text = "Your gift has not yet reached this step. Please check back or keep your notifications on so we can update you as soon as it does."
        }

        // A giftDelay of "True", in any case, also marks the gift delayed, but only when the
        // message has a child.
        if(message!!.child!=null && message?.gift?.giftDelay!=null
            && message?.gift?.giftDelay.equals("True",true)){
            isDelayed = true
        }

        // The pending panel is shown for a pending step, or for any gift with an undeliverable
        // reason. Otherwise the ongoing panel is shown.
        if(arrayList[position].aStatus.equals("pending",true)){
            binding?.llPending?.visibility = View.VISIBLE
            binding?.llOngoing?.visibility = View.GONE
        }else{
            if(message!!.gift!!.undeliverableGiftReason!=null && message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
                binding?.llPending?.visibility = View.VISIBLE
                binding?.llOngoing?.visibility = View.GONE
            }else{
                binding?.llPending?.visibility = View.GONE
                binding?.llOngoing?.visibility = View.VISIBLE
            }
        }
        // On a pending step the delay card is left as the layout defines it, even when isDelayed
        // is true.
        if(!arrayList[position].aStatus.equals("pending",true)){
            if(isDelayed){
                binding?.cvDelay?.visibility = View.VISIBLE

            }
        }

        // An undeliverable reason replaces the delay wording and shows the card even on a pending
        // step or when isDelayed is false. The card's click still opens the FAQ only when
        // isDelayed is true.
        if(message!!.gift!!.undeliverableGiftReason!=null && message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
            binding?.textDelay?.text = "We've been unable to deliver your gift"
            binding?.textDelayDesc?.text = "Unfortunately, we’ve run into an issue delivering your "+designation+" gift to "+childName+". One of our team will be in touch shortly as we’d love to talk and share further details with you."
            binding?.cvDelay?.visibility = View.VISIBLE

            // The step markers are drawn on this path too, before returning.
            setStepData()
            return

        }else{
            binding?.textDelay?.text = "This is taking longer than usual"
            binding?.textDelayDesc?.text = "Unfortunately, your £$amount gift to $childName has been held up. Our team is working hard to resolve the issue and ensure it reaches $childName as quickly as possible. Please keep your notifications on so we can keep you updated."

            // A non-empty delay reason on the gift replaces the default held-up text.
            if(message!=null && message?.gift!=null && message?.gift?.giftDelayReason!=null
                && message?.gift?.giftDelayReason!!.isNotEmpty()){
                binding?.textDelayDesc?.text = CommonHelper.checkString(message?.gift?.giftDelayReason)
            }

            setStepData()

        }
    }

    /**
     * First sets the shown step's reached and not-reached icons. It then paints each of the four
     * markers: completed gives a tick and turns its connector white, pending gives the future-step
     * icon, and any other status gives the issue icon when delayed or the current-step icon
     * otherwise.
     */
    private fun setStepData() {
        binding?.image1?.setImageResource(imageArraySelected[position])
        binding?.image2?.setImageResource(image_array_unSelected[position])

        // The four blocks differ only in the index 0 to 3. Because isDelayed is shared, every
        // in-progress step shows the issue icon once the gift is delayed.
        if(arrayList[0].aStatus.equals("completed",true)){
            binding?.giftLayout?.imgStep1?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_tick)
            binding?.giftLayout?.view1?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }else if(arrayList[0].aStatus.equals("pending",true)){
            binding?.giftLayout?.imgStep1?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_future_step)
        }else{
            if(isDelayed){
                binding?.giftLayout?.imgStep1?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_issue)
            }else{
                binding?.giftLayout?.imgStep1?.setImageResource(R.drawable.icon_gift_tracker_horizontal_current_step)
            }
        }

        if(arrayList[1].aStatus.equals("completed",true)){
            binding?.giftLayout?.imgStep2?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_tick)
            binding?.giftLayout?.view2?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }else if(arrayList[1].aStatus.equals("pending",true)){
            binding?.giftLayout?.imgStep2?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_future_step)
        }else{
            if(isDelayed){
                binding?.giftLayout?.imgStep2?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_issue)
            }else{
                binding?.giftLayout?.imgStep2?.setImageResource(R.drawable.icon_gift_tracker_horizontal_current_step)
            }
        }

        if(arrayList[2].aStatus.equals("completed",true)){
            binding?.giftLayout?.imgStep3?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_tick)
            binding?.giftLayout?.view3?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))

        }else if(arrayList[2].aStatus.equals("pending",true)){
            binding?.giftLayout?.imgStep3?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_future_step)
        }else{
            if(isDelayed){
                binding?.giftLayout?.imgStep3?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_issue)
            }else{
                binding?.giftLayout?.imgStep3?.setImageResource(R.drawable.icon_gift_tracker_horizontal_current_step)
            }
        }
        if(arrayList[3].aStatus.equals("completed",true)){
            binding?.giftLayout?.imgStep4?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_tick)
            binding?.giftLayout?.view4?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))

        }else if(arrayList[3].aStatus.equals("pending",true)){
            binding?.giftLayout?.imgStep4?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_future_step)
        }else{
            if(isDelayed){
                binding?.giftLayout?.imgStep4?.setImageResource(R.drawable.icon_gift_tracker_horizontal_progress_issue)
            }else{
                binding?.giftLayout?.imgStep4?.setImageResource(R.drawable.icon_gift_tracker_horizontal_current_step)
            }
        }
    }

    /**
     * Every listener is this fragment, so all four clicks go through onClick, which dispatches on
     * the view id.
     */
    private fun initialize() {
        binding?.imgFaq?.setOnClickListener(this)
        binding?.imgBack?.setOnClickListener(this)
        binding?.textLearnMore?.setOnClickListener(this)
        binding?.cvDelay?.setOnClickListener(this)

    }


    override fun onClick(view: View) {
        when (view.id) {

            // The delay card opens the FAQ only when a delay was found; a card shown for an
            // undeliverable gift without a delay does nothing when tapped.
            R.id.cvDelay -> {
                if(isDelayed){
                    val frag = GiftTrackerFAQFragment()
                    frag.show(requireActivity().supportFragmentManager, "")
                }

            }
            R.id.imgBack -> {
                // Pops this screen off the activity's back stack, the same call the guard in
                // onViewCreated uses.
                requireActivity().supportFragmentManager.popBackStack()
            }

            R.id.imgFaq -> {
                // The FAQ is shown as a separate dialog-style fragment with an empty tag, so a
                // second tap can stack another copy.
                val frag = GiftTrackerFAQFragment()
                frag.show(requireActivity().supportFragmentManager, "")

            }

            // Adds the learn-more screen on top of this one in content_frame instead of replacing
            // it, and puts it on the back stack so going back returns here.
            R.id.textLearnMore -> {
                (requireActivity() as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, GiftLearnMoreFragment())
                    .addToBackStack("")
                    .commit()
            }

            else -> {

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reports the screen each time it comes to the front, numbering steps from one: position 0
        // is sent as gift_tracker_step followed by "1".
        ShowToastMsg.sendScreenView(Constants.gift_tracker_step+(position+1).toString(), "GiftStatusFragment")

    }
}
