/*
 * Shows a list of cards and highlights the one whose model reports itself selected, using a yellow
 * background and a check image. Selection is stored on the CardModel items, so the list passed in
 * is changed in place. Tapping a card's image marks that card as the only selected one, redraws
 * every row and then reports the position to the ClickInterface.
 */
package com.bralemex.compassionuk.christmas_greeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowGreetingCardBinding
import com.bralemex.compassionuk.letter.model.CardModel

import java.util.ArrayList

class GreetingCardAdapter(var context: Context?, var dataList: ArrayList<CardModel>?, private var clickInterface: ClickInterface?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_greeting_card, parent, false)
        return MyViewHolder(v)
    }

    /**
     * Both branches set the background and the check visibility because a recycled row keeps
     * whatever its previous bind left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.binding?.data=dataList?.get(position)
            if (dataList!![position].selected()) {
                holder.binding?.rlImage?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.yellow_chritmas))
                holder.binding?.imgSelected?.visibility = View.VISIBLE
            }
            else {
                holder.binding?.rlImage?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.view_color))
                holder.binding?.imgSelected?.visibility = View.GONE
            }


            holder.binding?.imgCard?.setOnClickListener {
                // The flags must change before the refresh so that the rebinding rows read the new
                // selection, and the callback runs last, after the list is consistent.
                changeFlag(position)
                // The whole list is refreshed because changeFlag may have cleared any row, for
                // example the old selected row 3 when row 0 is tapped.
                notifyDataSetChanged()
                clickInterface!!.changePosition(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return if (dataList != null) dataList?.size!! else 0
    }


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGreetingCardBinding

        init {
            binding = RowGreetingCardBinding.bind(itemView)
        }
    }


    interface ClickInterface {
        fun changePosition(pos: Int)
    }

    /**
     * Leaves exactly one item selected: for pos 2 in a list of four, items 0, 1 and 3 get false
     * and item 2 gets true. A pos outside the list clears every flag, and a null list is left
     * untouched.
     */
    fun changeFlag(pos: Int) {
        if (dataList != null) {
            for (i in 0 until dataList!!.size) {
                if (pos == i) {
                    dataList!![i].setSelected(true)

                } else {
                    dataList!![i].setSelected(false)

                }
            }
        }
    }


}
