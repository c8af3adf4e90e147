/*
 * Shows a bottom sheet that opens fully expanded and lists five fixed gift questions with their
 * answers through GiftTrackerFaqAdapter. It also offers a call link and a back arrow. onCreate
 * applies the custom sheet theme. onCreateDialog hooks the show event to expand the sheet.
 * onViewCreated wires the listeners, builds faqArrayList and attaches the adapter, all after
 * onCreateView has set binding. onResume reports a screen view.
 */
package com.bralemex.compassionuk.gift_tracker

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftTrackerFaqFragmentBinding
import com.bralemex.compassionuk.gift_tracker.adapter.GiftTrackerFaqAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GiftTrackerFAQFragment : BottomSheetDialogFragment(), View.OnClickListener {
    var binding: GiftTrackerFaqFragmentBinding? = null
    /**
     * Held on the fragment rather than the view, so it lives as long as the fragment instance
     * does.
     */
    private var faqArrayList: ArrayList<MeetMeFAQModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate because the dialog is built afterwards, in
        // onCreateDialog, and takes its theme from it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftTrackerFaqFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view exists only once the dialog is shown, so its behaviour is
        // adjusted in the show listener rather than right after creation.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            // design_bottom_sheet is the Material library's id for the sheet container inside a
            // BottomSheetDialog. The !! throws if that view is absent.
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // Uses the full physical screen height from the system display metrics, not the
            // window's. Together with STATE_EXPANDED, the sheet opens at full height instead of
            // the default partial peek.
            behavior.peekHeight =
                Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()

        // Each answer carries tags such as <br>, <ul>, <li> and <b>, plus Unicode escapes for
        // non-breaking spaces and typographic characters. The markup appears as intended only
        // where the text is rendered as HTML.
        faqArrayList.add(
            MeetMeFAQModel(
                "How long does it take for a financial gift to reach my sponsored child?",
                "A financial gift can take time to transfer and process,\u00A0so please allow 60 days for your gift to reach your sponsored child.<br>Once your gift has been received and your sponsored child has chosen what to\u00A0purchase, they will write a thank you letter and let you know what\u00A0they\u2019ve\u00A0bought. Where possible,\u00A0we\u2019ll\u00A0try to include a photograph, so you can see how your money has been used. This acknowledgement may come up to six months after you sent your financial gift, but please know that your child and their family will be\u00A0very grateful\u00A0for your generosity and will really enjoy choosing a special gift."
            )
        )
        faqArrayList.add(
            MeetMeFAQModel(
                "Why are there limits to the financial gifts sponsors can send?",
                "We want to make sure that your gifts really do benefit families and communities in the long-term, which is why we put limits on the amount that can be sent.<br>Ultimately, we\u00A0want to enable communities to support themselves, so we\u00A0don\u2019t\u00A0want to encourage a culture of dependency on gifts. Also, we\u00A0don\u2019t\u00A0want to overwhelm families or single them out for special treatment, which is why we have limits in place.<br>Individual Gifts, including birthday gifts between \u00A38 and \u00A375 can be sent to your sponsored child. Sponsors can make two individual gifts per calendar year with a maximum amount of \u00A3150 in total.<br>Family Gifts between \u00A320 and an annual maximum of \u00A3750 can be sent for the family of your sponsored child.<br>Project Gifts between \u00A380 and an annual maximum of \u00A31,500 can be sent to the project your child attends<br>Graduation Gifts between \u00A38 and \u00A31,500 can be sent during your sponsored child\u2019s final year in the Child Sponsorship Programme.<br>If you\u2019d like to make a large donation to support the work of Compassion, it\u2019s best to get in touch with us directly and we can suggest how your donation can make the greatest impact. We have\u00A0a\u00A0number of\u00A0RESPOND Initiatives, which supplement the work of our sponsorship programme, and could be the ideal way to ensure your gift makes a real and lasting difference."
            )
        )
        faqArrayList.add(
            MeetMeFAQModel(
                "Can I send a physical gift to my sponsored child?",
                "Children love receiving gifts from their sponsors, but\u00A0we've\u00A0put a few guidelines in place to make sure your gift gets to your child. You can send on flat paper gifts, no larger than A4 in size with your letters. You can send:<br><ul><li>postcards</li><li>photographs</li><li>paper stickers</li><li>small\u00A0note books</li><li>small books</li><li>maps</li><li>posters (folded)</li><li>small calendars</li><li>drawings or paintings</li>\u00A0<br>Unfortunately, due to customs restrictions, we are not able to send on any items that\u00A0don\u2019t\u00A0meet these criteria, however small they may be. Regrettably, we are not able to return any items that we\u00A0can\u2019t\u00A0send on either.<br>"
            )
        )
        faqArrayList.add(
            MeetMeFAQModel(
                "How does compassion steward my money?",
                "The principle of stewardship is more than a priority for us.\u00A0It\u2019s\u00A0a deeply held\u00A0value.\u00A0As a sponsor, we want you to feel confident in how your giving is\u00A0impacting\u00A0children in poverty.\u00A0\u00A0<br>Last\u00A0year, 88% of our income was spent on charitable activities. 80% to directly\u00A0benefit\u00A0children in poverty and 8% for support costs.<br>\u00A0<br><b>CHILD, FAMILY AND PROJECT GIFTS</b><br>100% of child, family and project gifts go to the Compassion-supported child or young person. Our local project staff and church leaders will help choose a gift that will really make a difference to those receiving it.\u00A0<br>\u00A0<br><b>GIFT AID</b><br>At least 80% of Gift Aid is used to support children living in poverty through\u00A0Compassion Interventions, specific grants, child ministry and initiatives to advocate on behalf of children.<br>"
            )
        )
        faqArrayList.add(
            MeetMeFAQModel(
                "Why do some gifts take longer than others to arrive?",
                "When you give a gift to your sponsored child, their family or project your gift is converted into the currency of the country where your sponsored child lives and transferred to that Compassion country office\u2019s bank.<br><br>Once the Compassion country office receives the money, a staff member transfers the funds to the respective church-based Compassion project. Depending on their location, projects will receive the funds by cheque, or directly as a bank transfer. How often the Compassion office runs the process and how the money is transferred will affect how quickly your gift reaches your sponsored child.<br><br>If the Compassion project knows that a gift is on the way, and they have the funds available, they many choose to go ahead and purchase the gift ahead of receiving the cash. Knowing they will receive it in the next month. Others will wait until they receive the funds or arrange to meet with the family to help identify needs and how to best use the gift once it\u2019s been received.<br><br>If your sponsored child lives in a remote or rural location it may take even longer to securely transfer those funds as there may be more steps to the process. Electricity outages and other factors may also cause delays to this process."
            )
        )

        // requireActivity throws if the fragment is detached. It is safe here because
        // onViewCreated runs while the fragment is attached.
        binding!!.rvChild.adapter =
            GiftTrackerFaqAdapter(requireActivity(), faqArrayList)
    }

    private fun initialize() {
        // Both views share the single onClick below, which tells them apart by view id.
        binding!!.textCall.setOnClickListener(this)
        binding!!.imgBack.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.textCall -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission. The number is whatever text textCall is showing. For example, a
                // label of 0123 becomes the URI tel:0123.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + binding!!.textCall.text)
                startActivity(intent)
            }
            // dismiss closes this bottom sheet dialog. It does not pop a fragment back stack.
            R.id.imgBack -> dismiss()
        }
    }
    override fun onResume() {
        // The screen view is sent after super.onResume, so it fires each time the sheet resumes,
        // including on return from the dialer.
        super.onResume()
        ShowToastMsg.sendScreenView(Constants.gift_tracker_faq, "GiftTrackerFAQFragment")
    }
}
