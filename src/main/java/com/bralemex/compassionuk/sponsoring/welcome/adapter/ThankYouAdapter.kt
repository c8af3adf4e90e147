/*
 * Feeds a RecyclerView an endless, repeating run of thank-you cards from a single list.
 * getItemCount reports Int.MAX_VALUE, and onBindViewHolder maps each position back onto the list,
 * so the cards cycle for as long as the user scrolls. Each MyViewHolder looks up its title,
 * description and card views once, and binding fills them.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.sponsoring.welcome.model.ThankYouModel
import com.bralemex.compassionuk.utils.CommonHelper
import java.util.ArrayList

class ThankYouAdapter (var context: Context, var arrayList: ArrayList<ThankYouModel>?):
    RecyclerView.Adapter<ThankYouAdapter.MyViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_thank_you, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        arrayList?.let {
            // A null or empty list skips binding entirely, which also avoids a modulo by zero.
            // With 3 items, position 7 gives 7 % 3 = 1, the second item.
            if (it.size>0) {
                holder.textName.text = CommonHelper.checkString(it[position % it.size].title)
                holder.textDesc.text = CommonHelper.checkString(it[position % it.size].desc)
                holder.cvMain.setCardBackgroundColor(it[position % it.size].color)
            }
        }
    }

    override fun getItemCount(): Int {
        // Reporting Int.MAX_VALUE makes the list appear endless; real positions wrap through the
        // modulo above.
        return Int.MAX_VALUE
    }

    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var textName: TextView = itemView.findViewById(R.id.textName)
        var textDesc: TextView = itemView.findViewById(R.id.textDesc)
        var cvMain: CardView = itemView.findViewById(R.id.cvMain)
    }
}
