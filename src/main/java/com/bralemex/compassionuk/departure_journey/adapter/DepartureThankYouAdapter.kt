/*
 * Shows thank-you cards as a carousel that appears endless. getItemCount reports Int.MAX_VALUE for
 * any non-null list, and onBindViewHolder maps each position back onto the list with a modulo.
 * Binding fills the card's title, description and background colour, then picks text colours from
 * the item's flag.
 */
package com.bralemex.compassionuk.departure_journey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowThankYouBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.ThankYouModel
import com.bralemex.compassionuk.utils.CommonHelper

class DepartureThankYouAdapter(
    var context: Context,
    var arrayList: ArrayList<ThankYouModel>?
) : RecyclerView.Adapter<DepartureThankYouAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_thank_you, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // In a three-item list, position 7 reads item 7 % 3 = 1, the second card, so the items
        // repeat in order as the user scrolls.
        holder.binding.textName.text = CommonHelper.checkString(arrayList!![position % arrayList!!.size].title)
        holder.binding.textDesc.text = CommonHelper.checkString(arrayList!![position % arrayList!!.size].desc)
        // The item's color value is passed straight to the card as a colour int, not as a resource
        // id.
        holder.binding.cvMain.setCardBackgroundColor(arrayList!![position % arrayList!!.size].color)

        // Flag 1 and flag 5 each get their own title and description colours from resources. Every
        // other flag value gets white text for both.
        when (arrayList!![position % arrayList!!.size].flag) {
            1 -> {
                holder.binding.textName.setTextColor(ContextCompat.getColor(context, R.color.your_photo_tile_text))
                holder.binding.textDesc.setTextColor(ContextCompat.getColor(context, R.color.your_photo_tile_text))
            }
            5 -> {
                holder.binding.textName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.binding.textDesc.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            else -> {
                holder.binding.textName.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.textDesc.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    // Endless carousel: positions wrap around the list in onBindViewHolder.
    override fun getItemCount(): Int {
        // A null list yields no rows at all.
        return if (arrayList == null) 0 else Int.MAX_VALUE
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowThankYouBinding.bind(itemView)
    }
}
