/*
 * Shows Message videos as row_videos rows with a YouTube thumbnail built from the video id. A tap
 * calls Helper.stopService and then replaces R.id.content_frame with YoutubeBlogFragment.
 * getYoutubeVideoId turns the video url into the id used in the thumbnail address. Rows without a
 * video are cleared, so recycled holders show nothing old, and binding errors are printed.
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
import com.bralemex.compassionuk.databinding.RowVideosBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.stories.YoutubeBlogFragment
import com.bralemex.compassionuk.utils.CommonHelper
import com.bralemex.compassionuk.utils.Helper
import java.util.regex.Matcher
import java.util.regex.Pattern

class VideosAdapter(var context: Context,
                    var arrayList:ArrayList<Message>) :
    RecyclerView.Adapter<VideosAdapter.MyViewHolder>() {
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowVideosBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        return MyViewHolder(inflater.inflate(R.layout.row_videos, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        try {
            // Items with a null video clear the views and listener a reused holder last showed.
            if (arrayList?.get(position)?.video != null) {
                holder.binding.textDesc.text = CommonHelper.checkString(arrayList?.get(position)?.video!!.title)
                Glide.with(context).load("https://img.youtube.com/vi/"+getYoutubeVideoId(arrayList?.get(position)?.video!!.url)+"/0.jpg").error(R.drawable.placeholder).diskCacheStrategy(
                    DiskCacheStrategy.ALL).into(holder.binding.imgPic)

                holder.binding.imgPic.contentDescription = "View Video : " + CommonHelper.checkString(arrayList?.get(position)?.video!!.title)

                holder.binding.llStory.setOnClickListener {
                    // Called before the fragment transaction is built, so it has already run when
                    // the video screen is added.
                    Helper.stopService()
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                    ).replace(R.id.content_frame, YoutubeBlogFragment(arrayList?.get(position))
                    ).addToBackStack("").commit()
                }
            } else {
                holder.binding.textDesc.text = ""
                // Cancels any pending thumbnail load so it cannot land in this reused view.
                Glide.with(context).clear(holder.binding.imgPic)
                holder.binding.imgPic.contentDescription = null
                holder.binding.llStory.setOnClickListener(null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList?.size!!
    }

    // Returns the 11 character video id of an https youtube url, or "" if there is none
    private fun getYoutubeVideoId(youtubeUrl: String?): String {
        if (youtubeUrl != null) {
            val pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*"
            val compiledPattern = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE)
            // Blank urls and any url not starting with lowercase "https", plain http links
            // included, return "" without running the regex.
            if (youtubeUrl.trim { it <= ' ' }.isNotEmpty() && youtubeUrl.startsWith("https")) {
                val matcher: Matcher = compiledPattern.matcher(youtubeUrl) //url is youtube url for which you want to extract the id.
                if (matcher.matches()) {
                    val matchedId = matcher.group(7)
                    // The length check rejects captures of the wrong size, so a 10 character tail
                    // returns "".
                    if (matchedId != null && matchedId.length == 11) {
                        return matchedId
                    }
                }
            }
        }
        return ""
    }

}
