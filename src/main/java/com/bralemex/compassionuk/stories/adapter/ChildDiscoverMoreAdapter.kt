/*
 * Binds Message blog entries into cards with an HTML title and a Glide-loaded image. A tap pushes
 * a SampleBlogFragment into the host's content_frame with slide animations and a back-stack entry.
 * The context is cast to AppCompatActivity to reach its fragment manager, so taps throw if it is
 * anything else. Each shown Message needs a non-null blog and blog title, or binding throws.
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
import com.bralemex.compassionuk.stories.SampleBlogFragment
import com.bralemex.compassionuk.utils.CommonHelper

/**
 *
 * Shows up to four discover-more blog stories; a tap opens the story in SampleBlogFragment.
 */
class ChildDiscoverMoreAdapter(var context: Context, var story: List<Message>?) :
    RecyclerView.Adapter<ChildDiscoverMoreAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowChildDiscoverMoreBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.row_child_discover_more, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The blog title is asserted non-null and rendered as HTML.
        holder.binding.textDesc.setHtml(story!![position].blog!!.title!!)
        // If the image fails to load, the placeholder is shown. DiskCacheStrategy.ALL keeps both
        // the source and the resized image on disk.
        Glide.with(context).load(CommonHelper.checkString(story!![position].blog!!.imageUrl))
            .error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.imgPic)

        // The fragment is added over the current one rather than replacing it. For a url ending
        // "?id=42", the text after the last "=" is "42". A url with no "=" gives lastIndexOf -1,
        // so substring(0) passes the whole url. A blank url passes "".
        holder.binding.llStory.setOnClickListener {
            (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                .add(
                    R.id.content_frame, SampleBlogFragment(
                        (story?.get(position)),
                        // part of the blog URL after its last "="
                        if (CommonHelper.checkString(story?.get(position)?.blog?.url) != "") story?.get(
                            position
                        )?.blog?.url!!.substring(
                            story!![position].blog!!.url!!.lastIndexOf("=") + 1
                        ) else "",
                        story!![position].blog!!.url
                    )
                )
                .addToBackStack("")
                .commit()
        }
    }

    override fun getItemCount(): Int {
        // The count is capped at four: seven stories give 4 rows and two stories give 2.
        return if (story == null) 0 else story!!.size.coerceAtMost(4)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are never shared across positions.
        return position
    }

    override fun getItemId(position: Int): Long {
        // Defers to the base adapter's default id.
        return super.getItemId(position)
    }
}
