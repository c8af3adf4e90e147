/*
 * Shows a full-height bottom sheet that explains why a letter to a sponsored child may be delayed,
 * with the child's name and pronoun filled in from the Message passed in. onCreateDialog sets the
 * sheet to open expanded at screen height, and onCreateView inflates the layout into binding.
 * onViewCreated then wires the click handlers, builds the intro text and passes four reason
 * strings to LetterDelayAdapter. onClick either dismisses the sheet or opens the dialer with the
 * number shown in textCall.
 */
package com.bralemex.compassionuk.letter_tracker

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.bralemex.compassionuk.databinding.LetterDelayedFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter_tracker.adapter.LetterDelayAdapter
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralemex.compassionuk.R

class LetterDelayFragment() : BottomSheetDialogFragment(), View.OnClickListener {
    var binding: LetterDelayedFragmentBinding? = null

    /**
     * childName and objectPronoun stay empty when message or its child is null, so the intro
     * sentence then has blank gaps where the name and pronoun go.
     */
    var childName:String=""
    var objectPronoun:String=""
    /**
     * Filled afresh in every onViewCreated and handed to the adapter as the list's data.
     */
    var arrayList: ArrayList<String> = ArrayList()

    var message: Message? = null

    /**
     * Only this constructor sets message; an instance made with the no-argument constructor shows
     * the text without a name or pronoun.
     */
    constructor(message: Message?) : this() {
        this.message = message
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before onCreateDialog builds the dialog, for the custom
        // bottom-sheet theme to apply.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterDelayedFragmentBinding.inflate( inflater, container, false)

        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container is looked up only once the dialog is shown, when design_bottom_sheet
        // is in the dialog's layout; the !! would throw if it were missing.
        dialog.setOnShowListener { dialog ->
            val parentLayout = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)

            // The height comes from the system display metrics. For example, 2340 px becomes the
            // peek height, so even the collapsed state covers the screen.
            val metrics = Resources.getSystem().displayMetrics
            val screenHeight = metrics.heightPixels

            behaviour.peekHeight = screenHeight

            // Opens the sheet fully expanded rather than at its peek position.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

        }
        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because initialize dereferences binding with !!.
        initialize()

        if (message != null){
            if (message?.child != null){
                childName = CommonHelper.checkString(message?.child?.name)
                // Gives "him" only when gender equals "male" in any letter case; any other value,
                // including an empty one, gives "her".
                objectPronoun = if (CommonHelper
                        .checkString(message?.child?.gender)
                        .equals("male", ignoreCase = true)
                ) "him" else "her"
            }
        }

        binding?.textDesc!!.text = "There are\u00a0a number of\u00a0reasons why your letter might have\u00a0been\u00a0held up.\u00a0Below are just a few examples.\u00a0We\u00a0know how valuable your message\u00a0to $childName is\u00a0and\u00a0we’re\u00a0working hard to ensure it reaches $objectPronoun as quickly as possible."

        // Cleared first so that re-creating the view does not append a second copy of the four
        // reasons.
        arrayList.clear()

        // Each entry starts with a <b>-tagged heading, then a dash and the body text.
        arrayList.add("<b>With the translator</b>- Our translators translate\u00a0thousands of\u00a0letters each week!\u00a0At certain times\u00a0of the\u00a0year,\u00a0we’ll\u00a0receive more letters than normal\u00a0which means letters can\u00a0become delayed as they wait for translation. For quality assurance,\u00a0a certain\u00a0number\u00a0of\u00a0letter\u00a0translations\u00a0are\u00a0also\u00a0spot checked. This is to\u00a0ensure\u00a0the translation is\u00a0correct and\u00a0accurate.")
        arrayList.add("<b>Handwritten letters</b>- If you handwrite your letters,\u00a0they are\u00a0scanned here in the UK and sent digitally to the Compassion country office where your sponsored child lives. Occasionally, the translators need to send letters back to the UK (also digitally) as they are unable to read the sponsors handwriting. When this happens, one of our team will type out the message and resubmit it.\u00a0We’ll always contact you if there’s any part of the message we’re unable to read.")
        // The "\n" + concatenation keeps this as one entry with a line break inside it, not two
        // entries.
        arrayList.add("<b>Letters need to be\u00a0edited</b>- As well as translating your letter, our translators also\u00a0check\u00a0to ensure\u00a0the content is\u00a0culturally appropriate and doesn’t contain any information that shouldn’t be passed onto\u00a0your sponsored child\u00a0such as\u00a0addresses, telephone numbers or social media account information.\u00a0This is to protect both you and sponsored children.\u00a0\u00a0\n" +
                "When this\u00a0happens,\u00a0the letter is\u00a0sent back\u00a0(digitally)\u00a0to the UK. Our team will then\u00a0retype the letter, removing the content that can’t be passed on and resubmit\u00a0it.\u00a0If this happens, one of our team will get in touch with you.")
        arrayList.add("<b>Remote and rural projects</b>- Depending where your sponsored child lives, your letter\u00a0may\u00a0embark on an\u00a0epic journey once\u00a0it leaves the Compassion country office.\u00a0For rural or isolated\u00a0Compassion\u00a0projects, letters\u00a0may\u00a0need to take several methods of transport, including\u00a0motorbike, boat or even canoe!")

        // The adapter gets the four reasons in the order they were added.
        binding?.rvChild!!.adapter = LetterDelayAdapter(requireActivity(), arrayList)

    }

    private fun initialize() {
        // Both views share this fragment's onClick, which tells them apart by view id.
        binding?.textCall!!.setOnClickListener(this)
        binding?.imgBack!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                dismiss()
            }

            R.id.textCall -> {
                val intentCall = Intent(Intent.ACTION_DIAL)
                // The shown text becomes the number; text "0123" gives "tel:0123". ACTION_DIAL
                // only prefills the dialer and does not place the call.
                intentCall.data = Uri.parse("tel:${binding?.textCall!!.text}")
                startActivity(intentCall)
            }
        }
    }

    override fun onResume() {
        //Report the screen View
        ShowToastMsg.sendScreenView(Constants.letter_delay, "LetterDelayFragment")
        // The screen view is reported before super.onResume runs.
        super.onResume()
    }

}
