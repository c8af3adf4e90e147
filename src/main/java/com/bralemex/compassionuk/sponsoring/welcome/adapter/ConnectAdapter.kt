/*
 * Shows a list of MeetMeModel entries in a RecyclerView, each row giving a title and a
 * description. The description is bound to two views: textDesc is shown on versions above Android
 * 9 (P), and textDesc1 on older ones. Once its layout is known, textDesc1 is cut down to four
 * lines ending in "...". The adapter reads arrayList directly, so anyone who replaces or changes
 * the list must notify the adapter.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowConnectBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.MeetMeModel
import com.bralemex.compassionuk.utils.CommonHelper

import java.util.ArrayList

class ConnectAdapter(
    var context: Context,
    var arrayList: ArrayList<MeetMeModel>?
) : RecyclerView.Adapter<ConnectAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.row_connect, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.textName.text = CommonHelper.checkString(arrayList!![position].title)
        holder.binding.textDesc.text = CommonHelper.checkString(arrayList!![position].desc)
        holder.binding.textDesc1.text = CommonHelper.checkString(arrayList!![position].desc)

        // The line count exists only after layout, so truncation waits for the first pre-draw
        // pass. The listener removes itself first, so it runs once per bind and the text change
        // below does not trigger it again.
        holder.binding.textDesc1.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    holder.binding.textDesc1.viewTreeObserver.removeOnPreDrawListener(this)
                    val txtLineCount = holder.binding.textDesc1.lineCount
                    Log.e("TreeObserver", "onBind: $txtLineCount")
                    if (txtLineCount > 4) {
                        Log.d(
                            "NewText",
                            "Line[" + holder.binding.textDesc1.lineCount + "]" + holder.binding.textDesc1.text
                        )
                        // getLineEnd(3) is the end offset of the fourth line. Cutting three
                        // characters before it and adding "..." keeps the length, so an end of 180
                        // keeps 177 characters and yields 180.
                        val lineEndIndex = holder.binding.textDesc1.layout.getLineEnd(3)
                        val text = holder.binding.textDesc1.text.subSequence(0, lineEndIndex - 3)
                            .toString() + "..."
                        holder.binding.textDesc1.text = text
                        Log.d("NewText", "NewText:$text")
                    }
                    // Returning true lets this frame draw instead of cancelling it.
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

        holder.binding.textDesc.isSelected = true

    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder and its !! reads are never reached in
        // that case.
        return if (arrayList != null) arrayList!!.size else 0
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowConnectBinding = RowConnectBinding.bind(itemView)
    }
}
