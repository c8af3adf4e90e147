/*
 * Shows each MeetMeFAQModel as a row with a title and an HTML answer. Expansion state lives in
 * each model's selected field, not in the adapter. A tap on a title changes those fields through
 * changeFlag and then redraws every row. A link tapped inside an answer opens
 * RecurringFaqWebFragment on top of the current screen.
 */
package com.bralemex.compassionuk.account_detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.RecurringFaqWebFragment
import com.bralemex.compassionuk.databinding.RowRecurringFaqBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.CommonHelper
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

/**
 * Lists the giving FAQ entries; a tap on a title expands it and collapses the others (the row
 * binding shows the answer of the entry whose selected is 1). flag is passed on to
 * RecurringFaqWebFragment, which opens the links inside an answer.
 */
class RecurringFaqAdapter(
    var context: Context,
    private var mList: List<MeetMeFAQModel>?,
    var flag: Int
) : RecyclerView.Adapter<RecurringFaqAdapter.MyViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // mList is non-null whenever this runs, because getItemCount returns 0 for a null list.
        holder.binding.data = mList!![position]
        // HtmlHttpImageGetter lets images referenced in the answer's HTML load into the same text
        // view.
        holder.binding.textAns.setHtml(
            CommonHelper.checkString(mList!![position].content),
            HtmlHttpImageGetter(holder.binding.textAns)
        )
        holder.binding.executePendingBindings()

        holder.binding.rlTitle.setOnClickListener {
            changeFlag(position)
            // The whole list is redrawn because changeFlag may have collapsed a different row as
            // well as changing this one.
            notifyDataSetChanged()
        }
        holder.binding.textAns.setOnClickATagListener { _, href ->
            val fragment = RecurringFaqWebFragment.newInstance(href!!, flag)
            (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_top,
                    R.anim.enter_from_top,
                    R.anim.exit_to_bottom
                )
                .add(R.id.content_frame, fragment).addToBackStack("").commit()
        }
    }

    // Toggles the item at the given position and collapses all others
    fun changeFlag(position: Int) {
        // A null list gives size 0, so the loop does nothing.
        val size = mList?.size ?: 0
        for (i in 0 until size) {
            // Example: selected values [0,1,0]. Tapping index 1 gives [0,0,0], and tapping index 2
            // instead gives [0,0,1].
            if (position == i) {
                if (mList!![i].selected == 0) {
                    mList!![i].selected = 1
                } else {
                    mList!![i].selected = 0
                }
            } else {
                mList!![i].selected = 0
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowRecurringFaqBinding = RowRecurringFaqBinding.bind(itemView)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Gives every position its own view type, so a holder is never reused for a different
        // position.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_recurring_faq, parent, false)
        return MyViewHolder(view)
    }
}
