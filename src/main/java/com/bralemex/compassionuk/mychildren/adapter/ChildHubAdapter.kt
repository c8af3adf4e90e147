/*
 * Binds a list of Children to row_childhub rows in a RecyclerView, showing a selected or an
 * unselected profile image depending on each child's isClicked flag. Tapping a row first reports
 * its position through ClickInterface.changePosition. It then adds a fragment on top of
 * content_frame: NewDepartureFragment for children with status "2", and SponsoringFragment
 * otherwise. Both images load the same URL with Glide, so changing the flag only switches which
 * one is visible. The click interface can be replaced after construction through
 * setOnItemClickListner.
 */
package com.bralemex.compassionuk.mychildren.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowChildhubBinding
import com.bralemex.compassionuk.departure_journey.NewDepartureFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.sponsoring.SponsoringFragment

/**
 * context must be an AppCompatActivity, because the row click casts it to reach
 * supportFragmentManager; any other Context throws ClassCastException on tap.
 */
class ChildHubAdapter(
    var context: Context,
    private val childrenList: List<Children>,
    private var clickInterface: ClickInterface
) : RecyclerView.Adapter<ChildHubAdapter.MyViewHolder>() {



    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder, so later binds reuse the same view references.
         */
        val binding = RowChildhubBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val rowChild = LayoutInflater.from(context).inflate(R.layout.row_childhub,parent,false)
        return MyViewHolder(rowChild)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Both branches set both visibilities because holders are recycled; setting only one could
        // leave the previous child's state showing.
        if (childrenList[position].isClicked) {
            holder.binding. imgProfileSelected.visibility = View.VISIBLE
            holder.binding. imgProfile.visibility = View.GONE
        }else{
            holder.binding. imgProfileSelected.visibility = View.GONE
            holder.binding.  imgProfile.visibility = View.VISIBLE
        }
        // The listener captures position as it was at bind time, and each bind replaces it. A
        // status of "2" in any letter case opens the departure screen, and null or any other
        // status opens sponsoring. add keeps the current fragment under the new one, and back
        // removes it.
        holder.binding.  rlChild.setOnClickListener {
            // clickInterface is read when the row is tapped, so a listener set later through
            // setOnItemClickListner is used.
            clickInterface.changePosition(position)
            // Status "2" marks a departed child
            if (childrenList[position].myCompassionStatus!=null && childrenList[position].myCompassionStatus.equals("2",true)) {

                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, NewDepartureFragment(childrenList[position])).addToBackStack("")
                    .commit()

            } else {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .add(R.id.content_frame, SponsoringFragment(childrenList[position])).addToBackStack("")
                    .commit()

            }


        }
        // If either Glide call throws, the name is not updated, and the row keeps the text of
        // whatever child it last showed.
        try {
            Glide.with(context).load(childrenList[position].imageURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding. imgProfile)
            Glide.with(context).load(childrenList[position].imageURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.  imgProfileSelected)
            holder.binding.textName.text = childrenList[position].preferredName
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id follows the index rather than the child.
        return position.toLong()
    }
    override fun getItemCount(): Int {
        return childrenList.size
    }

    fun setOnItemClickListner(clickInterface: ClickInterface) {
        this.clickInterface = clickInterface
    }

    interface ClickInterface {
        fun changePosition(position: Int)

    }
}
