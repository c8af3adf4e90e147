/*
 * Shows a list of SCHEDULE entries as rows, each with a time, a title and a description. Each view
 * holder binds its row layout once, and that binding is reused whenever the row is recycled. A
 * null list produces no rows.
 */
package com.bralemex.compassionuk.mylife.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowLearningBinding
import com.bralemex.compassionuk.mylife.model.SCHEDULE
import com.bralemex.compassionuk.utils.CommonHelper

class LearningAdapter(var context: Context, private var learningResponseList: List<SCHEDULE>?) :
    RecyclerView.Adapter<LearningAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_learning, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The !! is reached only for a non-null list, because getItemCount returns 0 for null and
        // then no row is bound. Each field passes through CommonHelper.checkString before it is
        // displayed.
        holder.binding.textTime.text = CommonHelper.checkString(learningResponseList!![position].tIME)
        holder.binding.textTitle.text = CommonHelper.checkString(learningResponseList!![position].tITLE)
        holder.binding.textDesc.text = CommonHelper.checkString(learningResponseList!![position].dESCRIPTION)
    }

    override fun getItemCount(): Int {
        return learningResponseList?.size ?: 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding once per holder means onBindViewHolder only sets text on views it has already
         * looked up.
         */
        val binding: RowLearningBinding = RowLearningBinding.bind(itemView)
    }
}
