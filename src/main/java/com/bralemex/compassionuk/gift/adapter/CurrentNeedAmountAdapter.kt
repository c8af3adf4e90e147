/*
 * Shows selectable gift amounts, each prefixed with the app currency string, and highlights the
 * selected one. The selection lives in each RecurringAmountModel's isSelected flag, and the
 * adapter only reads it. A tap passes the row position to CurrentNeedAmountInterface, so the
 * implementer can change the flags and refresh the list.
 */
package com.bralemex.compassionuk.gift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowAmountGiftItemBinding
import com.bralemex.compassionuk.gift.model.RecurringAmountModel

import java.util.ArrayList

class CurrentNeedAmountAdapter(
    var context: Context?,
    var arrayList: ArrayList<RecurringAmountModel>?,
    private var currentNeedAmountInterface: CurrentNeedAmountInterface
) :
    RecyclerView.Adapter<CurrentNeedAmountAdapter.MyViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_amount_gift_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val recurringAmountModel: RecurringAmountModel = arrayList!![position]
        holder.binding.textAmt.text = context!!.getString(R.string.app_currency) + recurringAmountModel.amount
        // A selected row gets a yellow fill and black text; any other row gets the grey border
        // drawable and text_color_chritmas. Both branches set the background and the text colour,
        // so a recycled row does not keep the look of the other state.
        if (recurringAmountModel.isSelected)
        {
            holder.binding.llGift.setBackgroundColor(ContextCompat.getColor(context!!,R.color.yellow_6))
            holder.binding.textAmt.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        }
        else
        {
            holder.binding.llGift.setBackgroundResource(R.drawable.grey_border_background)
            holder.binding.textAmt.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.text_color_chritmas
                )
            )
        }

        holder.binding.llGift.setOnClickListener { v: View? ->
            currentNeedAmountInterface.onAmountChange(position)
        }
    }


    override fun getItemCount(): Int = if (arrayList == null) 0 else arrayList!!.size

    /**
     * Callback for amount taps. It receives only the adapter position, not the model.
     */
    interface CurrentNeedAmountInterface {
        fun onAmountChange(position: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowAmountGiftItemBinding = RowAmountGiftItemBinding.bind(itemView)

    }
}
