/*
 * Shows FAQ entries as an accordion in which at most one answer is open at a time. Each
 * MeetMeFAQModel's selected field (1 open, 0 closed) drives the row's visibility and arrow icon. A
 * tap on a title calls changeFlag to rewrite the flags across the whole list, then rebinds every
 * row. Titles are parsed as HTML, and answers are rendered as HTML with remote images.
 */
package com.bralemex.compassionuk.gift_tracker.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowSponsorFaqBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.CommonHelper
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

/**
 * changeFlag mutates the mList items in place, so the open or closed state lives on the model
 * objects passed in.
 */
class GiftTrackerFaqAdapter(var context: Context, private var mList: List<MeetMeFAQModel>?) :
    RecyclerView.Adapter<GiftTrackerFaqAdapter.MyViewHolder>() {


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowSponsorFaqBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val rowSponsorFaqBinding =
            LayoutInflater.from(context).inflate(R.layout.row_sponsor_faq, parent, false)
        return MyViewHolder(rowSponsorFaqBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // selected is compared with 1 only; any other value renders the row collapsed.
        if (mList!![position].selected == 1) {
            holder.binding.rlMain.visibility = View.VISIBLE
            holder.binding.textAns.visibility = View.VISIBLE
            holder.binding.imgExpand.setImageResource(R.drawable.ic_icon_faq_draw_up)

        } else {
            holder.binding.rlMain.visibility = View.GONE
            holder.binding.imgExpand.setImageResource(R.drawable.ic_icon_faq_draw_down)
        }

        // FROM_HTML_MODE_COMPACT exists from API 24 (N); older devices fall back to the
        // single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.binding.textTitle.text = Html.fromHtml(CommonHelper.checkString(mList!![position].title), Html.FROM_HTML_MODE_COMPACT);
        } else {
            holder.binding.textTitle.text = Html.fromHtml(CommonHelper.checkString(mList!![position].title))
        }

        // HtmlHttpImageGetter fetches the answer's img sources and draws them into textAns.
        holder.binding.textAns.setHtml(CommonHelper.checkString(mList!![position].content), HtmlHttpImageGetter(holder.binding.textAns))

        // Rebinding the whole set refreshes both the tapped row and any row that changeFlag just
        // closed.
        holder.binding.rlTitle.setOnClickListener {
            changeFlag(position)
            notifyDataSetChanged()
        }

    }

    /**
     * Toggles the tapped entry and forces all others to 0. Example: flags [1,0,0] with position 2
     * become [0,0,1], while tapping position 0 on [1,0,0] gives [0,0,0]. A null or empty list is
     * left alone, and an out-of-range position just closes everything.
     */
    fun changeFlag(position: Int) {
        if (mList != null) {
            if (!mList!!.isEmpty()) {
                for (i in 0 until mList!!.size) {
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
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each FAQ row its own view type, so holders are not reused
     * across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
