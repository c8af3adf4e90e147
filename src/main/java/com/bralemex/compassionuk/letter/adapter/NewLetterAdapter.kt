/*
 * Lists children as selectable avatars, with selection stored as a flag on each Children item.
 * Binding reads that flag to choose which of two image views is visible and which colour the name
 * gets. A tap clears every other flag through changeFlag, redraws the list and then tells the host
 * through ChildSelectInterface. Both image views load the same picture, so changing the selection
 * only swaps visibility and needs no reload.
 */
package com.bralemex.compassionuk.letter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowNewLetterBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse

class NewLetterAdapter(
    var context: Context,
    var dataList: List<Children>?,
    var homeResponse: HomeResponse,
    private var childSelectInterface: ChildSelectInterface
) :
    RecyclerView.Adapter<NewLetterAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_new_letter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // dataList is forced non-null here. getItemCount returns 0 for a null list, so no row is
        // bound in that case.
        if (dataList!![position].selected()) {
            holder.binding.imgProfileSelected.visibility = View.VISIBLE
            holder.binding.imgProfile.visibility = View.GONE
            holder.binding.textName.setTextColor(ContextCompat.getColor(context, R.color.text_color_chritmas))
        } else {
            holder.binding.textName.setTextColor(ContextCompat.getColor(context, R.color.text_color_letter))
            holder.binding.imgProfileSelected.visibility = View.GONE
            holder.binding.imgProfile.visibility = View.VISIBLE
        }

        // Flags are rewritten and the list is redrawn before the host is notified, so the callback
        // already sees the new selection in dataList.
        holder.binding.rlChild.setOnClickListener {
            changeFlag(position)
            notifyDataSetChanged()
            childSelectInterface.onChildSelected(position)
        }

        // Any exception while loading the images or reading the item is printed and swallowed. The
        // name is set last, so if an earlier call throws, the row keeps whatever name text it had
        // before.
        try {
            Glide.with(context)
                .load(dataList!![position].imageURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgProfile)

            Glide.with(context)
                .load(dataList!![position].imageURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgProfileSelected)

            holder.binding.textName.text = dataList!![position].preferredName
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return dataList?.size ?: 0
    }


    inner class MyViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = RowNewLetterBinding.bind(itemView)
    }

    /**
     * Marks only the item at position as selected and clears the rest. It does not redraw, so
     * callers outside the click handler must notify the adapter themselves. A position outside the
     * list clears every flag, and a null list is left alone.
     */
    fun changeFlag(position: Int) {
        if (dataList != null) {
            for (i in dataList!!.indices) {
                dataList!![i].setSelected(position == i)
            }
        }
    }

    interface ChildSelectInterface {
        fun onChildSelected(position: Int)
    }
}
