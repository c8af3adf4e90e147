/*
 * Lists fund types as tappable tiles, with the selected flag stored on each GiftTypeResponse. Each
 * bind picks the tile background, icon and label colour from that flag. A tap makes the tapped
 * item the only selected one and redraws every tile. How icons are drawn depends on the
 * gift_type_images string resource, so the same adapter can show either font icons or drawable
 * resources.
 */
package com.bralemex.compassionuk.gift

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowEventBinding
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.utils.CommonHelper
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize

class GiftTypeAdapter(private val context: Context?, val dataList: MutableList<GiftTypeResponse>?) :
    RecyclerView.Adapter<GiftTypeAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_event, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This resource is read on every bind. It switches all tiles between font icons and image
        // resources together.
        val staticData = context!!.getString(R.string.gift_type_images)
        val data  = dataList!![position]
        if (data.selected()) {
            holder.binding.llBirthday.background = ContextCompat.getDrawable(context,R.drawable.button_gift_selected_green)
            // Font icons are used only when the resource equals "iconics", ignoring case, and the
            // item has selectedimageIcon. The name gets the "faw-" prefix, so "gift" becomes
            // "faw-gift". The unselected branch reuses the same icon name in gray.
            if (staticData.equals("iconics", true) && data.selectedimageIcon != null) {
                holder.binding.imgIcon.setImageDrawable(
                    IconicsDrawable(context).icon("faw-" + data.selectedimageIcon)
                    .color(IconicsColor.colorInt(Color.WHITE))
                    .size(IconicsSize.dp(30)))
            } else {
                // Otherwise selectedimage is treated as a drawable resource id, and
                // unselectedimage plays the same role in the other branch.
                holder.binding.imgIcon.setImageResource(data.selectedimage)
            }
            holder.binding.textLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.binding.llBirthday.background = ContextCompat.getDrawable(context, R.drawable.gray_border_curve)
            if (staticData.equals("iconics", true) && data.selectedimageIcon != null) {
                holder.binding.imgIcon.setImageDrawable(
                    IconicsDrawable(context).icon("faw-" + data.selectedimageIcon)
                    .color(IconicsColor.colorInt(Color.GRAY))
                    .size(IconicsSize.dp(30)))
            } else {
                holder.binding.imgIcon.setImageResource(data.unselectedimage)
            }
            holder.binding.textLabel.setTextColor(ContextCompat.getColor(context, R.color.gray_1))
        }
        holder.binding.textLabel.text = CommonHelper.checkString(data.fundName)
        holder.binding.llBirthday.setOnClickListener {
            changeFlag(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }
    /**
     * Exactly the tapped index ends up selected. Any other index that was selected before is
     * cleared.
     */
    fun changeFlag(position: Int) {
        dataList?.let {
            for (i in 0 until it.size) {
                it[i].setSelected(position == i)
            }
        }
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowEventBinding.bind(itemView)
    }
}
