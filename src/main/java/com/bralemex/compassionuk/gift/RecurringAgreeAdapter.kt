/*
 * Displays a list of strings in a RecyclerView, one row per entry, each inflated from
 * row_recurring_list and bound through a view-binding holder, with the text passed through
 * CommonHelper.checkString before it is shown.
 */
package com.bralemex.compassionuk.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowRecurringListBinding
import com.bralemex.compassionuk.utils.CommonHelper

class RecurringAgreeAdapter(
        var context: Context?,
        var arrayList: ArrayList<String>?) : RecyclerView.Adapter<RecurringAgreeAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        // A null list is reported as zero rows instead of failing.
        return arrayList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type gives every row its own type, so a holder is only
        // reused for the same position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(context!!).inflate(R.layout.row_recurring_list, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textLbl.text=(CommonHelper.checkString(arrayList!![position]))
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding: RowRecurringListBinding = RowRecurringListBinding.bind(itemView)
    }

}
