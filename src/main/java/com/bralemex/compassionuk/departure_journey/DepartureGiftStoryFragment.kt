/*
 * Shows a static gift-story bottom sheet that opens expanded to the full screen height and tints
 * the host activity's status bar with the departure_gift color. onCreate sets the theme and
 * onCreateView inflates the binding. onCreateDialog expands the sheet when it is shown, and
 * onViewCreated applies the status bar color and wires the back image to dismiss. Each resume
 * reports the screen view.
 */
package com.bralemex.compassionuk.departure_journey

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.DepartureGiftStoryFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DepartureGiftStoryFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView; initialize dereferences it with !!, so it depends on onCreateView
     * running before onViewCreated.
     */
    var binding: DepartureGiftStoryFragmentBinding? = null
    var sessionManager: SessionManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // The theme must be set before onCreateDialog builds the dialog, which reads it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepartureGiftStoryFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once the sheet is shown, its peek height is set to the full display height in pixels and
        // it is forced to the expanded state.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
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

        // Changes the activity's own window, not the dialog's, so the color outlives this sheet.
        // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift)
        }

        initialize()
    }

    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Applies the same flag and departure_gift color as onViewCreated, so the activity's
        // status bar keeps that color after this view is destroyed.
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.departure_gift)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        // Reports the screen view under the departure_see_the_difference constant before calling
        // super, on every resume.
        ShowToastMsg.sendScreenView(
            Constants.departure_see_the_difference,
            "DepartureGiftStoryFragment"
        )
        super.onResume()
    }


}
