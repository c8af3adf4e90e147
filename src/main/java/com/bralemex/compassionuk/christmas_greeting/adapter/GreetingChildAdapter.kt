/*
 * Lists children, each with a name and a bordered profile image, and highlights one with black
 * text, a yellow border and a check image. The highlighted row comes from the adapter's own
 * `selected` index and not from the items. A tap also writes a selection flag onto each Children
 * item. Tapping a row updates both, refreshing only the rows whose look changes, then passes the
 * position to the ClickInterface.
 */
package com.bralemex.compassionuk.christmas_greeting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowGreetingChildBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Children

class GreetingChildAdapter(val context: Context,private val childrenList: List<Children>?, private var clickInterface: ClickInterface?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The highlighted row index starts at 0, so the first child shows as selected before any tap,
     * even though no Children flag has been set yet.
     */
    private var selected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_greeting_child, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.binding?.data=childrenList?.get(position)
            // Every colour and the visibility are set in both branches so that a recycled row
            // never keeps the highlight of the child it showed before.
            if (selected == position) {
                holder.binding?.textName?.setTextColor(ContextCompat.getColor(context,R.color.black))
                holder.binding?.imgProfile?.setBorderColor(ContextCompat.getColor(context,R.color.yellow_chritmas))
                holder.binding?.imgSelected?.visibility = View.VISIBLE
            }
            else{
                holder.binding?.textName?.setTextColor(ContextCompat.getColor(context,R.color.explanation))
                holder.binding?.imgProfile?.setBorderColor(ContextCompat.getColor(context,R.color.explanation))
                holder.binding?.imgSelected?.visibility = View.GONE

            }

            holder.binding?.rlChild?.setOnClickListener {
                changeFlag(position)
                clickInterface!!.changePosition(position)
            }
        }
    }

    /**
     * Only the two affected rows are redrawn. The old index is refreshed before it is replaced and
     * the new one after, so a move from 0 to 2 refreshes rows 0 and 2. Tapping the row that is
     * already selected skips the refresh but still rewrites the flags.
     */
    private fun changeFlag(pos: Int) {
        if (selected != pos) {
            notifyItemChanged(selected)
            selected = pos
            notifyItemChanged(selected)
        }
        // A click can only come from a bound row, so the list is non-null here. Exactly the tapped
        // child ends up flagged.
        for (i in 0 until childrenList!!.size) {
            if (pos == i) {
                childrenList[i].setSelected(true)
            } else {
                childrenList[i].setSelected(false)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (childrenList != null) childrenList.size else 0
    }

    /**
     * Ids are the row positions, so an id names a slot and not a particular child.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface ClickInterface {
        fun changePosition(pos: Int)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowGreetingChildBinding

        init {
            binding = RowGreetingChildBinding.bind(itemView)
        }
    }
}
