/*
 * Binds Message video entries into the same card layout as the blog cards: an HTML title and a
 * YouTube thumbnail. A tap swaps YoutubeBlogFragment into the host's content_frame with slide
 * animations and a back-stack entry. The context must be an AppCompatActivity for the tap to work.
 * Each shown Message needs a non-null video and video title.
 */
package com.bralemex.compassionuk.stories.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowChildDiscoverMoreBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.stories.YoutubeBlogFragment
import com.bralemex.compassionuk.utils.CommonHelper
import kotlin.math.min

/**
 *
 * Shows up to four more videos with their YouTube thumbnails; a tap opens the video in YoutubeBlogFragment.
 */
class MoreVideoAdapter(var context: Context, var story: List<Message>?) :
    RecyclerView.Adapter<MoreVideoAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChildDiscoverMoreBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.row_child_discover_more, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The video title is asserted non-null and rendered as HTML.
        holder.binding.textDesc.setHtml(story!![position].video!!.title!!)
        // The thumbnail address is the id from getYoutubeVideoId placed between the fixed prefix
        // and "/0.jpg". The placeholder shows if the load fails.
        Glide.with(context)
            .load("https://img.youtube.com/vi/" + CommonHelper.getYoutubeVideoId(story!![position].video!!.url) + "/0.jpg")
            .error(R.drawable.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.imgPic)

        // replace removes the current fragment from content_frame. The back-stack entry brings it
        // back on Back.
        holder.binding.llStory.setOnClickListener {
            (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .replace(
                    R.id.content_frame,
                    YoutubeBlogFragment(
                        story!![position]
                    )
                )
                .addToBackStack("")
                .commit()
        }
    }

    override fun getItemCount(): Int {
        // Caps the rows at four, the same way as coerceAtMost: ten videos show 4.
        return if (story == null) 0 else min(story!!.size, 4)
    }

    /**
     * One view type per position keeps each holder tied to its own row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Defers to the base adapter's default id.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }
}
