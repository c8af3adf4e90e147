/*
 * Shows card designs as a list of images from which one card can be chosen. Each CardModel carries
 * its own selected flag, which binding turns into the background colour behind the image. Tapping
 * the image moves the selection to that card, reports the position through CardClickInterface and
 * redraws all rows. changeFlag gives the host the same flag rewrite without a redraw.
 */
package com.bralemex.compassionuk.letter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.letter.model.CardModel
import com.bralemex.compassionuk.utils.CommonHelper

class WriteCardAdapter(
    var context: Context,
    var dataList: ArrayList<CardModel>?,
    var param: CardClickInterface
) :
    RecyclerView.Adapter<WriteCardAdapter.MyViewHolder>() {

    interface CardClickInterface {
        fun onClicked(position: Int)
    }

    /**
     * The views are looked up by id once per holder rather than through view binding.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCard: ImageView = itemView.findViewById(R.id.imgCard)
        var rlImage: RelativeLayout = itemView.findViewById(R.id.rlImage)
        var cardNewBadge: TextView = itemView.findViewById(R.id.cardNewBadge)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.row_new_card_layout,
            parent, false
        )
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The colour behind the image marks the selection. Both branches set it because rows are
        // recycled.
        if (dataList!!.get(position).selected()) {
            holder.rlImage.setBackgroundColor(ContextCompat.getColor(context, R.color.letter_blue1))
        } else {
            holder.rlImage.setBackgroundColor(ContextCompat.getColor(context, R.color.view_color))
        }

        // A label counts only when it is non-null and not empty.
        if(dataList!!.get(position).label != null &&  dataList!!.get(position).label!!.length > 0) {
            holder.cardNewBadge.text =
                dataList!!.get(position).label
            holder.cardNewBadge.visibility = View.GONE
        }
        else
        {
            holder.cardNewBadge.visibility = View.GONE
        }
        try {
            // The URL passes through CommonHelper.checkString before Glide loads it. Any exception
            // is printed, and the image view is left as it was.
            Glide.with(context)
                .load(CommonHelper.checkString(dataList!!.get(position).imgUrl))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgCard)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // For three cards with index 0 tapped, the flags become true, false, false. The host is
        // notified before the redraw, and because the list is changed in place, the host reads the
        // same flags.
        holder.imgCard.setOnClickListener {
            for (i in dataList!!.indices) {
                dataList!![i].setSelected(position == i)
            }
            param.onClicked(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Does the same flag rewrite as the click handler but does not notify, so callers must refresh
     * the adapter. A null list is ignored, and a position outside the list clears every flag.
     */
    fun changeFlag(position: Int) {
        if (dataList != null) {
            for (i in dataList!!.indices) {
                dataList!!.get(i).setSelected(position == i)
            }

        }

    }

}
