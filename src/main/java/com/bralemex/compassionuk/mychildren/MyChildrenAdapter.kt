/*
 * Shows the user's sponsored children as cells with a photo and preferred name, and pads an
 * odd-sized list with one blank placeholder cell so the count is always even. getItemCount adds
 * the extra cell, and onBindViewHolder repeats the same parity test to tell the placeholder
 * (position equal to the list size) apart from a real child. Tapping a child's photo swaps the
 * activity's content_frame for NewDepartureFragment or SponsoringFragment, chosen by the child's
 * status, with slide animations and a back-stack entry. The click path casts context to
 * AppCompatActivity, so the adapter must be built with an activity context.
 */
package com.bralemex.compassionuk.mychildren

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowMychildBinding
import com.bralemex.compassionuk.departure_journey.NewDepartureFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.sponsoring.SponsoringFragment

/**
 * The context is used both to inflate rows and as the Glide and fragment-manager host.
 */
class MyChildrenAdapter(

    var context: Context?,
    private val childrenList: List<Children>

) :
    RecyclerView.Adapter<MyChildrenAdapter.MyViewHolder>() {


    /**
     * The row is inflated against parent for its layout params but not attached (false), because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_mychild, parent, false)

        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // A fresh listener is set on every bind, so a recycled holder loses its old one; it
        // captures the position as it was at bind time.
        holder.binding.imgProfile.setOnClickListener {


            // With an even count there is no placeholder, so every position indexes a real child.
            if (childrenList.size % 2 == 0) {

                // The status decides the screen: "2", in any letter case, opens
                // NewDepartureFragment and anything else opens SponsoringFragment.
                if (childrenList[position].myCompassionStatus != null && childrenList[position].myCompassionStatus.equals("2", true))
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            NewDepartureFragment(childrenList[position])
                        )
                        .addToBackStack("").commit()
                else {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            SponsoringFragment(childrenList[position])
                        )
                        .addToBackStack("").commit()
                }
            } else {

                // With an odd count the extra last cell is a placeholder and has no child
                if (position != childrenList.size) {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame,
                            if (childrenList[position].myCompassionStatus != null && childrenList[position].myCompassionStatus.equals("2", true))
                                NewDepartureFragment(childrenList[position])
                            else
                                SponsoringFragment(childrenList[position])
                        )
                        .addToBackStack("").commit()
                }
            }
        }

        // Any failure while binding, such as a null context hitting the !! below, is printed and
        // leaves the cell as it was.
        try {


            // Same parity test as getItemCount, so both agree on whether a placeholder cell
            // exists.
            if (childrenList.size % 2 == 0) {

                // DiskCacheStrategy.ALL keeps both the downloaded original and the resized image
                // on disk for reuse when cells are rebound.
                Glide.with(context!!)
                    .load(childrenList[position].imageURL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.binding.imgProfile)
                holder.binding.textName.text = childrenList[position].preferredName

            } else {

                // For example, with 3 children getItemCount returns 4, and position 3 equals the
                // size and gets the placeholder.
                if (position == childrenList.size) {
                    holder.binding.imgProfile.setImageResource(R.drawable.background_child_placeholder)
                    // The name is cleared because a recycled holder may still show a previous
                    // child's name.
                    holder.binding.textName.text = ""
                } else {
                    Glide.with(context!!)
                        .load(childrenList[position].imageURL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.binding.imgProfile)
                    holder.binding.textName.text = childrenList[position].preferredName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For example, 4 children give 4 cells and 5 children give 6.
     */
    override fun getItemCount(): Int {

        // Pad odd lists with one placeholder cell
        return if (childrenList.size % 2 == 0) {
            childrenList.size
        } else {
            childrenList.size + 1
        }
    }

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is made once per holder, so its views are not looked up again on every bind.
         */
        val binding = RowMychildBinding.bind(itemView)
    }


}
