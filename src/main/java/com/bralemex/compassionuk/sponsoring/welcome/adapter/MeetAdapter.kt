/*
 * Shows MeetMeModel entries in a RecyclerView using the row_meet layout, each row giving a title
 * and a description. textDesc is shown above Android 9, and on older versions textDesc1 is shown,
 * trimmed to four lines ending in "...". Item ids and view types both equal the position, so each
 * position has its own view type.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowMeetBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeModel
import com.bralemex.compassionuk.utils.CommonHelper

import java.util.ArrayList

class MeetAdapter(
    var context: Context,
    var arrayList: ArrayList<MeetMeModel>?
) : RecyclerView.Adapter<MeetAdapter.MyViewHolder>() {
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Because the position is the view type, a holder is reused only for the same position, and
     * each new position inflates its own row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_meet, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textName.text = CommonHelper.checkString(arrayList!![position].title)
        holder.binding.textDesc.text = CommonHelper.checkString(arrayList!![position].desc)
        holder.binding.textDesc1.text = CommonHelper.checkString(arrayList!![position].desc)

        // Waits for the first pre-draw pass, when lineCount and layout are available. It removes
        // itself at once, so it runs once per bind.
        holder.binding.textDesc1.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    holder.binding.textDesc1.viewTreeObserver.removeOnPreDrawListener(this)
                    if (holder.binding.textDesc1.lineCount > 4) {
                        // This is the fourth line's end offset, minus three characters to make
                        // room for "...". An end of 150 keeps 147 characters.
                        val lineEndIndex = holder.binding.textDesc1.layout.getLineEnd(3)
                        val text = holder.binding.textDesc1.text.subSequence(0, lineEndIndex - 3)
                            .toString() + "..."
                        holder.binding.textDesc1.text = text
                        return true
                    }
                    return true
                }
            })
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            holder.binding.textDesc1.visibility = View.GONE
            holder.binding.textDesc.visibility = View.VISIBLE
        } else {
            holder.binding.textDesc.visibility = View.GONE
            holder.binding.textDesc1.visibility = View.VISIBLE
        }

        // Set on each bind; a TextView runs marquee scrolling only while it is selected.
        holder.binding.textDesc.isSelected = true

    }

    override fun getItemCount(): Int {
        // A null list yields zero items, so binding never reads a null arrayList.
        return if (arrayList != null) arrayList!!.size else 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowMeetBinding = RowMeetBinding.bind(itemView)
    }
}
