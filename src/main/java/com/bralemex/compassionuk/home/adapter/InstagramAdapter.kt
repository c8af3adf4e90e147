/*
 * Shows a list of Message items using one of three row layouts, chosen per item from its subType
 * string. getItemViewType maps "PR_T1" to 0, "PR_T2" to 1 and anything else to 101.
 * onCreateViewHolder switches on those same numbers to choose the holder, so the two when blocks
 * must change together. onBindViewHolder fills the picture row from the message's instagram data
 * and the text row from votd, and leaves the generic row as inflated. Tapping a picture replaces
 * content_frame in the host activity, so context must be an AppCompatActivity.
 */
package com.bralemex.compassionuk.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.GenericViewBinding
import com.bralemex.compassionuk.databinding.RowInstagramBinding
import com.bralemex.compassionuk.databinding.RowTwitterBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.instagram.InstagramFragment

class InstagramAdapter(var context: Context, var messageList: ArrayList<Message>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var arrayList: ArrayList<String>? = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType. Any value other than 0 or 1, such as 101, falls to
        // the generic_view layout.
        var holder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                MyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_instagram, parent, false)
                )
            }
            1 -> {
                TwitterViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.row_twitter, parent, false)
                )
            }
            else -> {
                GenericView(
                    LayoutInflater.from(parent.context).inflate(R.layout.generic_view, parent, false)
                )
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return when (messageList[position].subType) {
            "PR_T1" -> 0
            "PR_T2" -> 1
            else -> 101
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is MyViewHolder) {
                // Only messages with instagram data get a picture and a click. The else branch
                // clears both, so a recycled holder does not keep the previous item's image or
                // listener.
                if (messageList[position].instagram != null) {
                    // If the load fails, Glide shows the placeholder drawable.
                    // DiskCacheStrategy.ALL caches both the fetched data and the decoded result.
                    Glide.with(context).load(messageList[position].instagram!!.imagesStandardResolutionUrl)
                        .error(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.binding.imgPic)
                    holder.binding.imgPic.contentDescription = "Read Post`"
                    // Replaces content_frame with an InstagramFragment for this message and adds
                    // the transaction to the back stack, so Back returns to this list. The third
                    // and fourth animations run when that entry is popped.
                    holder.binding.cvInstagram.setOnClickListener {
                        (context as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                            .replace(R.id.content_frame, InstagramFragment(messageList[position].instagram))
                            .addToBackStack("").commit()
                    }
                } else {
                    Glide.with(context).clear(holder.binding.imgPic)
                    holder.binding.cvInstagram.setOnClickListener(null)
                }
            } else if (holder is TwitterViewHolder) {
                // Only the votd text is bound for this row. Generic rows get nothing in this
                // method.
                holder.binding.textTwit.text = messageList[position].votd
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so a failing row is left partly bound instead
            // of stopping the list.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowInstagramBinding = RowInstagramBinding.bind(itemView)
    }

    class TwitterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowTwitterBinding = RowTwitterBinding.bind(itemView)
    }

    inner class GenericView(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val binding: GenericViewBinding = GenericViewBinding.bind(itemView!!)
    }
}
