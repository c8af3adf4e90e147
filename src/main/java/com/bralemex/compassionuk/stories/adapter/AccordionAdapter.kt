/*
 * Shows BlogAccordionModel items as an expandable accordion: a row shows its answer text and a
 * collapse icon only while its model's isSelected flag is true. Tapping a title bar flips that
 * flag through changeFlag and then rebinds the whole list, so open or closed state lives in the
 * model objects, not in the views.
 */
package com.bralemex.compassionuk.stories.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowAccordionBinding
import com.bralemex.compassionuk.stories.sample_model.BlogAccordionModel
import com.bralemex.compassionuk.utils.CommonHelper

class AccordionAdapter(
    var context: Context,
    var mList: List<BlogAccordionModel>?,
    var ratio: Float
) :
    RecyclerView.Adapter<AccordionAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowAccordionBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.row_accordion, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the first row shows view1; every other row hides it.
        if (position == 0) {
            holder.binding.view1.visibility = View.VISIBLE
        } else {
            holder.binding.view1.visibility = View.GONE
        }

        if (mList!![position].isSelected) {
            holder.binding.textAns.visibility = View.VISIBLE
            holder.binding.imgExpand.setImageResource(R.drawable.ic_expand_less_blue)
        } else {
            holder.binding.textAns.visibility = View.GONE
            holder.binding.imgExpand.setImageResource(R.drawable.ic_expand_blue)
        }
        holder.binding.textTitle.text =
            Html.fromHtml(CommonHelper.checkString(mList!![position].title))
        holder.binding.textAns.setHtml(CommonHelper.checkString(mList!![position].desc))

        // The listener captures the position from this bind, and notifyDataSetChanged rebinds
        // every row so the icon and answer visibility follow the flipped flag.
        holder.binding.rlTitle.setOnClickListener {
            changeFlag(position)
            this.notifyDataSetChanged()
        }
    }

    fun changeFlag(position: Int) {
        mList!![position].isSelected = !mList!![position].isSelected
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (mList == null) 0 else mList!!.size
    }

    /**
     * Each position has its own view type, so a recycled holder is only reused at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are the positions themselves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
