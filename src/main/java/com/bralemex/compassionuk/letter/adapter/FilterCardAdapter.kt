/*
 * Shows a list of card filters as tappable chips, with each row's look taken from the selected
 * flag on its CardFilterModel. A tap rewrites the flags across dataList in place so only the
 * tapped filter stays selected. It then reports the position through FilterClickInterface and
 * redraws every row, so the old and new selections both change their look. The caller holds the
 * same list, so it sees the updated flags.
 */
package com.bralemex.compassionuk.letter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCardFilterBinding
import com.bralemex.compassionuk.letter.model.CardFilterModel

class FilterCardAdapter(
    var context: Context,
    var dataList: ArrayList<CardFilterModel>,
    var param: FilterClickInterface
) :
    RecyclerView.Adapter<FilterCardAdapter.MyViewHolder>() {

    /**
     * Callback for the host. It receives the adapter position of the tapped filter after the flags
     * in dataList have been updated.
     */
    interface FilterClickInterface {
        fun onClicked(position: Int)
    }

    inner class MyViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = RowCardFilterBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_card_filter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Both branches set the background and the text colour because a recycled row keeps
        // whatever its previous binding left.
        if (dataList[position].selected) {
            holder.binding.rlBg.background = ContextCompat.getDrawable(
                context,
                R.drawable.card_filter_selected
            )
            holder.binding.textFilter.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.binding.rlBg.background = ContextCompat.getDrawable(
                context,
                R.drawable.card_filter_unselected
            )
            holder.binding.textFilter.setTextColor(ContextCompat.getColor(context, R.color.view_hub))

        }
        holder.binding.textFilter.text = dataList[position].name
        // The listener captures the position from this bind. For four filters with index 2 tapped,
        // the flags become false, false, true, false.
        holder.binding.rlBg.setOnClickListener {
            // Only the tapped filter stays selected
            for (i in dataList.indices) if (i == position) dataList[i].selected =
                true else dataList[i].selected = false
            param.onClicked(position)
            // A full refresh is needed because the row that was selected before, wherever it is,
            // must switch back to the unselected look.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
