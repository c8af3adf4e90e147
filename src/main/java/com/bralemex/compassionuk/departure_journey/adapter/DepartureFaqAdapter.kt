/*
 * Renders FAQ entries as an accordion whose answers are HTML. In onBindViewHolder, each entry's
 * selected value decides whether its answer area shows and which arrow icon is set. Tapping a
 * title calls changeFlag to rewrite those values across the list and then rebinds every row. Links
 * inside an answer open a DepartureWebFragment stacked over the activity's content frame.
 */
package com.bralemex.compassionuk.departure_journey.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowSponsorFaqBinding
import com.bralemex.compassionuk.departure_journey.DepartureWebFragment
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.CommonHelper

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class DepartureFaqAdapter(
    var context: Context,
    var mList: List<MeetMeFAQModel>?,
    var flag: Int
) : RecyclerView.Adapter<DepartureFaqAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_sponsor_faq, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only entries whose selected value equals 1 are expanded. Any other value is drawn
        // collapsed with the down arrow.
        if (mList!![position].selected == 1) {
            holder.binding.rlMain.visibility = View.VISIBLE
            holder.binding.textAns.visibility = View.VISIBLE
            holder.binding.imgExpand.setImageResource(R.drawable.ic_icon_faq_draw_up)
        } else {
            holder.binding.rlMain.visibility = View.GONE
            holder.binding.imgExpand.setImageResource(R.drawable.ic_icon_faq_draw_down)
        }

        // Titles are parsed as HTML. From API 24 (N) upward the compact mode flag is used, and
        // below that the older single-argument call.
        holder.binding.textTitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(CommonHelper.checkString(mList!![position].title), Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(CommonHelper.checkString(mList!![position].title))
        }
        // HtmlHttpImageGetter lets images referenced in the answer HTML load into this same view.
        holder.binding.textAns.setHtml(CommonHelper.checkString(mList!![position].content), HtmlHttpImageGetter(holder.binding.textAns))

        holder.binding.rlTitle.setOnClickListener {
            // The whole list is refreshed because changeFlag may also have collapsed a different
            // row.
            changeFlag(position)
            notifyDataSetChanged()
        }

        // The web fragment is added rather than replaced and goes on the back stack. Back then
        // removes it and plays the enter-from-top and exit-to-bottom pop animations.
        holder.binding.textAns.setOnClickATagListener { widget, spannedText ->
            (context as AppCompatActivity).supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                            R.anim.enter_from_bottom,
                            R.anim.exit_to_top,
                            R.anim.enter_from_top,
                            R.anim.exit_to_bottom
                    )
                    ?.add(R.id.content_frame, DepartureWebFragment(1, spannedText!!))
                    ?.addToBackStack("")
                    ?.commit()
        }
    }

    /**
     * Keeps at most one entry open. With row 0 open, tapping row 2 sets row 0 to 0 and row 2 to 1.
     * Tapping an open row 0 instead sets it to 0, so no row is open. A null or empty list is left
     * untouched.
     */
    fun changeFlag(position: Int) {
        if ((mList != null) && mList!!.isNotEmpty()) {
            for (i in mList!!.indices) {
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

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowSponsorFaqBinding.bind(itemView)
    }
}
