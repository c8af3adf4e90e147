/*
 * Lists the gifts the user has added, one row per AddGiftModel with a bold name label and an
 * amount, and lets each row be removed. The adapter changes the list it was given, so removals are
 * visible to the caller as well. Each removal is also applied to AddDataModel and reported through
 * InterfaceRemove before the list is redrawn.
 */
package com.bralemex.compassionuk.gift

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowYourGiftBinding
import com.bralemex.compassionuk.gift.model.AddDataModel
import com.bralemex.compassionuk.gift.model.AddGiftModel
import com.bralemex.compassionuk.utils.CommonHelper

import java.util.ArrayList

class YourGiftAdapter(
    private val context: Context?,
    private val giftArray: ArrayList<AddGiftModel>?,
    private val interfaceRemove: InterfaceRemove?
) : RecyclerView.Adapter<YourGiftAdapter.MyViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_your_gift
            , parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val nameString:String = CommonHelper.checkString(giftArray!!.get(position).childname)
        // A row whose name equals the donation string leaves off the trailing gift word. For
        // example, name "Sam" with type "Birthday" gives "Sam- Birthday " followed by
        // R.string.gift, while a donation row gives only the name, the dash and the type.
        if (nameString!=context!!.getString(R.string.donation)){
            val text= "$nameString- ${CommonHelper.checkString(giftArray.get(position).giftType)} ${context.getString(R.string.gift)}"
            val spannable = SpannableString(text)
            // Only the first nameString.length characters, which is the name itself, are bold; the
            // dash and the type stay in normal weight.
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, nameString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.textName.setText(spannable)
        }else{
            val text= "$nameString- ${CommonHelper.checkString(giftArray.get(position).giftType)}"
            val spannable = SpannableString(text)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, nameString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.textName.setText(spannable)
        }
        holder.binding.textAmt.setText(CommonHelper.checkString(giftArray.get(position).giftAmt))

        holder.binding.imgRemove.setOnClickListener{
            // Removes the same index from the local list and from AddDataModel, then calls the
            // listener with true. Every row is redrawn because all later positions shift down by
            // one.
            giftArray.removeAt(position)
            AddDataModel.removelistdata(position)
            interfaceRemove!!.removedata(true)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
       return giftArray?.size ?: 0
    }

    inner class MyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = RowYourGiftBinding.bind(itemView)
    }
}
