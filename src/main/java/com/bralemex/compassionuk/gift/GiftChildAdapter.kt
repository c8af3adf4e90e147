/*
 * Binds a list of Children into selectable gift cards whose colours and logo depend on the item's
 * selected flag and on whether the row is the final one. Text for each card comes from
 * homeResponse: the final row uses compassionText, and other rows use the gift list looked up by
 * the child's needId. Selection state lives on the Children objects themselves. A tap marks
 * exactly one of them selected through changeFlag and then redraws the whole list.
 */
package com.bralemex.compassionuk.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowGiftChildBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The class is open and its constructor values are protected vars, so subclasses can read and
 * replace the context, list and response that every bind dereferences.
 */
open class GiftChildAdapter(protected var context: Context?,
                            protected var children: List<Children>?,
                            protected var homeResponse: HomeResponse?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_gift_child, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            // Selected child rows get the green pair of colours. The selected final row instead
            // gets the white logo and the primary/blue_light pair.
            if (children!![position].selected()) {
                if (position != children!!.size - 1) {
                    holder.binding.textName.setBackgroundColor(ContextCompat.getColor(context!!, R.color.departure_gift))
                    holder.binding.rlWrote.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.gift_light_green
                        )
                    )
                } else {
                    holder.binding.imgProfile.setImageResource(R.drawable.white_logo)
                    holder.binding.textName.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorPrimary
                        )
                    )
                    holder.binding.rlWrote.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.blue_light
                        )
                    )
                }
            } else {
                // Every unselected row, child rows included, starts with the blue logo. A child's
                // photo replaces it only in the gift branch below.
                holder.binding.imgProfile.setImageResource(R.drawable.blue_logo)
                holder.binding.textName.setBackgroundColor(ContextCompat.getColor(context!!, R.color.gray_1))
                holder.binding.rlWrote.setBackgroundColor(ContextCompat.getColor(context!!, R.color.gray_5))
            }
            holder.binding.textName.text = CommonHelper.checkString(children!![position].preferredName)
            // The last row stands for the charity itself rather than a child
            if (position == this.children!!.size - 1) {
                // When compassionText has entries, the last entry's body is shown.
                val compassionSize = homeResponse?.compassionText?.size ?: 0
                if (compassionSize > 0) {
                    holder.binding.textWrote.text = CommonHelper.checkString(homeResponse!!.compassionText!![homeResponse!!.compassionText!!.size - 1].body)
                } else {
                    holder.binding.textWrote.text = "Make a donation to Kindred Aid"
                }
            } else {
                // Children are matched to gifts by needId. When a child has gifts, the last gift's
                // body becomes the card text and the child's photo is loaded. With no gifts, the
                // text and image keep whatever the branches above set.
                val giftSize = homeResponse?.getChildGift(children!![position].needId)?.size!!
                if (giftSize > 0) {
                    holder.binding.textWrote.text = CommonHelper.checkString(homeResponse!!.getChildGift(children!![position].needId)[homeResponse!!.getChildGift(children!![position].needId).size - 1].body)
                    // A failed Glide request setup is only logged, so the row keeps its logo.
                    try{
                        Glide.with(context!!)
                            .load(CommonHelper.checkString(children!![position].imageURL))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.imgProfile)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            // The whole list is redrawn because the previously selected row also changes colour,
            // not just the tapped one.
            holder.binding.cvChild.setOnClickListener {
                changeFlag(position)
                notifyDataSetChanged()
            }
        }
    }
    override fun getItemCount(): Int {
        return children?.size ?: 0
    }
    /**
     * Sets true only on the given index and false everywhere else. For example, position 2 of 4
     * gives false, false, true, false. An index outside the list leaves nothing selected.
     */
    fun changeFlag(position: Int) {
        children?.let {
            for (i in 0 until it.size) {
                it[i].setSelected(position == i)
            }
        }
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never recycles a
     * holder from one position into another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftChildBinding.bind(itemView)
        val imgProfile: CircleImageView = binding.imgProfile
    }
}
