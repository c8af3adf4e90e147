/*
 * Lists Message items as sponsorship cards showing each item's title and body. Tapping a card
 * opens a NewSponsorshipFragment for that message's child, slides it in vertically and adds it to
 * the back stack. The click casts context to AppCompatActivity to run the fragment transaction, so
 * context must be one.
 */
package com.bralemex.compassionuk.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowHomeNewSponsorshipBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.sponsoring.NewSponsorshipFragment

class NewSponsorshipAdapter(var context: Context, var arrayList: ArrayList<Message>) :
    RecyclerView.Adapter<NewSponsorshipAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_home_new_sponsorship, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textTitleSponsorship.setText(arrayList[position].title)
        holder.binding.textDescSponsorship.setText(arrayList[position].body)

        // The lambda reads arrayList[position] when tapped, not when bound. That message's child
        // must be non-null at that moment because it is asserted with !! before being handed to
        // the fragment.
        holder.binding.cvNewSponsorship.setOnClickListener {
            (context as AppCompatActivity)
                .supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                )
                .replace(R.id.content_frame, NewSponsorshipFragment(arrayList[position].child!!))
                .addToBackStack("").commit()
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowHomeNewSponsorshipBinding = RowHomeNewSponsorshipBinding.bind(itemView)
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Each position is its own view type, so holders are only reused for the same position. Every
     * type still inflates row_home_new_sponsorship.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
