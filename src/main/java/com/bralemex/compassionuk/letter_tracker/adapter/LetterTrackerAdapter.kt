/*
 * Draws a vertical timeline of letter steps from a list of GiftTrackerModel, where each row has a
 * title, a date, a bullet icon and connector lines above and below. onBindViewHolder picks colours
 * and icons from the row's aStatus ("pending", "ongoing" or "completed", compared ignoring case).
 * It also checks whether message.letter.connectTCUnsuccessful is present and non-empty; when it
 * is, every non-pending part is drawn grey instead of blue. The top connector follows the row's
 * own status and the bottom connector follows the next row's status. Tapping a row opens a
 * LetterStatusFragment over content_frame, passing the same message, list and position.
 */
package com.bralemex.compassionuk.letter_tracker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowLetterStatusBinding
import com.bralemex.compassionuk.gift_tracker.GiftTrackerModel
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter_tracker.LetterStatusFragment

class LetterTrackerAdapter(
    var context: Context,
    var arrayList: ArrayList<GiftTrackerModel>?,
    var message: Message?
) :
    RecyclerView.Adapter<LetterTrackerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_letter_status, parent, false)
        )
    }

    /**
     * The arrayList!! calls here cannot hit a null list, because getItemCount reports 0 when the
     * list is null and RecyclerView then binds nothing.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.textTitle.text = arrayList!!.get(position).aTitle
        holder.binding.textDate.text = arrayList!!.get(position).aDate

        // First pass sets the title colour, the date visibility and the arrow. A pending row gets
        // a grey title and arrow and a hidden date. Other rows are grey when connectTCUnsuccessful
        // is non-empty; otherwise they get a visible date and a blue arrow.
        if (arrayList!!.get(position).aStatus.equals("pending", true)) {
            holder.binding.textTitle.setTextColor(
                ContextCompat.getColor(
                    context, R.color.status_grey
                )
            )
            holder.binding.textDate.visibility = View.GONE
            holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_grey)
        } else {
            // The three nested checks all fall through to the same blue style. Only a present,
            // non-empty connectTCUnsuccessful on a present letter selects the grey style.
            if (message != null) {
                if (message!!.letter != null) {
                    if (message?.letter?.connectTCUnsuccessful != null && message!!.letter!!.connectTCUnsuccessful!!.isNotEmpty()) {
                        holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_grey)
                        holder.binding.textTitle.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.status_grey
                            )
                        )
                        holder.binding.textDate.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.status_grey
                            )
                        )
                    } else {
                        holder.binding.textDate.visibility = View.VISIBLE
                        holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_blue)
                    }
                } else {
                    holder.binding.textDate.visibility = View.VISIBLE
                    holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_blue)
                }
            } else {
                holder.binding.textDate.visibility = View.VISIBLE
                holder.binding.imgArrow.setImageResource(R.drawable.ic_arrow_right_blue)
            }
        }


        // Second pass sets the bullet and the top connector from this row's own status. Pending
        // always gets the future-step icon on hint_grey. Ongoing gets the letter icon and
        // completed gets the blue tick, each on letter_blue4, or their greyed icons on hint_grey
        // when connectTCUnsuccessful is non-empty. Any other status leaves the bullet and
        // connector as inflated.
        if (arrayList!!.get(position).aStatus.equals("pending", true)) {
            /*pending*/
            holder.binding.imgBullet.setImageResource(R.drawable.icon_gift_tracker_veritical_progress_future_step)
            holder.binding.viewTop.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.hint_grey
                )
            )
        } else {
            if (arrayList!!.get(position).aStatus.equals("ongoing", true)) {
                /*ongoing*/
                if (message != null) {
                    if (message!!.letter != null) {
                        if (message?.letter?.connectTCUnsuccessful != null && message!!.letter!!.connectTCUnsuccessful!!.isNotEmpty()) {
                            holder.binding.imgBullet.setImageResource(R.drawable.icon_letter_tracker_reached_step_greyed_48x48)
                            holder.binding.viewTop.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.hint_grey
                                )
                            )
                        } else {
                            holder.binding.imgBullet.setImageResource(R.drawable.button_child_letters)
                            holder.binding.viewTop.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.letter_blue4
                                )
                            )
                        }
                    } else {
                        holder.binding.imgBullet.setImageResource(R.drawable.button_child_letters)
                        holder.binding.viewTop.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.letter_blue4
                            )
                        )
                    }
                } else {
                    holder.binding.imgBullet.setImageResource(R.drawable.button_child_letters)
                    holder.binding.viewTop.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.letter_blue4
                        )
                    )
                }
            } else {
                if (arrayList!!.get(position).aStatus.equals("completed", true)) {
                    /*completed*/
                    if (message != null) {
                        if (message!!.letter != null) {
                            if (message?.letter?.connectTCUnsuccessful != null && message!!.letter!!.connectTCUnsuccessful!!.isNotEmpty()) {
                                holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_a0a9b0_medium)
                                holder.binding.viewTop.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context, R.color.hint_grey
                                    )
                                )
                            } else {
                                holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_blue)
                                holder.binding.viewTop.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context, R.color.letter_blue4
                                    )
                                )
                            }
                        } else {
                            holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_blue)
                            holder.binding.viewTop.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.letter_blue4
                                )
                            )
                        }
                    } else {
                        holder.binding.imgBullet.setImageResource(R.drawable.common_icon_tick_in_circle_blue)
                        holder.binding.viewTop.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.letter_blue4
                            )
                        )
                    }


                }
            }
        }
        // This equals position < size - 1, so only rows with a successor colour their bottom
        // connector. Example: with 4 rows, position 2 reads index 3 and position 3 skips, since
        // its bottom connector is hidden below. A pending successor makes the line status_grey;
        // otherwise it follows the same grey/blue rule as above.
        if (position + 1 <= arrayList!!.size - 1) {
            if (arrayList!!.get(position + 1).aStatus.equals("pending", true)) {
                holder.binding.viewBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.status_grey
                    )
                )
            } else {
                if (message != null) {
                    if (message!!.letter != null) {
                        if (message?.letter?.connectTCUnsuccessful != null && message!!.letter!!.connectTCUnsuccessful!!.isNotEmpty()) {
                            holder.binding.viewBottom.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.hint_grey
                                )
                            )
                        } else {
                            holder.binding.viewBottom.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.letter_blue4
                                )
                            )
                        }
                    } else {
                        holder.binding.viewBottom.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.letter_blue4
                            )
                        )
                    }
                } else {
                    holder.binding.viewBottom.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.letter_blue4
                        )
                    )
                }

            }
        }
        // The last row has no step after it, so its lower line views are hidden. Other rows set
        // them back to visible, because holders bound earlier may carry a GONE state.
        if (position == arrayList!!.size - 1) {
            holder.binding.view1.visibility = View.GONE
            holder.binding.viewBottom.visibility = View.GONE
        } else {
            holder.binding.view1.visibility = View.VISIBLE
            holder.binding.viewBottom.visibility = View.VISIBLE
        }
        // The first row has no step before it, so its top connector is hidden even though the
        // status logic above has already coloured it.
        if (position == 0) {
            holder.binding.viewTop.visibility = View.GONE
        } else {
            holder.binding.viewTop.visibility = View.VISIBLE
        }

        // The cast assumes the adapter was built with an AppCompatActivity as context; any other
        // Context throws ClassCastException on tap.
        holder.itemView.setOnClickListener {
            var fragmentTransaction = (context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
            // The four animations run in the order enter, exit, pop enter, pop exit, so pressing
            // back slides the detail screen out to the right.
            fragmentTransaction!!.setCustomAnimations(
                R.anim.enter_from_right,  // enter
                R.anim.exit_to_left,  // exit
                R.anim.enter_from_left,  // popEnter
                R.anim.exit_to_right
            )
            // add keeps the current fragment under the new one instead of replacing it. The
            // back-stack entry lets back remove the LetterStatusFragment.
            fragmentTransaction
                .add(
                    R.id.content_frame,
                    LetterStatusFragment(message, arrayList, position)
                )
                .addToBackStack("")
                .commit()
        }
    }

    /**
     * Each position is its own view type, as in the other adapter, so holders are never shared
     * between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * Ids equal positions, so they identify a slot in the list, not a particular GiftTrackerModel.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The binding is created once per inflated row and reused on every bind of that holder.
     */
    inner class MyViewHolder : RecyclerView.ViewHolder {

        val binding: RowLetterStatusBinding
        constructor(itemView: View) : super(itemView) {
            binding = RowLetterStatusBinding.bind(itemView)
        }
    }
}
