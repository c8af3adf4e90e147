/*
 * Lists FilterItem entries as tappable rows and highlights the one whose filterId matches
 * selectedFilterID. The row titled with the clearFilter string is drawn centred with no icons. A
 * tap only reports the row's filterId through StoryFilterInterface. selectedFilterID is fixed at
 * construction and nothing here changes it, so a tap alone does not move the highlight.
 */
package com.bralemex.compassionuk.stories.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.StoryFilterItemBinding
import com.bralemex.compassionuk.stories.model.FilterItem

class StoryFilterAdapter(var context: Context?,var dataList: ArrayList<FilterItem>?,private var selectedFilterID:Int,private var storyFilterInterface: StoryFilterInterface) : RecyclerView.Adapter<StoryFilterAdapter.MyViewHolder>() {

    /**
     * onSelectFilter receives the tapped row's filterId.
     */
    interface StoryFilterInterface{
        fun onSelectFilter(filterId:Int)
    }
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = StoryFilterItemBinding.bind(itemView)
        /**
         * Captured when the holder is built, before any bind changes it. A recycled holder that
         * was centred for the clear row can then get its original alignment back.
         */
        val defaultTitleAlignment = binding.filterTitle.textAlignment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.story_filter_item,
            parent,
            false
        )
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = dataList!![position]
        // Sets the generic icon first. Non-clear rows then overwrite it with their own icon, while
        // the clear row hides it.
        holder.binding.filterIcon.setImageResource(R.drawable.icon_skippy_circle_large)
        holder.binding.filterTitle.text = item.filterTitle
        // The clear row is found by comparing its title with the clearFilter string resource, not
        // by its id.
        if (item.filterTitle == context!!.resources.getString(R.string.clearFilter)) {
            holder.binding.filterIcon.visibility = View.GONE
            holder.binding.filterRightIcon.visibility = View.GONE
            holder.binding.filterTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // The clear row is primary-coloured only when its id is the selected one.
            if (selectedFilterID == item.filterId){
                holder.binding.filterTitle.setTextColor(ContextCompat.getColor(context!!,
                    R.color.colorPrimary))
            }else{
                holder.binding.filterTitle.setTextColor(ContextCompat.getColor(context!!,
                    R.color.text_color_chritmas))
            }
        }else{
            // Both icons and the alignment are restored here, because a recycled holder may have
            // come from the clear row.
            holder.binding.filterIcon.visibility = View.VISIBLE
            holder.binding.filterRightIcon.visibility = View.VISIBLE
            holder.binding.filterTitle.textAlignment = holder.defaultTitleAlignment
            // Selected rows use filterSelectedIcon and other rows use filterIcon. Both are
            // asserted non-null, so each non-clear item must carry the icon it needs.
            if (selectedFilterID == item.filterId) {
                holder.binding.filterTitle.setTextColor(ContextCompat.getColor(context!!,
                    R.color.colorPrimary))
                holder.binding.filterIcon.setImageResource(item.filterSelectedIcon!!)
            } else{
                holder.binding.filterIcon.setImageResource(item.filterIcon!!)
                holder.binding.filterTitle.setTextColor(ContextCompat.getColor(context!!,
                    R.color.text_color_chritmas))
            }
        }
        // Only the last row hides its separator: with 5 items, position 4 gives 4 + 1 == 5.
        if ((position + 1) == dataList!!.size){
            holder.binding.itemSeparator.visibility = View.GONE
        } else {
            holder.binding.itemSeparator.visibility = View.VISIBLE
        }

        holder.binding.filterLayout.setOnClickListener {
            // filterId is asserted non-null when the row is tapped, not when it is bound.
            storyFilterInterface.onSelectFilter(item.filterId!!)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (dataList == null) 0 else dataList!!.size
    }
}
