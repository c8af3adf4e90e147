/*
 * Shows a row of gift amounts where tapping selects exactly one, and the editable entry opens a
 * dialog for a custom amount. The adapter and the dialog share state through the isSelected,
 * isEditable and amount fields of the models in arrayList, and each change is followed by
 * notifyDataSetChanged so onBindViewHolder repaints every row. A typed value within
 * minValue..maxValue either selects the matching preset or is written into the editable entry. A
 * value outside that range shows a top snackbar and leaves the dialog open.
 */
package com.bralemex.compassionuk.gift

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.androidadvance.topsnackbar.TSnackbar
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowRecurringGiftBinding
import com.bralemex.compassionuk.gift.model.RecurringAmountModel
import com.bralemex.compassionuk.utils.CommonHelper

class RecurringAmountAdapter(
    var context: Context?,
    var arrayList: ArrayList<RecurringAmountModel>?) : RecyclerView.Adapter<RecurringAmountAdapter.MyViewHolder>() {

    /**
     * These are the inclusive bounds for a typed amount. openDialog checks against them and puts
     * them in the error message.
     */
    private var maxValue = 80
    private var minValue = 8

    override fun getItemCount(): Int {
        // A null list is reported as zero rows instead of failing.
        return arrayList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so holders are never swapped between rows.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(context!!).inflate(R.layout.row_recurring_gift, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // An amount reading "Other" in any case is shown as it is, and every other amount gets a
        // pound sign, so "20" shows as "£20".
        if(CommonHelper.checkString(arrayList!![position].amount).equals("Other",true)){
            holder.binding.textAmt.text=CommonHelper.checkString(arrayList!![position].amount)
        }else{
            holder.binding.textAmt.text= "£"+CommonHelper.checkString(arrayList!![position].amount)
        }

        // The listener captures the position from this bind. Tapping the editable row only opens
        // the dialog, while tapping any other row makes it the single selected entry.
        holder.binding.rlGift.setOnClickListener {
                if(arrayList!![position].isEditable){
                    openDialog()
                }else{
                    for(item in 0 until arrayList!!.size){
                        if(position == item){
                            arrayList!![item].isSelected=true
                        }else{
                            arrayList!![item].isSelected=false
                        }
                    }
                }
            // This runs after either branch, so every row rebinds with its new selection colours.
            notifyDataSetChanged()

        }

        // The selected row inverts the colours: green text on white, against white text on dark
        // green for the others.
        if (arrayList!![position].isSelected) {
            holder.binding.textAmt.setTextColor(ContextCompat.getColor(context!!, R.color.departure_gift))
            holder.binding.textOther.setTextColor(ContextCompat.getColor(context!!, R.color.departure_gift))
            holder.binding.rlGift.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        } else {
            holder.binding.textAmt.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            holder.binding.textOther.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            holder.binding.rlGift.setBackgroundColor(ContextCompat.getColor(context!!, R.color.dark_green))
        }

        // textOther appears only on the editable row once it holds a typed amount instead of the
        // "Other" label.
        if(arrayList!![position].isEditable && !arrayList!![position].amount.equals("Other",true)){
            holder.binding.textOther.visibility=View.VISIBLE
        }else{
            holder.binding.textOther.visibility=View.GONE
        }

    }

    /**
     * Opens a full-screen entry dialog with the keyboard forced up. Confirming a valid number
     * updates the selection in arrayList, while tapping llDialog or outside the dialog closes it
     * with no change.
     */
    private fun openDialog(){
        val dialog = Dialog(context!!)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_rate)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.setCanceledOnTouchOutside(true)

        dialog.window!!.attributes = lp
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val txtConfirm = dialog.findViewById(R.id.textConfirm) as TextView
        val edtValue = dialog.findViewById(R.id.edtValue) as EditText
        val llMain = dialog.findViewById<View>(R.id.llDialog) as LinearLayout

        edtValue.requestFocus()

        txtConfirm.setOnClickListener {
            // Empty input does nothing, and the dialog stays open.
            if (edtValue.text.isNotEmpty()) {
                // Both bounds are inclusive. With 8 and 80, the values 8 and 80 pass, and 81 shows
                // the error snackbar.
                if (minValue <= (edtValue.text.toString().toInt()) && (edtValue.text.toString().toInt())<=maxValue) {


                    val enterValue = edtValue.text.toString().toInt()
                    var status = false
                    // The typed number is compared as a string with each amount, ignoring case, so
                    // typing 20 selects a preset "20". Every non-matching entry is deselected in
                    // the same pass.
                    for (item in 0 until arrayList!!.size) {
                        if (enterValue.toString()
                                .equals(arrayList!![item].amount, true)
                        ) {
                            arrayList!![item].isSelected = true
                            status = true
                        } else {
                            arrayList!![item].isSelected = false
                        }
                        notifyDataSetChanged()
                    }
                    // No preset amount matches, so the editable entry takes the typed value
                    if (!status) {
                        // Typing 15 with no "15" preset turns the editable entry's amount into
                        // "15". onBindViewHolder then shows it as "£15" with textOther visible.
                        for (item in 0 until arrayList!!.size) {
                            if (arrayList!![item].isEditable) {
                                arrayList!![item].isSelected = true
                                arrayList!![item].amount = enterValue.toString()
                            } else {
                                arrayList!![item].isSelected = false
                            }
                        }
                        notifyDataSetChanged()
                    }

                    // The dialog closes only after valid input. An out-of-range value takes the
                    // else branch and keeps it open.
                    dialog.dismiss()

                } else {
                    // The message is the enter_amount string followed by the range, for example
                    // "... 8 - 80". It is anchored to the input and moved to the top centre.
                    val snackbar = TSnackbar.make(edtValue,
                        context!!.resources.getString(R.string.enter_amount) + minValue + " - " + maxValue,
                        TSnackbar.LENGTH_SHORT)
                    val snackbarView = snackbar.view
                    snackbarView.setBackgroundColor(Color.parseColor("#b63636"))
                    val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                    textView.setTextColor(Color.WHITE)
                    snackbarView.setPadding(10, 10, 10, 10)
                    textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    val params = snackbarView.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    snackbarView.layoutParams = params
                    snackbar.show()
                }
            }

        }
        llMain.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding: RowRecurringGiftBinding = RowRecurringGiftBinding.bind(itemView)
    }

}
