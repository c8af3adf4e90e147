/*
 * Shows static layout content in a bottom sheet that opens at full screen height, with a back
 * image that dismisses it. `onCreate` applies the custom sheet theme before the dialog exists.
 * `onCreateDialog` defers sizing until the dialog is shown. `onViewCreated` tints the host
 * activity's status bar with `community` and wires the back button. Nothing is loaded at runtime;
 * a screen view is recorded on each resume.
 */
package com.bralemex.compassionuk.sponsoring.welcome

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.WhereILiveStoryFragmentBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WhereILiveStoryFragment : BottomSheetDialogFragment(), View.OnClickListener {
    var binding: WhereILiveStoryFragmentBinding? = null
    var sessionManager: SessionManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // `setStyle` only takes effect if called before the dialog is built, and `onCreate` runs
        // before `onCreateDialog`.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        binding = WhereILiveStoryFragmentBinding.inflate(inflater, container, false)

        return binding!!.getRoot()
    }
   override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        // The cast holds because `BottomSheetDialogFragment` builds its dialog as a
        // `BottomSheetDialog`.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

       // Sizing waits for the show event, when the sheet's container view is present in the dialog
       // to be found.
       dialog.setOnShowListener(DialogInterface.OnShowListener { dialog1 ->
           val d = dialog1 as BottomSheetDialog
           val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)

           // `!!` throws if the theme's layout has no `design_bottom_sheet` view.
           val behavior = BottomSheetBehavior.from(bottomSheet!!)
           // This is the full physical display height. On a 2400 px tall screen the peek is 2400,
           // so even the collapsed sheet covers the screen.
           var height = Resources.getSystem().getDisplayMetrics().heightPixels
           behavior.setPeekHeight(height)
           // Initial state
           behavior.state = BottomSheetBehavior.STATE_EXPANDED
       })
        return dialog
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window: Window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.community
            )
        )
        initialize()
    }

    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.imgBack) {
            // Closes the sheet and removes this fragment, which leads to `onDestroyView`.
            dismiss()
        }
    }

    override fun onDestroyView() {
        val window: Window = requireActivity().getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.community
            )
        )
        super.onDestroyView()
    }

    override fun onResume() {
        // Recorded on every resume, including each time the sheet is brought back to the front.
        ShowToastMsg.sendScreenView(Constants.departure_see_the_difference, "WhereILiveStoryFragment")
        super.onResume()
    }
}
