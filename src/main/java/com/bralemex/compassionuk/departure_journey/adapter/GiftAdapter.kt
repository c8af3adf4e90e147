/*
 * Displays a single gift banner card that opens the gift story dialog. The banner is a drawable
 * resource loaded through Glide. A tap on the card shows DepartureGiftStoryFragment on the hosting
 * activity's fragment manager, so the context has to be an AppCompatActivity.
 */
package com.bralemex.compassionuk.departure_journey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowGiftJourneyHouseBinding
import com.bralemex.compassionuk.departure_journey.DepartureGiftStoryFragment

class GiftAdapter(
    var context: Context
) : RecyclerView.Adapter<GiftAdapter.MyViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_gift_journey_house, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // An exception while starting the Glide load is only printed, so the card's click listener
        // below still gets set.
        try {
            Glide.with(
                context
            )
                .load(R.drawable.give_gift_banner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgSrc)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.binding.cvMain.setOnClickListener {
            val modelFragment = DepartureGiftStoryFragment()
            modelFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                ""
            )
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftJourneyHouseBinding.bind(itemView)
    }
}
