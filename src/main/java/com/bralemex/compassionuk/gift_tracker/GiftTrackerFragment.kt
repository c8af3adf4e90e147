/*
 * Shows one gift's delivery progress as a four-step timeline, with a delay or undeliverable notice
 * and a feedback prompt when they apply. onViewCreated reads the optional Message to get the child
 * name, amount and designation, builds the steps and binds them to GiftTrackerAdapter. It then
 * moves each step's status and date forward from the gift fields and refreshes the adapter. Next
 * it sets isDelayed and fills the delay card. When the gift is complete it may open a feedback
 * sheet, spaced 180 days apart through a saved timestamp.
 */
package com.bralemex.compassionuk.gift_tracker

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftTrackerFragmentBinding
import com.bralemex.compassionuk.gift_tracker.adapter.GiftTrackerAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * When built with the no-argument constructor, message stays null. The steps then keep their
 * default statuses, and the delay and feedback logic is skipped.
 */
class GiftTrackerFragment : Fragment, View.OnClickListener {

    var binding: GiftTrackerFragmentBinding? = null
    var adapter: GiftTrackerAdapter? = null
    /**
     * Always holds exactly four steps, read by index 0 to 3: the thanks, in transit, reached the
     * project, and the final outcome.
     */
    var arrayList = arrayListOf<GiftTrackerModel>()
    var childName = ""
    var amount: String? = ""
    /**
     * One of "birthday ", "project " or "family ", with a trailing space so it can sit before
     * "gift" in sentences. Otherwise it stays empty and the text reads "£25 gift".
     */
    private var designation = ""
    /**
     * Set only in onViewCreated. It also decides whether tapping cvDelay does anything.
     */
    private var isDelayed = false
    var message: Message?=null

