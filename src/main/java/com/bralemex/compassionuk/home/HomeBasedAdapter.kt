/*
 * Shows a list of MeetMeModel rows in a RecyclerView, filling each row's name and description from
 * the item's title and desc. It reports a very large item count so the rows seem endless. Each
 * bound position is wrapped back onto the real list with modulo.
 */
package com.bralemex.compassionuk.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowHomeBasedItemBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeModel

import java.util.ArrayList

class HomeBasedAdapter(var context: Context, var arrayList: ArrayList<MeetMeModel>?) :
    RecyclerView.Adapter<HomeBasedAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowHomeBasedItemBinding = RowHomeBasedItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.row_home_based_item, parent, false)

        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Modulo maps any position onto the real list. For example, with 3 items, position 7 shows
        // item 7 % 3 = 1.
        holder.binding.textName.text = arrayList!![position % arrayList!!.size].title
        holder.binding.textDesc.text = arrayList!![position % arrayList!!.size].desc
    }

    // Effectively endless list: items repeat by position modulo the list size
    override fun getItemCount(): Int {
        // Only a non-null, empty list reports 0 rows. Any other list reports Int.MAX_VALUE.
        if (arrayList != null) {
            if (arrayList!!.size == 0) {
                return 0
            }
        }
        return Int.MAX_VALUE
    }
}
