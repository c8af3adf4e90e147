/*
 * Binds YourImpactModel items to row_statistics rows in a list that seems endless, because
 * getItemCount reports Int.MAX_VALUE and each position is reduced modulo the list size to pick an
 * item. Each row shows the count with locale digit grouping and the label passed through
 * CommonHelper.checkString.
 */
package com.bralemex.compassionuk.departure_journey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowStatisticsBinding
import com.bralemex.compassionuk.departure_journey.model.YourImpactModel
import com.bralemex.compassionuk.utils.CommonHelper

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class YourImpactAdapter(
    var context: Context,
    var arrayList: ArrayList<YourImpactModel>?
) : RecyclerView.Adapter<YourImpactAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.row_statistics, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Clearing first stops a recycled row from keeping an earlier item's count when this
            // item's count is empty.
            holder.binding.textName.text = ""
            // Positions wrap around the items: with 3 items, position 7 maps to 7 % 3 = item 1. A
            // non-null but empty list divides by zero here, and the catch below handles that.
            if (arrayList!![position % arrayList!!.size].count != null) {
                if (arrayList!![position % arrayList!!.size].count.isNotEmpty()) {
                    val textName: TextView = holder.binding.textName
                    // The count is grouped for the device locale, so "12500" shows as "12,500" in
                    // an English locale.
                    textName.text =
                        NumberFormat.getNumberInstance(Locale.getDefault())
                            .format(arrayList!![position % arrayList!!.size].count.toLong())
                }
            }
            holder.binding.textDesc.text =
                CommonHelper.checkString(arrayList!![position % arrayList!!.size].lbl)
        } catch (e: ArithmeticException) {
            e.printStackTrace()
        }
    }

    // Effectively endless list: positions wrap around the items
    override fun getItemCount(): Int {
        // A null list gives no rows, while any non-null list, even an empty one, reports the
        // maximum count.
        return if (arrayList == null) 0 else Int.MAX_VALUE
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = RowStatisticsBinding.bind(itemView)

    }
}
