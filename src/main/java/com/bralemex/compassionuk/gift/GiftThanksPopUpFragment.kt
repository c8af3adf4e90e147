/*
 * Shows a bottom sheet using CustomBottomSheetDialogTheme, with a single share action. The binding
 * is created in onCreateView and used in onViewCreated, so it depends on the fragment lifecycle
 * calling them in that order. Opening the sheet also recolours the host activity's status bar.
 * Sharing sends a fixed plain-text message through an ACTION_SEND intent and then closes the
 * sheet.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GiftThankYouPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Thank you pop up screen on gift children section
 */
class GiftThanksPopUpFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the theme to
        // take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return dialog
    }
    /**
     * This stays null until onCreateView, and every later access uses !! on that assumption.
     */
    var binding: GiftThankYouPopupBinding ?= null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        binding = GiftThankYouPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the activity's window, not the dialog's, so the colour change applies to the
        // screen behind the sheet.
        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
        binding!!.cvShare.setOnClickListener {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Join me and Kindred Aid to give children in poverty the skills and resources they need to change their future.\n" +  "https://app.kindredaid.example/url/donate"
            )
            shareIntent.type = "text/plain"
            // The intent is started directly rather than through a chooser, and the sheet is
            // dismissed right after launching it.
            startActivity(shareIntent)
            dismiss()
        }
    }
}
