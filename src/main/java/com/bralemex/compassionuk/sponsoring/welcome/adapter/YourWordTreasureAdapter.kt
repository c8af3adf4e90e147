/*
 * Shows one row per quote and name pair, inflated from row_your_words and filled through view
 * binding. getItemCount returns 0 when arrayList is null, so RecyclerView requests no positions
 * and the !! in onBindViewHolder is not reached.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowYourWordsBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.YourWordTreasureModel
import com.bralemex.compassionuk.utils.CommonHelper
import java.util.ArrayList

class YourWordTreasureAdapter (var context: Context, var arrayList: ArrayList<YourWordTreasureModel>?):
    RecyclerView.Adapter<YourWordTreasureAdapter.MyViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_your_words, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The quote goes into textTitle and the name into textAns, each passed through
        // CommonHelper.checkString.
        holder.binding.textTitle.text = CommonHelper.checkString(arrayList!![position].quotes)
        holder.binding.textAns.text = CommonHelper.checkString(arrayList!![position].name)
    }

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    inner class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created once per holder, so rebinding reuses the same view references.
         */
        val binding = RowYourWordsBinding.bind(itemView)
    }
}
