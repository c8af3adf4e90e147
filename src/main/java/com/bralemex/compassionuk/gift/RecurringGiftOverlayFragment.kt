/*
 * Bottom sheet that lets the user pick an annual gift amount for an AddGiftModel. It shows five
 * fixed amounts plus "Other" and preselects the row matching the model's current giftAmt. "Remind
 * later" hands the model back through onClickNext(false, ...). Continue first requires a
 * selection, then writes a currency-prefixed amount into the model and calls onClickNext(true,
 * ...). On show, the sheet is forced fully expanded.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RecurringGiftOverlayFragmentBinding
import com.bralemex.compassionuk.gift.model.AddGiftModel
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

class RecurringGiftOverlayFragment : BottomSheetDialogFragment,
    View.OnClickListener {
    /**
     * When the framework recreates the fragment through this constructor, giftOverlayInterface and
     * model are null, so the callbacks are skipped and no row is preselected.
     */
    constructor()

    constructor(
        giftOverlayInterface: GiveGiftFragment.GiftOverlayInterface?,
        addGiftModel: AddGiftModel?
    ) : this() {
        this.giftOverlayInterface = giftOverlayInterface
        this.model = addGiftModel
    }

    var binding: RecurringGiftOverlayFragmentBinding? = null
    private var llRemindLater: LinearLayout? = null
    private var giftOverlayInterface: GiveGiftFragment.GiftOverlayInterface? = null
    var model: AddGiftModel? = null
    var arrayList = ArrayList<RecurringAmountModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecurringGiftOverlayFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the peek height to the full screen height and then expanding makes the sheet
        // open at full size instead of at its default partial height.
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            val height = Resources.getSystem().displayMetrics.heightPixels
            behaviour.peekHeight = height
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(view)
        // A null model falls into the else branch and gets the Christmas texts.
        if (model != null && model?.donationType.equals("0", ignoreCase = true)) {
            binding?.textLabel!!.text =
                resources.getString(R.string.recurring_gift_overlay_text, model!!.childname)
            binding?.textLbl!!.text =
                resources.getString(R.string.setup_an_annual_birthday_gift)
        } else {
            binding?.textLabel!!.setText(R.string.recurring_gift_overlay_text_christmas)

            binding?.textLbl!!.text =
                resources.getString(R.string.setup_an_annual_christmas_gift)
        }
        arrayList.clear()
        // "Other" must stay at index 5, because the preselection below writes custom amounts into
        // that index; its third argument is the only true one.
        arrayList.add(RecurringAmountModel("10", false, false, ""))
        arrayList.add(RecurringAmountModel("20", false, false, ""))
        arrayList.add(RecurringAmountModel("35", false, false, ""))
        arrayList.add(RecurringAmountModel("50", false, false, ""))
        arrayList.add(RecurringAmountModel("75", false, false, ""))
        arrayList.add(RecurringAmountModel("Other", false, true, ""))
        binding?.rvGift!!.adapter = RecurringAmountAdapter(context, arrayList)
        if (model == null) return
        var flag = false
        for (i in arrayList.indices) {
            // validate stores giftAmt as symbol, space, amount, so element 1 is the amount; for
            // example, a stored "<symbol> 20" yields "20" and selects the second row.
            if (model!!.giftAmt.split(" ").get(1)
                    .equals(arrayList.get(i).amount, ignoreCase = true)
            ) {
                flag = true
                arrayList.get(i).isSelected = true
            }
        }
        // A saved amount that matches no fixed row, such as "42", is put into the Other row and
        // marked selected; an empty amount leaves every row unselected.
        if (!flag) {
            if (model!!.giftAmt.split(" ").get(1).isNotEmpty()) {
                arrayList.get(5).isSelected = true
                arrayList.get(5).amount = model!!.giftAmt.split(" ").get(1)
            }
        }
    }

    private fun initialize(v: View) {
        llRemindLater = v.findViewById<View>(R.id.llRemindLater) as LinearLayout
        binding?.imgBack!!.setOnClickListener(this)
        llRemindLater!!.setOnClickListener(this)
        binding?.textContactUs!!.setOnClickListener(this)
        Glide.with(requireActivity())
            .load(R.drawable.common_background_overlapping_gift).into(
            binding?.imgBg!!
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closes without calling giftOverlayInterface, so the caller gets no result.
            R.id.imgBack -> dismiss()
            R.id.llRemindLater -> {
                dismiss()
                giftOverlayInterface?.onClickNext(false, model)
            }

            // The sheet only closes when validate finds a selected row; otherwise it stays open
            // behind the snackbar.
            R.id.textContactUs -> if (validate()) {
                dismiss()
                giftOverlayInterface?.onClickNext(true, model)
            }
        }
    }

    private fun validate(): Boolean {
        // Every selected row overwrites giftAmt in turn, so if more than one is selected the last
        // one wins.
        var flag = false;
        for (i in arrayList.indices) {
            if (arrayList.get(i).isSelected) {
                flag = true
                // The locale and currency come from string resources, so the symbol follows the
                // app's resources rather than the device settings.
                val locale = Locale(getString(R.string.language), getString(R.string.locale))
                model?.giftAmt = (Currency.getInstance(getString(R.string.currency))
                    .getSymbol(locale) + " " + arrayList.get(i).amount)
            }
        }
        if (!flag) {
            // Shown when no row is selected; the method then returns false and giftAmt is left
            // unchanged.
            ShowToastMsg.showSnackBarErrorDialog(binding?.clMain, "Setup an Annual Gift")
        }
        return flag
    }
}
