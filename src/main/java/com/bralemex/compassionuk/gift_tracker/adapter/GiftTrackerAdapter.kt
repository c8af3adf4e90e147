/*
 * Renders each gift-tracker step as one row of a vertical timeline and opens a detail screen when
 * a row is tapped. Two inputs decide a row's styling. The first is the row's own aStatus: pending,
 * ongoing or completed, compared ignoring case. The second is whether the shared Message carries a
 * non-empty gift.undeliverableGiftReason, which turns the green elements of non-pending rows grey.
 * Connector lines are set on each row: the bottom line takes its colour from the next row's
 * status, and lines are hidden at both ends of the list. Tapping a row passes the same message,
 * list and position to GiftStatusFragment.
 */
package com.bralemex.compassionuk.gift_tracker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowGiftStatusBinding
import com.bralemex.compassionuk.gift_tracker.GiftStatusFragment
import com.bralemex.compassionuk.gift_tracker.GiftTrackerModel
import com.bralemex.compassionuk.home.model.hometilemodel.Message

/**
 * The list and message are public vars; after reassigning either, call notifyDataSetChanged so
 * rows are rebound. On tap, context is cast to AppCompatActivity, so it must be such an activity
 * or the click throws ClassCastException.
 */
class GiftTrackerAdapter(
    var context: Context,
    var arrayList: ArrayList<GiftTrackerModel>?,
    var message: Message?
) : RecyclerView.Adapter<GiftTrackerAdapter.MyViewHolder>() {


    /**
     * Binds the row_gift_status layout once per holder, so onBindViewHolder reaches its views
     * without repeated lookups.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowGiftStatusBinding.bind(itemView)
    }

    /**
     * viewType is ignored here; every row inflates the same layout, even though getItemViewType
     * returns a distinct value per position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val rowSponsorFaqBinding =
            LayoutInflater.from(context).inflate(R.layout.row_gift_status, parent, false)
        return MyViewHolder(rowSponsorFaqBinding)
    }

    /**
     * arrayList is dereferenced with !!, so binding assumes it is non-null; when it is null,
     * getItemCount returns 0 and no bind happens.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textTitle.text = arrayList!![position].aTitle
        holder.binding.textDate.text = arrayList!![position].aDate


            // A pending row gets a grey title, a hidden date and a grey arrow. Any other status
            // shows the date and picks grey or green styling from the undeliverable reason below.
            if (arrayList!![position].aStatus.equals("pending", true)) {
                holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.status_grey))
                holder.binding.textDate.visibility = View.GONE
                holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_grey)
            } else {
                holder.binding.textDate.visibility = View.VISIBLE
                // This nested check amounts to message?.gift?.undeliverableGiftReason being
                // non-null and non-empty. Only then is the row greyed; every other branch gives
                // the green arrow and a departure_gift title. The same test is repeated for the
                // bullet and the bottom line.
                if (message != null){
                    if (message!!.gift != null){
                        if (message!!.gift!!.undeliverableGiftReason != null){
                            if (message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
                                holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                                holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.status_grey))
                                holder.binding.textDate.setTextColor(ContextCompat.getColor(context, R.color.status_grey))
                            }else{
                                holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_green)
                                holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.departure_gift))
                            }
                        }else{
                            holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_green)
                            holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.departure_gift))
                        }
                    }else{
                        holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_green)
                        holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.departure_gift))
                    }
                }else{
                    holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_green)
                    holder.binding.textTitle.setTextColor(ContextCompat.getColor(context, R.color.departure_gift))
                }

            }



            // The bullet and top connector follow the row's own status: pending gets the
            // future-step icon, ongoing the reached-step icon, and completed a tick. Ongoing and
            // completed switch to greyed icons and hint_grey when the gift is undeliverable. A
            // status other than these three leaves the bullet and top line unchanged by this bind.
            if (arrayList!![position].aStatus.equals("pending", true)) {
                holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_veritical_progress_future_step)
                holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.hint_grey))
            } else if (arrayList!![position].aStatus.equals("ongoing", true)) {
                if (message != null){
                    if (message!!.gift != null){
                        if (message!!.gift!!.undeliverableGiftReason != null){
                            if (message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
                                holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_reached_step_greyed_48x48)
                                holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.hint_grey))
                            }else{
                                holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_reached_step_48x48)
                                holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                            }
                        }else{
                            holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_reached_step_48x48)
                            holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                        }
                    }else{
                        holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_reached_step_48x48)
                        holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                    }
                }else{
                    holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_reached_step_48x48)
                    holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                }
            } else if (arrayList!![position].aStatus.equals("completed", true)) {
                if (message != null){
                    if (message!!.gift != null){
                        if (message!!.gift!!.undeliverableGiftReason != null){
                            if (message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
                                holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_a0a9b0_medium)
                                holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.hint_grey))
                            }else{
                                holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_339526_medium)
                                holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                            }
                        }else{
                            holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_339526_medium)
                            holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                        }
                    }else{
                        holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_339526_medium)
                        holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                    }
                }else{
                    holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_339526_medium)
                    holder.binding.viewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                }
            }



            // The bottom connector is coloured by the following row, so a line leading into a
            // pending step is status_grey. Example: statuses [completed, ongoing, pending] give
            // row 0 a departure_gift bottom line and row 1 a status_grey one. The last row skips
            // this because it has no successor.
            if ((position + 1) <= arrayList!!.size - 1) {
                if (arrayList!![position + 1].aStatus.equals("pending", true)) {
                    holder.binding.viewBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.status_grey))
                }else{
                    if (message != null){
                        if (message!!.gift != null){
                            if (message!!.gift!!.undeliverableGiftReason != null){
                                if (message!!.gift!!.undeliverableGiftReason!!.isNotEmpty()){
                                    holder.binding.viewBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.hint_grey))
                                }else{
                                    holder.binding.viewBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                                }
                            }else{
                                holder.binding.viewBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                            }
                        }else{
                            holder.binding.viewBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                        }
                    }else{
                        holder.binding.viewBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.departure_gift))
                    }
                }
            }


        // The last row hides view1 and the bottom connector, and the first row hides the top
        // connector, so no line dangles at either end. In a single-item list both apply.
        if (position == (arrayList!!.size - 1)) {
            holder.binding.view1.visibility = View.GONE
            holder.binding.viewBottom.visibility = View.GONE
        } else {
            holder.binding.view1.visibility = View.VISIBLE
            holder.binding.viewBottom.visibility = View.VISIBLE
        }


        if (position == 0) {
            holder.binding.viewTop.visibility = View.GONE
        } else {
            holder.binding.viewTop.visibility = View.VISIBLE
        }

        // Adds GiftStatusFragment over content_frame rather than replacing it, with slide
        // animations, and pushes it on the back stack so Back returns to this list. The position
        // passed in is the one captured at bind time.
        holder.itemView.setOnClickListener {
            (context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(R.id.content_frame, GiftStatusFragment(message, arrayList, position))
                .addToBackStack("")
                .commit()
        }

    }

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * Ids equal positions, so they identify slots rather than items and change meaning if the list
     * is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
