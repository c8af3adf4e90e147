/*
 * Binds home Messages to blog rows in a RecyclerView: each row whose Message has a blog shows the
 * title as HTML and the image through Glide. Tapping a row replaces the content frame with a
 * SampleBlogFragment and pushes that change onto the back stack. Any exception thrown while
 * binding is printed and swallowed.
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
import com.bralemex.compassionuk.databinding.RowBlogsBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.stories.SampleBlogFragment
import com.bralemex.compassionuk.utils.CommonHelper

class BlogsAdapter(
    var context: Context,
    var arrayList: ArrayList<Message>
) : RecyclerView.Adapter<BlogsAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_blogs, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Messages without a blog are skipped, so a recycled holder keeps the text, image and
            // click listener it showed before.
            if (arrayList[position].blog != null) {
                holder.binding.textDesc.setHtml(CommonHelper.checkString(arrayList[position].blog!!.title))
                // A failed load shows the placeholder drawable, and DiskCacheStrategy.ALL caches
                // both the fetched data and the decoded image on disk.
                Glide.with(context)
                    .load(CommonHelper.checkString(arrayList[position].blog!!.imageUrl))
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                    .into(holder.binding.imgPic)
                // Casting context requires the adapter to be built with an AppCompatActivity. For
                // the id argument, a url ending "id=42" gives "42", and a url with no '=' gives
                // index -1 + 1 = 0, so the whole url is passed.
                holder.binding.llStory.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                        .replace(
                            R.id.content_frame, SampleBlogFragment(
                                arrayList[position],
                                // Part of the blog URL after its last '='
                                if (arrayList[position].blog?.url.isNullOrEmpty()) "" else
                                    arrayList[position].blog!!.url!!.substring(
                                        arrayList[position].blog!!.url!!.lastIndexOf(
                                            "="
                                        ) + 1
                                    ),
                                arrayList[position].blog!!.url
                            )
                        ).addToBackStack("").commit()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The binding is created once per inflated row and is reused on every later rebind of this
     * holder.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowBlogsBinding = RowBlogsBinding.bind(itemView)
    }
}
