/*
 * Shows a bottom-sheet dialog that opens fully expanded and closes when its back image is tapped.
 * The custom theme is applied in onCreate, which runs before onCreateDialog builds the dialog. The
 * show listener added in onCreateDialog then expands the sheet. onViewCreated wires the click
 * handler that dismisses it.
 */
package com.bralemex.compassionuk.letter

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.LetterNoteBottomsheetFragmentBinding
import com.bralemex.compassionuk.utils.SessionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LetterNoteBottomSheetFragment : BottomSheetDialogFragment, View.OnClickListener {
    var binding: LetterNoteBottomsheetFragmentBinding? = null
    var sessionManager: SessionManager? = null
    var country: String = ""

    /**
     * When the framework recreates the fragment it calls this no-argument constructor, so country
     * stays empty in that case.
     */
    constructor() {}
    constructor(country: String) {
        this.country = country
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate and not in a later callback.
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        ) //style id
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetterNoteBottomsheetFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is shown, so the lookup waits for this
        // listener; the !! throws if the Material layout has no design_bottom_sheet view.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val d = dialog1 as BottomSheetDialog
            val bottomSheet: FrameLayout =
                d.findViewById(R.id.design_bottom_sheet)!!
            val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // The peek height is the full device screen height taken from system resources, so a
            // collapsed sheet still fills the screen. For example, a 2400-pixel screen gets a peek
            // of 2400.
            behaviour.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        // binding is set in onCreateView, which runs before onViewCreated calls this, so the !!
        // relies on that order.
        binding?.imgBack!!.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                dismiss()
            }
        }
    }

}
