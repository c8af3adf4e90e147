/*
 * Binds Message blogs into row_blogs rows. On tap, it swaps R.id.content_frame for
 * SampleBlogFragment, passing an id taken from the blog url, and pushes the list onto the back
 * stack. MyViewHolder binds its views once, and onBindViewHolder reads arrayList by position. It
 * follows the news list except for the "Read Prayers : " label given to screen readers.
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

class PrayersAdapter( var context: Context, var arrayList: ArrayList<Message>) : RecyclerView.Adapter<PrayersAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowBlogsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        return MyViewHolder(inflater.inflate(R.layout.row_blogs, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // A Message with no blog is skipped, so its row keeps whatever the holder showed
            // before.
            if (arrayList?.get(position)?.blog != null) {
                holder.binding.textDesc.setHtml(CommonHelper.checkString(arrayList?.get(position)?.blog!!.title))

                Glide.with(context).load(CommonHelper.checkString(arrayList?.get(position)?.blog!!.imageUrl)).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgPic)

                // Screen readers hear the title with a prayer prefix, for example "Read Prayers :
                // Morning".
                holder.binding.imgPic.contentDescription = "Read Prayers : " + CommonHelper.checkString(arrayList?.get(position)?.blog!!.title)

                // Opens the blog, passing the part of the url after the last "=" as its id
                holder.binding.llStory.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations( R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).replace(R.id.content_frame, SampleBlogFragment(arrayList?.get(position),if (!arrayList?.get(position)?.blog?.url.isNullOrEmpty()) arrayList?.get(position)?.blog!!.url!!.substring(arrayList?.get(position)?.blog!!.url!!.lastIndexOf("=")+1)else "" , arrayList?.get(position)?.blog!!.url)).addToBackStack("").commit()
                }
            }
        }
        catch (ex: Exception) {
            // Exceptions from a bad position, or from a null forced by !!, end here, are printed,
            // and leave the row partly bound.
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The count is the list size, so the positions passed to onBindViewHolder run from 0 to
        // size minus one.
        return arrayList?.size!!
    }
}
