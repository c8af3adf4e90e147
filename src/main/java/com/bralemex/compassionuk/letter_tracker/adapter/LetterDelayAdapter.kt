/*
 * Shows a list of strings as RecyclerView rows, rendering each string as HTML after passing it
 * through CommonHelper.checkString. Each row is inflated from row_gift_delay and reached through
 * the RowGiftDelayBinding held by its view holder. The adapter reads arrayList directly, so the
 * caller must notify the adapter when it changes the list.
 */
package com.bralemex.compassionuk.letter_tracker.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowGiftDelayBinding
import com.bralemex.compassionuk.utils.CommonHelper

class LetterDelayAdapter(
    var context: Context,
    var arrayList: ArrayList<String>
) :
    RecyclerView.Adapter<LetterDelayAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_gift_delay, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textTitle.text =
            Html.fromHtml(CommonHelper.checkString(arrayList.get(position)))
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused at the
     * same position; onCreateViewHolder ignores the type and always inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class MyViewHolder : RecyclerView.ViewHolder {

        val binding: RowGiftDelayBinding
        constructor(itemView: View) : super(itemView) {
            binding = RowGiftDelayBinding.bind(itemView)
        }
    }
}