    constructor()
    constructor(message: Message?) {
        this.message=message
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is used with !! from here on, so the other methods rely on onCreateView
        // having run first.
        binding = GiftTrackerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow inflation, because initialize dereferences binding.
        initialize()

        message?.let {
            it.child?.let {
                childName = CommonHelper.checkString(it.name)
            }
            it.gift?.let {
                // The formatter drops trailing zeros and keeps at most two decimals, so "25.00"
                // becomes "25" and "25.678" becomes "25.68".
                amount = CommonHelper.checkString(it.amountInOriginatingCurrency)
                if(!amount.isNullOrEmpty()){
                    val formatter = DecimalFormat("###.##")
                    amount = formatter.format(amount!!.toDouble())
                }
                // The match is case-sensitive and checked in order, so the first hit wins:
                // "birthday project" yields "birthday ".
                if(CommonHelper.checkString(message!!.gift!!.designationName).contains("birthday")){
                    designation = "birthday "
                }else if(CommonHelper.checkString(message!!.gift!!.designationName).contains("project")){
                    designation = "project "
                }else if(CommonHelper.checkString(message!!.gift!!.designationName).contains("family")){
                    designation = "family "
                }
            }
        }
        // Clearing the list stops a recreated view from appending a second set of four steps to
        // the same list.
        arrayList.clear()
        arrayList.add(
            GiftTrackerModel(
                "Thank you for your \u00A3$amount ${designation}gift to $childName",
                "", "completed"
            )
        )
        arrayList.add(GiftTrackerModel("Your gift is on its way", "", "pending"))
        arrayList.add(GiftTrackerModel("Your gift has reached $childName\u2019s project", "", "pending"))
        // For project gifts the last step is the project meeting. For other gifts it is the child
        // receiving the gift.
        if(designation.contains("project")){
            arrayList.add(GiftTrackerModel("$childName's project will now meet to decide how best to use your gift", "", "pending"))
        }else{
            arrayList.add(GiftTrackerModel("$childName has received your gift", "", "pending"))
        }
        binding!!.textName.text=childName
        // The adapter gets this same list, so the setStatus and setDate calls below show up once
        // notifyDataSetChanged runs.
        adapter = GiftTrackerAdapter(requireActivity(), arrayList, message)
        binding!!.rvStatus.adapter = adapter

        message?.let {

            // Once a message exists, step 0 starts as "ongoing" and is completed only when
            // partnerGiftDate is non-empty.
            arrayList[0].setStatus("ongoing")

            if(it.gift != null && it.gift!!.partnerGiftDate != null && it.gift!!.partnerGiftDate!!.isNotEmpty()){
                arrayList[0].setStatus("completed")
                arrayList[1].setStatus("ongoing")
            }
            // Each check below is independent. A "Yes" clearedBank (any case) completes step 1
            // even when step 0 is still ongoing. The date for step 1 comes from partnerGiftDate,
            // not from the bank field.
            if(it.gift != null && it.gift!!.clearedBank != null && it.gift!!.clearedBank!!.isNotEmpty() && it.gift!!.clearedBank.equals("Yes",ignoreCase = true)){
                arrayList[1].setStatus("completed")
                arrayList[2].setStatus("ongoing")
                arrayList[1].setDate(CommonHelper.convertDateddMMMyyyy(it.gift!!.partnerGiftDate)!!)
            }
            // The transmission value is both the status trigger and the date for step 2. For
            // project gifts it also completes step 3 with the same date.
            if(it.gift != null && it.gift!!.giftTransmittedtoGMCAttributeValue != null && it.gift!!.giftTransmittedtoGMCAttributeValue!!.isNotEmpty()){
                arrayList[2].setStatus("completed")
                arrayList[3].setStatus("ongoing")
                arrayList[2].setDate(CommonHelper.convertDateddMMMyyyy(it.gift!!.giftTransmittedtoGMCAttributeValue)!!)

                if(designation.contains("project")){
                    arrayList[3].setStatus("completed")
                    arrayList[3].setDate(CommonHelper.convertDateddMMMyyyy(it.gift!!.giftTransmittedtoGMCAttributeValue)!!)
                }
            }
            // Only non-project gifts use giftReceivedbyChildAttributeValue, which completes the
            // final step.
            if(!designation.contains("project")){
                it.gift?.let {
                    if (it!!.giftReceivedbyChildAttributeValue != null && it.giftReceivedbyChildAttributeValue!!.isNotEmpty()) {
                        arrayList[3].setStatus("completed")
                        arrayList[3].setDate(CommonHelper.convertDateddMMMyyyy(it.giftReceivedbyChildAttributeValue)!!)
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
        // A gift that reached the project 60+ days ago but not the child yet counts as delayed
        if(arrayList[2].aDate.isNotEmpty()){
            // Parses the step 2 date back with this pattern. Any parse or null failure is caught
            // below and leaves isDelayed unchanged.
            val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            try {
                if(!designation.contains("project")){
                    val shareDate = format.parse(arrayList[2].aDate)!!
                    val currentDate = Date()
                    // A gift that reached the project 75 days ago with no receipt value counts as
                    // delayed. At 59 days it does not.
                    if(TimeUnit.MILLISECONDS.toDays(currentDate.time - shareDate.time)>=60){
                        if((message!!.gift!!.giftReceivedbyChildAttributeValue != null && message!!.gift!!.giftReceivedbyChildAttributeValue!!.isEmpty())|| message!!.gift!!.giftReceivedbyChildAttributeValue == null){
                            isDelayed=true
                        }
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        if (message != null) {
            // A giftDelay of "True" (any case) also marks the gift delayed, but only when a child
            // is present.
            if(message!!.child!=null && ((message!=null && message!!.gift!=null && message!!.gift!!.giftDelay.equals("True", ignoreCase = true)))){
                isDelayed=true
            }
            // The card appears for a delay or an undeliverable reason. When both apply, the
            // undeliverable text below takes precedence.
            if(isDelayed || (message!!.gift!!.undeliverableGiftReason != null && message!!.gift!!.undeliverableGiftReason!!.isNotEmpty())){
                binding!!.cvDelay.visibility=View.VISIBLE
            }
            if(message!!.gift!!.undeliverableGiftReason != null && message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
                binding!!.textDelay.text="We've been unable to deliver your gift"
                binding!!.textDelayDesc.text="Unfortunately, we\u2019ve run into an issue delivering your $designation gift to $childName. One of our team will be in touch shortly as we\u2019d love to talk and share further details with you."
            }else{
                binding!!.textDelay.text="This is taking longer than usual"
                binding!!.textDelayDesc.text="Unfortunately, your \u00A3$amount gift to $childName has been held up. Our team is working hard to resolve the issue and ensure it reaches $childName as quickly as possible. Please keep your notifications on so we can keep you updated."
                // A non-empty giftDelayReason replaces the default description in full.
                if(message?.gift!=null && message?.gift?.giftDelayReason!=null && message?.gift?.giftDelayReason!!.isNotEmpty()){
                    binding!!.textDelayDesc.text=CommonHelper.checkString(message?.gift?.giftDelayReason)
                }
            }
            // This shared flag suppresses the feedback prompt entirely while it is set.
            if (!Constants.giftFeedbackDismiss) {

            message?.let {

                // Feedback is offered only when the final step is completed, the gift isn't
                // delayed and there is no undeliverable reason.
                if (((arrayList[3].aStatus.equals("completed", ignoreCase = true)) && !isDelayed) && (it.gift!!.undeliverableGiftReason == null || it.gift!!.undeliverableGiftReason!!.isEmpty())) {
                    // Feedback is asked again only 180 days after the last time
                    if(SessionManager(App.appContext!!).getString("feedbackdategift")!=null && SessionManager(App.appContext!!).getString("feedbackdategift")!!.isNotEmpty()){
                        // The saved timestamp is read with this pattern. One saved 200 days ago
                        // shows the sheet, one saved 100 days ago doesn't, and an unparsable value
                        // is caught and shows nothing.
                        val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                        try {
                                val shareDate = format.parse(SessionManager(App.appContext!!).getString("feedbackdategift"))!!
                                val currentDate = Date()
                                if (TimeUnit.MILLISECONDS.toDays(currentDate.time - shareDate.time) >= 180) {
                                    // These checks keep requireActivity from throwing if the
                                    // fragment is detached by this point.
                                    if(context!=null && activity!=null){
                                        GiftTrackerFeedbackSheetFragment(it, 1)
                                            .show(
                                                requireActivity().supportFragmentManager, ""
                                            )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                        }
                    }else{
                        // With no saved timestamp, the feedback sheet is shown straight away.
                        if(context!=null && activity!=null){
                            GiftTrackerFeedbackSheetFragment(it, 1)
                                .show(
                                    requireActivity().supportFragmentManager, ""
                                )
                        }
                    }
                }
            }

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only logs the call. No state is written to outState, so the fields are rebuilt in
        // onViewCreated.
        Log.d("Tag", "onSaveInstanceState Called")
    }

    private fun initialize() {

        // All three views route to onClick below, which tells them apart by id.
        binding!!.imgFaq.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)
        binding!!.cvDelay.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgFaq-> {
                GiftTrackerFAQFragment().show(requireActivity().supportFragmentManager,"")
            }

            R.id.imgBack -> {

                // Returns to the previous back stack entry rather than finishing the activity.
                requireActivity().supportFragmentManager.popBackStack()

            }
            R.id.cvDelay -> {
                // The card is also shown for undeliverable gifts. In that case, unless isDelayed
                // is set, tapping it does nothing.
                if(isDelayed){
                    GiftTrackerFAQFragment().show(requireActivity().supportFragmentManager,"")
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume, including returns from the FAQ or feedback
        // sheets.
        ShowToastMsg.sendScreenView(
            Constants.gift_tracker_overview,
            "GiftTrackerFragment"
        )
    }

}
