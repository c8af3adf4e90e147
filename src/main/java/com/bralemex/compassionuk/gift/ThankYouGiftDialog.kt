/*
 * Shows a full-screen, frameless thank-you dialog after a gift. onCreate sets the style,
 * onCreateView inflates the binding that onStart later uses, and onStart wires a tap on llHub to
 * dismiss the dialog and passes the donation thank-you constant and the class name to
 * ShowToastMsg.sendScreenView.
 */
package com.bralemex.compassionuk.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bralemex.compassionuk.databinding.GiveThankyouFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

class ThankYouGiftDialog : DialogFragment() {
    var binding: GiveThankyouFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog window is built, so that the fullscreen
        // no-title theme applies to it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = GiveThankyouFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Both steps run only when the fragment is shown as a dialog, and they repeat on every
            // onStart; setting the listener again just replaces the old one.
            binding?.llHub?.setOnClickListener { v: View? -> dismiss() }
            ShowToastMsg.sendScreenView(Constants.donation_thank_you, "ThankYouGiftDialog")
        }
    }
}
