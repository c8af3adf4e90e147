/*
 * Shows a full-height bottom sheet listing four gift categories with their minimum and maximum
 * amounts, fed into LearnGivingGiftAdapter. When the dialog is shown it is forced open to the
 * screen height. The rows are rebuilt each time the view is created, and tapping the back image or
 * the title dismisses the sheet.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.YourGivingLimitFragmentBinding
import com.bralemex.compassionuk.gift.model.LearnGiftModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LearnGivingLimitFragment : BottomSheetDialogFragment(), View.OnClickListener {
    var binding: YourGivingLimitFragmentBinding? = null
    var arrayList: ArrayList<LearnGiftModel> = ArrayList<LearnGiftModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = YourGivingLimitFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            // Looks up the sheet container by the Material library's design_bottom_sheet id. The
            // not-null assertion throws if it is absent.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            // Initial height when open first time:
            behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
            // Always expand the dialog when display:
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // Cleared first, so a recreated view does not append a second set of rows to the list the
        // fragment keeps.
        arrayList.clear()
        arrayList.add(LearnGiftModel("Child: Birthday or Individual*", "£8", "£120"))
        arrayList.add(LearnGiftModel("Family", "£10", "£800"))
        arrayList.add(LearnGiftModel("Project", "£35", "£3,000"))
        // Row order matters to the adapter: position 0 gets the coloured title, and position 3,
        // this row, hides view1.
        arrayList.add(LearnGiftModel("Graduation/Farewell (Child & Student)", "£8", "£2,250"))
        binding!!.rvGift.adapter = LearnGivingGiftAdapter(context, arrayList)
    }

    private fun initialize() {
        binding!!.imgBack.setOnClickListener(this)
        binding!!.textTitle.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        // Both the back image and the title close the sheet; clicks on any other view are ignored.
        if (id == R.id.imgBack || id == R.id.textTitle) {
            dismiss()
        }
    }
}
