/*
 * Lists the recurring gifts already chosen, one row each, with a bold name followed by the gift
 * type, plus the amount, a remove button and an info button. Removing a row deletes it from
 * AddDataModel and from giftArray, tells the host through InterfaceRemove, and rebinds every row.
 * The info button opens a payment-timing dialog that closes only through its close text.
 */
package com.bralemex.compassionuk.gift

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowRecurringYourGiftBinding
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift.model.AddGiftModel
import com.bralemex.compassionuk.utils.CommonHelper

class RecurringGiftAdapter(
    private val context: Context?,
    private val giftArray: ArrayList<AddGiftModel>,
    private val interfaceRemove: InterfaceRemove?) : RecyclerView.Adapter<RecurringGiftAdapter.MyViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val name=CommonHelper.checkString(giftArray[position].childname)
        // When the child name equals the donation string, the trailing gift label is dropped,
        // giving "Name- Type" instead of "Name- Type gift".
        if (name != context!!.getString(R.string.donation)) {
            val str = name + "- " + CommonHelper.checkString(giftArray[position].giftType) +" "+context.getString(R.string.gift)
            val spString = SpannableString(str)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The bold span runs from index 0 to name.length, so only the name is bold, and the "-
            // " separator and the type are not.
            spString.setSpan(boldSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.textName.text = spString
        } else {
            val str = name + "- " + CommonHelper.checkString(giftArray[position].giftType)
            val spString = SpannableString(str)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spString.setSpan(boldSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.textName.text=(spString)
        }

        holder.binding.textAmt.text=(CommonHelper.checkString(giftArray[position].giftAmt))

        holder.binding.imgRemove.setOnClickListener {
            // The stored data is removed first, keyed by position, gift type id and needKey, and
            // then this adapter's list is shortened. Reading giftArray[position] before removeAt
            // is what lets those values be passed.
            AddDataModel.removerecurringlistdata(position,giftArray[position].giftTypeId,giftArray[position].needKey)
            giftArray.removeAt(position)
            interfaceRemove!!.removedata(true)
            // The click captured its position at bind time, so every row must be rebound for later
            // rows to get their shifted positions.
            notifyDataSetChanged()
        }

        holder.binding.imgInfo.setOnClickListener {
            openDialog()
        }
    }

    override fun getItemCount(): Int {
        return giftArray.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(context!!).inflate(R.layout.row_recurring_your_gift, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Shows the payment-timing dialog full width and wrap-content high. Outside taps are ignored,
     * so textClose is the only way to dismiss it.
     */
    fun openDialog(){
        val dialog = Dialog(context!!)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_payment_timing)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog.window!!.attributes = lp

        dialog.setCanceledOnTouchOutside(false)
        val textClose: TextView = dialog.findViewById(R.id.textClose)

        textClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding: RowRecurringYourGiftBinding = RowRecurringYourGiftBinding.bind(itemView)
    }

}
