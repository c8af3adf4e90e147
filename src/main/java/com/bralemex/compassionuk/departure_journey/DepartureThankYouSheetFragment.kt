/*
 * Shows a thank-you bottom sheet whose text names the sponsored child from an optional message,
 * plus a sponsor button. The message is set only through the secondary constructor. With no
 * message, or a message without a child, the description keeps its layout text and the button does
 * nothing. When a child id exists, the button opens a web fragment for that child over the
 * activity's content and then closes the sheet.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.PopupDepartureThankYouBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.CommonHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DepartureThankYouSheetFragment() : BottomSheetDialogFragment() {
    var binding: PopupDepartureThankYouBinding? = null
    var message: Message? = null

    constructor(message: Message): this(){
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding stays null until the view is inflated, so later accesses go through safe calls.
        binding = PopupDepartureThankYouBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(message != null) {
            if(message!!.child != null){
                binding?.textDesc?.let {
                    it.text = resources.getString(R.string.departure_thankyou_popup_desc, CommonHelper.checkString(message!!.child!!.name))
                }
            }
        }

        binding?.textSponsor?.setOnClickListener {
            // Returns early when there is no message, child or child id, leaving the sheet open.
            val childId = message?.child?.id ?: return@setOnClickListener
            val ft = (this.activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom, R.anim.exit_to_top,
                    R.anim.enter_from_top, R.anim.exit_to_bottom
                )
            // add, rather than replace, keeps the current fragment underneath, and the back-stack
            // entry lets Back remove the web fragment again.
            ft.add(R.id.content_frame, DepartureWebFragment(0, childId))
                .addToBackStack("")
                .commit()
            dismiss()
        }
    }

}
