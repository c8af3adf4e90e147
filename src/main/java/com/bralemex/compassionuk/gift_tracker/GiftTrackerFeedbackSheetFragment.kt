/*
 * Shows a small feedback prompt as a bottom sheet. Its button colour and the feedback screen it
 * opens depend on flag. Tapping textSponsor adds GiftLetterFeedbackFragment with the same flag
 * over content_frame, then dismisses the sheet. On any dismissal, onDismiss records in a global
 * field in Constants that either the letter or the gift prompt was closed. flag survives
 * recreation through the saved instance state, read back in onCreate.
 */
package com.bralemex.compassionuk.gift_tracker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftTrackerFeedbackBinding
import com.bralemex.compassionuk.feedback.GiftLetterFeedbackFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Constructor arguments are not passed again when the system recreates a fragment. Only flag is
 * written to and read from the saved state, so message does not survive recreation.
 */
class GiftTrackerFeedbackSheetFragment(var message: Message? = null, var flag: Int = 0) :
    BottomSheetDialogFragment() {
    var binding: GiftTrackerFeedbackBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Without saved state, or without a "flag" entry, the value given to the constructor is
        // kept.
        savedInstanceState?.let { flag = it.getInt("flag", flag) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("Tag", "onSaveInstanceState Called")
        outState.putInt("flag", flag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftTrackerFeedbackBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flag 1 gets the departure-gift colour. Any other value, including the default 0, gets
        // the blue letter colour.
        if (flag == 1)
            binding!!.cvButton.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.departure_gift
                )
            )
        else
            binding!!.cvButton.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.letter_blue4
                )
            )
        // The feedback screen is added over content_frame rather than replacing it, and goes on
        // the back stack, so Back returns to the screen underneath. The sheet is dismissed right
        // after the commit is scheduled.
        binding?.textSponsor?.setOnClickListener {
            (activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                )
                .add(R.id.content_frame, GiftLetterFeedbackFragment(flag))
                .addToBackStack("").commit()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only flag 2 marks the letter prompt as dismissed. Every other value, for example 0 or 1,
        // marks the gift prompt. This runs on every dismissal, including the one after tapping
        // textSponsor.
        if (flag == 2)
            Constants.letterFeedbackDismiss = true
        else
            Constants.giftFeedbackDismiss = true
    }
}
