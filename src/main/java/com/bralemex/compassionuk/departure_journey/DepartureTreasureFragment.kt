/*
 * Shows a bottom sheet dialog that fills the screen, with a list of four quote and name pairs
 * taken from string resources, and closes it from the back image. onCreate sets the dialog theme
 * and creates the session helper. onCreateDialog makes the sheet open fully expanded when it is
 * shown. onCreateView inflates the binding that onViewCreated then uses to wire the click and fill
 * the list, and onResume reports a screen view each time the sheet comes to the front.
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
import com.bralemex.compassionuk.databinding.DepartureTreasureFragmentBinding
import com.bralemex.compassionuk.sponsoring.welcome.adapter.YourWordTreasureAdapter
import com.bralemex.compassionuk.sponsoring.welcome.model.YourWordTreasureModel
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DepartureTreasureFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * List handed to the adapter; it is refilled on every onViewCreated rather than once per
     * instance.
     */
    var arrayList: ArrayList<YourWordTreasureModel> = ArrayList()
    var sessionManager: SessionManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(requireActivity())
        // Must run before the dialog is built, and onCreate runs before onCreateDialog, so the
        // custom theme applies to the sheet.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Set in onCreateView; the !! uses in initialize and onViewCreated depend on that call coming
     * first.
     */
    var binding: DepartureTreasureFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepartureTreasureFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet's container view only exists once the dialog is shown, so the lookup is done
        // in the show listener.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Peek height is set to the full display height in pixels, so even the collapsed state
            // covers the screen; a 2400 px tall display gives a 2400 px peek.
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()

        // Clearing first keeps the list at exactly four entries when the view is created again for
        // the same fragment.
        arrayList.clear()

        arrayList.add(YourWordTreasureModel(getString(R.string.quote1), getString(R.string.name1)))
        arrayList.add(YourWordTreasureModel(getString(R.string.quote2), getString(R.string.name2)))
        arrayList.add(YourWordTreasureModel(getString(R.string.quote3), getString(R.string.name3)))
        arrayList.add(YourWordTreasureModel(getString(R.string.quote4), getString(R.string.name4)))

        // The adapter gets the same list instance that was just filled.
        binding!!.rvChild.adapter = YourWordTreasureAdapter(requireActivity(), arrayList)

    }

    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
    }

    /**
     * Only imgBack is handled; clicks from any other view id do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.imgBack -> {
                dismiss()
            }

        }
    }

    override fun onResume() {
        // Sends the letter_writing_tips screen name on every resume, not only the first.
        ShowToastMsg.sendScreenView(Constants.letter_writing_tips, "DepartureTreasureFragment")
        super.onResume()
    }

}
