/*
 * Lists podcasts from Message items as row_podcast cards with a title, thumbnail and description.
 * A tap replaces R.id.content_frame with a PodcastFragment for that podcast and keeps the list on
 * the back stack. onBindViewHolder either fills a holder or clears it, so a holder recycled from a
 * podcast row to an empty one shows nothing stale. Binding errors are printed and swallowed.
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
import com.bralemex.compassionuk.databinding.RowPodcastBinding
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.podcast.PodcastFragment
import com.bralemex.compassionuk.utils.CommonHelper

class PodcastAdapter(
    var context: Context,
    var arrayList: ArrayList<Message>,
) :
    RecyclerView.Adapter<PodcastAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, and every bind writes its values through this binding.
         */
        val binding = RowPodcastBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        return MyViewHolder(inflater.inflate(R.layout.row_podcast, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Items with a null podcast have their views and listener cleared, so a reused holder
            // keeps nothing of the item it last showed.
            if (arrayList?.get(position)?.podcast != null) {

                holder.binding.textDesc.text = CommonHelper.checkString(arrayList?.get(position)?.podcast!!.title)

                // A failed image load falls back to R.drawable.placeholder, and the image is
                // cached on disk in every form Glide produces.
                Glide.with(context).load(CommonHelper.checkString(arrayList?.get(position)?.podcast!!.thumbnailUrl)).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgPic)
                holder.binding.imgPic.contentDescription = CommonHelper.checkString(arrayList?.get(position)?.podcast!!.description)

                // The listener reads arrayList again at tap time, using the position captured when
                // the row was bound, and casts context to AppCompatActivity. The last two
                // animations play when back returns to the list.
                holder.binding.cardView.setOnClickListener {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right).replace(R.id.content_frame, PodcastFragment(arrayList?.get(position)?.podcast)).addToBackStack("").commit()
                }
            } else {
                holder.binding.textDesc.text = ""
                // Clearing the Glide request stops an earlier load that is still running from
                // filling this reused view later.
                Glide.with(context).clear(holder.binding.imgPic)
                holder.binding.imgPic.contentDescription = null
                holder.binding.cardView.setOnClickListener(null)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList?.size!!
    }
}
