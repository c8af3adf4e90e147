/*
 * Binds LearnGiftModel rows into row_your_gift_limit views, each showing a title with a minimum
 * and maximum value. Row positions carry meaning: the first title gets a coloured tail and the
 * fourth row hides view1.
 */
package com.bralemex.compassionuk.gift

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowYourGiftLimitBinding
import com.bralemex.compassionuk.gift.model.LearnGiftModel
import com.bralemex.compassionuk.utils.CommonHelper

class LearnGivingGiftAdapter(
    var context: Context?,
    var arrayList: ArrayList<LearnGiftModel>?
) : RecyclerView.Adapter<LearnGivingGiftAdapter.MyViewHolder?>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.row_your_gift_limit, viewGroup, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        if (pos == 0) {
            val formString = arrayList!![pos].title
            val str = SpannableString(CommonHelper.checkString(formString))
            // Colour the title from character 28 to its end
            str.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.departure_gift)), 28, CommonHelper.checkString(arrayList!![pos].title).length, 0)
            holder.binding.textName.setText(str)
        } else {
            holder.binding.textName.setText(CommonHelper.checkString(arrayList!![pos].title))
        }
        // view1 is set in both branches, so a rebound holder never keeps a stale visibility. Only
        // position 3, the fourth row, hides it.
        if (pos == 3) {
            holder.binding.view1.visibility = View.GONE
        } else {
            holder.binding.view1.visibility = View.VISIBLE
        }
        holder.binding.textMin.setText(CommonHelper.checkString(arrayList!![pos].min))
        holder.binding.textMax.setText(CommonHelper.checkString(arrayList!![pos].max))
    }

    override fun getItemCount(): Int {
        return if (arrayList != null) arrayList!!.size else 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(bindData: View) : RecyclerView.ViewHolder(bindData) {
        val binding: RowYourGiftLimitBinding

        init {
            binding = RowYourGiftLimitBinding.bind(bindData)
        }
    }
}
