/*
 * Shows a list of FAQ entries whose answers expand and collapse when their title row is tapped.
 * Each entry's `selected` field holds its open or closed state. A tap flips that state through
 * changeFlag, then rebinds every row. Answer text is rendered as HTML, and links inside it are
 * opened through the activity's fragment manager.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowSponsorFaqBinding
import com.bralemex.compassionuk.sponsoring.welcome.FaqWebFragment
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeFAQModel
import com.bralemex.compassionuk.utils.CommonHelper
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class MeetFaqAdapter(
    var context: Context,
    private var mList: List<MeetMeFAQModel>?,
    var flag: Int
) : RecyclerView.Adapter<MeetFaqAdapter.MyViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A `selected` value of 1 shows the answer block and the up arrow; any other value hides
        // the block and shows the down arrow.
        if (mList!![position].selected == 1) {
            holder.binding.rlMain.visibility = View.VISIBLE
            holder.binding.textAns.visibility = View.VISIBLE

            holder.binding.imgExpand.setImageResource(R.drawable.ic_icon_faq_draw_up)
        } else {
            holder.binding.rlMain.visibility = View.GONE

            holder.binding.imgExpand.setImageResource(R.drawable.ic_icon_faq_draw_down)
        }
        holder.binding.textTitle.text =
            Html.fromHtml(CommonHelper.checkString(mList!![position].title))

        // Images referenced by the answer HTML are fetched by HtmlHttpImageGetter into the same
        // text view.
        holder.binding.textAns.setHtml(
            CommonHelper.checkString(mList!![position].content),
            HtmlHttpImageGetter(holder.binding.textAns)
        )

        // The tap uses the position captured when the row was bound; a full refresh is needed
        // because changeFlag can also close another row.
        holder.binding.rlTitle.setOnClickListener {
            changeFlag(position)
            notifyDataSetChanged()
        }
        // Links inside an answer open in a web fragment on top of the current screen
        holder.binding.textAns.setOnClickATagListener { _, href ->

            val fragment = FaqWebFragment.newInstance(href!!, flag)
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
        // Worked example with three items where item 1 is open: tapping item 2 sets item 1 to 0
        // and item 2 to 1. Tapping item 2 again sets every item to 0. A null list gives size 0,
        // and nothing changes.
        val size = mList?.size ?: 0
        for (i in 0 until size) {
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
        val binding = RowSponsorFaqBinding.bind(itemView)
    }


    /**
     * The id is the position itself, so it is only as stable as the list order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so a row's view is only recycled for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_sponsor_faq, parent, false)
        return MyViewHolder(view)
    }

}
