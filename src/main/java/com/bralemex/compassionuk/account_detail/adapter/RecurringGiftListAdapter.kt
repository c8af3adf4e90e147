/*
 * Shows one row for each sponsored child plus the Christmas Appeal entry, using the caller's list
 * of Children objects. onBindViewHolder picks the photo or the Christmas badge, then the amount
 * text from desc, rGAmount and nextInstallmentDate. A tap adds RecurringGiftFragment for that
 * Children object, passing moreThenOneChild and an onRefresh callback. When the callback reports
 * true, the callback writes an in-progress note into that same object's desc and redraws the list,
 * so the row shows the note from then on.
 */
package com.bralemex.compassionuk.account_detail.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.account_detail.RecurringGiftFragment
import com.bralemex.compassionuk.databinding.RowRecurringChildListBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.utils.CommonHelper
import com.bumptech.glide.Glide

/**
 * Lists the sponsored children and the Christmas Appeal with their annual gift. A row shows the
 * amount and next instalment when a gift is set up, or the in-progress note in desc. A tap opens
 * RecurringGiftFragment for that entry; once a gift is set up there, the row shows it as in
 * progress.
 */
class RecurringGiftListAdapter(
    private val activity: Activity,
    private val arrayList: ArrayList<Children>,
    private val moreThenOneChild: Boolean
) : RecyclerView.Adapter<RecurringGiftListAdapter.MyViewHolder>() {

    /**
     * Told by the gift screens when an annual gift has been set up.
     */
    interface onRefresh {
        /**
         * b is true when a gift has been set up. Only true changes the row.
         */
        fun refresh(b: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.row_recurring_child_list, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val children = arrayList[position]
        holder.binding.data = children
        holder.binding.executePendingBindings()

        // The appeal entry has no photo; it shows the Christmas badge instead.
        if (CommonHelper.checkString(children.preferredName).equals("Christmas Appeal", true)) {
            holder.binding.rlChristmas.visibility = View.VISIBLE
            holder.binding.imgProfile.visibility = View.GONE
        } else {
            holder.binding.rlChristmas.visibility = View.GONE
            holder.binding.imgProfile.visibility = View.VISIBLE
            // The profile placeholder is shown while the image loads and also if it fails to load.
            Glide.with(activity)
                .load(CommonHelper.checkString(children.imageURL))
                .placeholder(R.drawable.placeholder_profile)
                .error(R.drawable.placeholder_profile)
                .into(holder.binding.imgProfile)
        }

        // The checks run in order: desc first, then rGAmount, then neither. Example: desc "" with
        // rGAmount "120" and nextInstallmentDate "" gives recurring_amount with 120 and the edit
        // label.
        if (children.desc.isNotEmpty()) {
            holder.binding.textAmt.text = children.desc
            holder.binding.textEdit.text = activity.getString(R.string.edit)
        } else if (children.rGAmount.isNotEmpty()) {
            holder.binding.textAmt.text =
                if (children.nextInstallmentDate.isNotEmpty()) {
                    activity.getString(
                        R.string.recurring_amount_next,
                        children.rGAmount,
                        children.nextInstallmentDate
                    )
                } else {
                    activity.getString(R.string.recurring_amount, children.rGAmount)
                }
            holder.binding.textEdit.text = activity.getString(R.string.edit)
        } else {
            // With neither desc nor an amount, the row offers to set up a gift instead of editing
            // one.
            holder.binding.textAmt.text = activity.getString(R.string.no_annual_gift)
            holder.binding.textEdit.text = activity.getString(R.string.set_up)
        }

        holder.binding.llMain.setOnClickListener {
            (activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(
                    R.id.content_frame,
                    RecurringGiftFragment.newInstance(children, moreThenOneChild, object : onRefresh {
                        override fun refresh(b: Boolean) {
                            if (b) {
                                // Written onto the shared object, so every later bind takes the
                                // desc branch before the amount.
                                children.desc = "Annual gift set up in progress"
                                // The whole list is redrawn, which includes the row whose desc
                                // just changed.
                                notifyDataSetChanged()
                            }
                        }
                    })
                )
                .addToBackStack("")
                .commit()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the view inflated in onCreateViewHolder, so each holder keeps one binding for
         * its whole life.
         */
        val binding: RowRecurringChildListBinding = RowRecurringChildListBinding.bind(itemView)
    }
}
