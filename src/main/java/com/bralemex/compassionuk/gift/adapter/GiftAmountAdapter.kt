/*
 * Shows preset gift amounts plus an editable "Other" entry. Tapping a fixed amount selects it and
 * clears the rest. Tapping the editable entry opens a dialog where a whole number between minValue
 * and maxValue is typed. A confirmed value either selects a preset row with the same amount or is
 * written into the editable row, which is then selected. All state is kept in the models'
 * isSelected, isEditable and amount fields, and each change is followed by notifyDataSetChanged.
 */
package com.bralemex.compassionuk.gift.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.androidadvance.topsnackbar.TSnackbar
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.DialogRateBinding
import com.bralemex.compassionuk.databinding.RowGiftAmountBinding
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.utils.CommonHelper

import java.util.ArrayList

class GiftAmountAdapter(
    var context: Context,
    var arrayList: ArrayList<RecurringAmountModel>?
) :
    RecyclerView.Adapter<GiftAmountAdapter.MyViewHolder>() {

    /**
     * These are inclusive bounds for a typed amount: 8 and 75 are accepted, while 7 or 76 show the
     * error snackbar and keep the dialog open.
     */
    private var minValue = 8;
    private var maxValue = 75;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_gift_amount, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
       val title = CommonHelper.checkString(arrayList!!.get(position).amount)
        // The "Other" label, matched without regard to case, is shown as it is; any other amount
        // gets a pound sign, so "25" shows as "£25".
        if (title.equals("Other", true))
        {
            holder.binding.textAmt.text = CommonHelper.checkString(arrayList!!.get(position).amount)
        }
        else{
           holder.binding.textAmt.text = "£"+CommonHelper.checkString(arrayList!!.get(position).amount)
        }

        // The editable row opens the entry dialog and leaves the selection unchanged until the
        // value is confirmed. A fixed row becomes the only selected row. The refresh runs in both
        // cases.
        holder.binding.llGift.setOnClickListener {
            if (arrayList!!.get(position).isEditable)
            {
                openDialog()
            }
            else{
                for (s in arrayList!!.indices) {
                    arrayList!!.get(s).isSelected =  s == position
                }
            }
            notifyDataSetChanged()
        }

        // Both branches set the text colours and the background, so rebinding after a selection
        // change restyles the row whichever state it is in.
        if (arrayList!!.get(position).isSelected)
        {
            holder.binding.textAmt.setTextColor(ContextCompat.getColor(context,R.color.white))
            holder.binding.textOther.setTextColor(ContextCompat.getColor(context,R.color.white))
            holder.binding.llGift.background = ContextCompat.getDrawable(context,R.drawable.button_gift_selected_green)
        }
        else{
            holder.binding.textAmt.setTextColor(ContextCompat.getColor(context,R.color.text_color_chritmas))
            holder.binding.textOther.setTextColor(ContextCompat.getColor(context,R.color.text_color_chritmas))
            holder.binding.llGift.background = ContextCompat.getDrawable(context,R.drawable.green_border_curve)
        }

        // textOther appears only after the editable row holds a typed amount in place of the
        // "Other" label.
        if (arrayList!!.get(position).isEditable && !arrayList!!.get(position).amount.equals("Other",true))
        {
            holder.binding.textOther.visibility = View.VISIBLE
        }
        else{
            holder.binding.textOther.visibility = View.GONE
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGiftAmountBinding = RowGiftAmountBinding.bind(itemView)
    }

    /**
     * Builds a full-screen, transparent dialog with the keyboard forced open and focus on
     * edtValue. Confirm checks the value and applies it; a tap on llDialog or outside the dialog
     * closes it without any change.
     */
    private fun openDialog() {
        val dialog = Dialog(context)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogRateBinding = DialogRateBinding.inflate(LayoutInflater.from(context),null,false)
        dialog.setContentView(dialogRateBinding.root)
        val dialogParams = WindowManager.LayoutParams()
        dialogParams.copyFrom(dialog.window!!.attributes)
        dialogParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.attributes = dialogParams
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialogRateBinding.edtValue.requestFocus()
        dialogRateBinding.textConfirm.setOnClickListener {
            // An empty field does nothing and leaves the dialog open.
            if (dialogRateBinding.edtValue.text.toString().isNotEmpty())
            {
                // An out-of-range value shows a red snackbar at the top, made from
                // R.string.enter_amount followed by minValue, a dash and maxValue, and the dialog
                // stays open.
                if (dialogRateBinding.edtValue.text.toString().toInt()<minValue || dialogRateBinding.edtValue.text.toString().toInt()>maxValue){
                    val snack =
                        TSnackbar.make(dialogRateBinding.edtValue, context.resources.getString(R.string.enter_amount)+minValue+" - $maxValue", TSnackbar.LENGTH_SHORT);
                    val snackView = snack.view
                    snackView.setBackgroundColor(Color.parseColor("#b63636"));
                    val textView = snackView.findViewById<View>(com.androidadvance.topsnackbar.R.id.snackbar_text) as TextView;
                    textView.setTextColor(Color.WHITE);
                    snackView.setPadding(10, 10, 10, 10);
                    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    val param: FrameLayout.LayoutParams =
                        snackView.layoutParams as FrameLayout.LayoutParams
                    param.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP;
                    snackView.layoutParams = param
                    snack.show();
                }
                else {
                    val getValue: Int = dialogRateBinding.edtValue.text.toString().toInt()
                    // flag records whether the typed value matched an existing amount string. For
                    // example, with rows "10", "25" and an editable "Other", typing 25 selects the
                    // "25" row and deselects the rest.
                    var flag = false
                    for (s in arrayList!!.indices) {
                       if (getValue.toString().equals(arrayList!!.get(s).amount,true)){
                           arrayList!!.get(s).isSelected =  true
                           flag = true
                       }
                        else{
                           arrayList!!.get(s).isSelected =  false
                       }
                        notifyDataSetChanged()
                    }

                    // When nothing matches, the value is written into every editable row, which is
                    // selected, and all fixed rows are cleared. Typing 30 in the example turns
                    // "Other" into "30", shown as "£30" with textOther visible.
                    if (!flag){
                        for (s in arrayList!!.indices) {
                            if (arrayList!!.get(s).isEditable){
                                arrayList!!.get(s).isSelected =  true
                                arrayList!!.get(s).amount = getValue.toString()
                            }
                            else{
                                arrayList!!.get(s).isSelected =  false
                            }
                        }
                        notifyDataSetChanged()
                    }

                    dialog.dismiss()
                }
            }
        }
        dialogRateBinding.llDialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    override fun getItemCount(): Int = if (arrayList == null) 0 else arrayList!!.size
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
