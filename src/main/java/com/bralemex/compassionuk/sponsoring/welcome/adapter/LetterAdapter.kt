/*
 * Lists LetterModel rows in a RecyclerView, each with a title and a banner image loaded through
 * Glide. Taps are reported to the OnClickData given at construction. The position passed to
 * onRowClicked is the one captured when the row was bound.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowLetterJourneyBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.LetterModel
import com.bralemex.compassionuk.utils.CommonHelper

import java.util.ArrayList

class LetterAdapter(
    var context: Context,
    var arrayList: ArrayList<LetterModel>?,
    var onClickData: OnClickData
) : RecyclerView.Adapter<LetterAdapter.MyViewHolder>() {
    /**
     * Implemented by the host to react to a tapped row; pos indexes arrayList.
     */
    interface OnClickData {
        fun onRowClicked(pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_letter_journey, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textName.text = CommonHelper.checkString(arrayList!![position].title)
        // A Glide failure is printed, and the row keeps its title and click handling.
        try {

            Glide.with(context).load(arrayList!![position].drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgBanner)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each bind replaces the earlier listener, so a row holds one handler.
        holder.binding.rlMain .setOnClickListener{
            onClickData.onRowClicked(position)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the !! reads in onBindViewHolder are never reached then.
        return if (arrayList != null) arrayList!!.size else 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowLetterJourneyBinding = RowLetterJourneyBinding.bind(itemView)
    }
}
