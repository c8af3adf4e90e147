/*
 * Shows FaqResponse items as expandable question rows, and a row's answer is visible only while
 * its item's selected field is 1. Tapping a title calls changeFlag, which flips that item and sets
 * all others to 0, then rebinds every row. After any tap, at most one answer is open.
 */
package com.bralemex.compassionuk.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowFaqBinding
import com.bralemex.compassionuk.faq.model.FaqResponse

import java.util.ArrayList

class FaqAdapter(
    var context: Context?,
    var dataList: ArrayList<FaqResponse>?
) :
    RecyclerView.Adapter<FaqAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.row_faq, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Hands the item to the layout's data binding for its title and answer text.
        holder.binding.data = dataList?.get(position)
        if (dataList!![position].selected == 1) {
            holder.binding.imgExpand.setImageResource(R.drawable.ic_expand_less_blue)
            holder.binding.textAns.visibility = View.VISIBLE
        } else {
            holder.binding.imgExpand.setImageResource(R.drawable.ic_expand_blue)
            holder.binding.textAns.visibility = View.GONE
        }

        // The position captured here stays correct because notifyDataSetChanged rebinds every row
        // after each change.
        holder.binding.rlTitle.setOnClickListener {
            changeFlag(position)
            notifyDataSetChanged()
        }

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are never reused across positions.
        return position
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    // Toggles the tapped item and collapses all others
    fun changeFlag(position: Int) {
        dataList?.apply {
            for (i in this.indices) {
                if (position == i) {
                    // A tap opens a closed item and closes an open one.
                    if (this[i].selected == 0) {
                        this[i].selected = 1
                    } else {
                        this[i].selected = 0
                    }
                } else {
                    this[i].selected = 0
                }
            }
        }

    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = RowFaqBinding.bind(itemView)
    }
}
