/*
 * Shows a full-height bottom sheet of farewell-letter tips about one sponsored child. The optional
 * Message given to the constructor supplies the child's name and gender. onViewCreated turns these
 * into pronouns and formats them into the farewell_tip string. onCreateDialog expands the sheet to
 * the screen height once it is shown, the back image dismisses it, and each resume reports the
 * screen view.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.FarewellLetterTipFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class DepartureFarewellTipFragment : BottomSheetDialogFragment, View.OnClickListener {

    /**
     * Inflated in onCreateView; initialize and onViewCreated dereference it with !!, so they
     * depend on onCreateView having run first.
     */
    var binding: FarewellLetterTipFragmentBinding? = null
    var sessionManager: SessionManager? = null
    /**
     * Source of the child data; it stays null with the no-argument constructor, and then
     * onViewCreated leaves textDesc as the layout defines it.
     */
    var message: Message? = null

    constructor() : super()

    constructor(message: Message?) : super() {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // DialogFragment reads the style when it builds the dialog, so the custom bottom sheet
        // theme has to be set here, before onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FarewellLetterTipFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs each time the dialog is shown, once its layout, including the design_bottom_sheet
        // frame, is in place.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Uses the full physical display height in pixels, for example 2400 on a 1080x2400
            // screen, so the peek height covers the whole screen and the sheet opens fully
            // expanded.
            val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetInternal!!.let {
                BottomSheetBehavior.from(it).apply {
                    peekHeight = deviceHeight
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()

        message?.child?.let {

            var subjectPronoun: String = ""
            var objectPronoun: String = ""
            var possessivePronoun: String = ""
            // A null gender leaves all three pronouns as empty strings; any non-null value other
            // than Female (case-insensitive) gets the male forms.
            if (it.gender != null) {
                if (it.gender.equals("Female", true)) {
                    objectPronoun = "Her"
                    subjectPronoun = "she"
                    possessivePronoun = "Her"
                } else {
                    objectPronoun = "Him"
                    subjectPronoun = "he"
                    possessivePronoun = "His"
                }
            }


            // farewell_tip takes thirteen positional arguments in exactly this order, so adding,
            // removing or reordering one shifts every later placeholder. Every pronoun is
            // lowercased first, so "His" becomes "his".
            binding!!.textDesc.text = resources.getString(
                R.string.farewell_tip,
                CommonHelper.checkString(it.name),
                subjectPronoun.lowercase(Locale.getDefault()),
                objectPronoun.lowercase(Locale.getDefault()),
                it.name,
                it.name,
                objectPronoun.lowercase(Locale.getDefault()),
                possessivePronoun.lowercase(Locale.getDefault()),
                objectPronoun.lowercase(Locale.ROOT),
                it.name,
                objectPronoun.lowercase(Locale.ROOT),
                subjectPronoun.lowercase(Locale.ROOT),
                objectPronoun.lowercase(Locale.ROOT),
                objectPronoun.lowercase(Locale.ROOT)
            )

        }

    }


    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
    }

    /**
     * Only imgBack is registered with this listener, so any other id falls through and does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                dismiss()
            }
        }
    }

    override fun onResume() {
        // Reports the screen view under the departure_farewell_letter_tips constant before calling
        // super, on every resume, including returns from the background.
        ShowToastMsg.sendScreenView(
            Constants.departure_farewell_letter_tips,
            "DepartureFarewellTipFragment"
        )
        super.onResume()
    }
}
