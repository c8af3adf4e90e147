/*
 * Shows each Message's blog as a row_blogs row with its title, a Glide image and a spoken
 * description, and opens SampleBlogFragment in R.id.content_frame when the row is tapped.
 * onCreateViewHolder inflates the layout and MyViewHolder binds its views once per holder.
 * onBindViewHolder then fills the holder from arrayList at the given position, so the list and
 * getItemCount must agree. Any exception while binding is printed and the row keeps what it
 * already had.
 */
package com.bralemex.compassionuk.home.adapter

import android.content.Context
import android.util.Log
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

class NewsAdapter(
    var context: Context,
    var arrayList: ArrayList<Message>,
) :
    RecyclerView.Adapter<NewsAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding happens once per holder, so later binds reuse these view lookups instead of
         * searching the layout again.
         */
        val binding = RowBlogsBinding.bind(itemView)
    }

    // Initialize View Holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        return MyViewHolder(inflater.inflate(R.layout.row_blogs, parent, false))
    }

    // Bind Data Value with View
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // A Message with no blog leaves the holder untouched. For a url such as "page?id=42"
            // the tap passes "42". A url with no "=" gives lastIndexOf -1, and so passes the whole
            // url. An empty or null url passes "".
            if (arrayList?.get(position)?.blog != null) {
                holder.binding.textDesc.setHtml(CommonHelper.checkString(arrayList?.get(position)?.blog!!.title))

                Log.d("TAG", "onBindViewHolder: getNewsData ::  ${arrayList?.get(position)?.blog!!.imageUrl}")

                // Caching ALL keeps both the fetched and the resized image on disk, and a failed
                // load shows R.drawable.placeholder instead.
                Glide.with(context).load(CommonHelper.checkString(arrayList?.get(position)?.blog!!.imageUrl))
                    .error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgPic)

                holder.binding.imgPic.contentDescription = "Read News : " + CommonHelper.checkString(arrayList?.get(position)?.blog!!.title)

                // Opens the blog, passing the part of the url after the last "=" as its id
                holder.binding.llStory.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                        .replace(R.id.content_frame, SampleBlogFragment(arrayList?.get(position), if (!arrayList?.get(position)?.blog?.url.isNullOrEmpty()) arrayList?.get(position)?.blog!!.url!!.substring(arrayList?.get(position)?.blog!!.url!!.lastIndexOf("=") + 1) else "", arrayList?.get(position)?.blog!!.url)
                        ).addToBackStack("").commit()
                }
            }
        } catch (ex: Exception) {
            // The tap handler runs later, outside this try, and needs context to be an
            // AppCompatActivity that holds R.id.content_frame.
            ex.printStackTrace()
        }
    }

    // Return Data Size
    override fun getItemCount(): Int {
        return arrayList?.size!!
    }
}
