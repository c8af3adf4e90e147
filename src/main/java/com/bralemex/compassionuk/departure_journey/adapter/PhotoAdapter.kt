/*
 * Shows departure photos from image URLs and scrolls endlessly when there is more than one.
 * onBindViewHolder wraps the position onto the list, swaps the URL's size markers for larger ones
 * and loads the result with Glide. Tapping a photo opens PhotoSheetFragment on the activity's
 * fragment manager with the unchanged URL.
 */
package com.bralemex.compassionuk.departure_journey.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowDeparturePhotosBinding
import com.bralemex.compassionuk.departure_journey.PhotoSheetFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Image
import com.bralemex.compassionuk.utils.CommonHelper

class PhotoAdapter(
    var context: Context,
    var imageList: List<Image>?
) : RecyclerView.Adapter<PhotoAdapter.MyViewHolder>() {

    var dialog: Dialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_departure_photos, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Request a larger rendition of the image than the thumbnail URL gives.
        var img = CommonHelper.checkString(imageList!![position % imageList!!.size].url)
        // Both replacements are exact-case text swaps. For example, a URL containing
        // width=150&height=225 becomes width=450&height=675, while a URL with neither marker is
        // loaded as given.
        img = (img.replace(("w_150"), ("w_450"), false)
                .replace(("width=150&height=225"), ("width=450&height=675"), false))


        try {
            Glide.with(
                context
            )
                .load(CommonHelper.checkString(img))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.imgProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.binding.imgProfile.setOnClickListener {
            (context as AppCompatActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // The sheet receives the original URL, not the enlarged one built above.
            val modelFragment = PhotoSheetFragment(
                CommonHelper.checkString(imageList!![position % imageList!!.size].url)
            )
            modelFragment.show((context as AppCompatActivity).supportFragmentManager, "")

        }

    }

    // More than one image scrolls endlessly; positions wrap around the list.
    override fun getItemCount(): Int {
        return if (imageList == null) {
            0
        } else {
            // A single image gives a count of 1, and position 0 % 1 = 0 maps back to it. An empty
            // list gives a count of 0, so no row is bound and the modulo is not reached.
            if (imageList!!.size > 1) {
                Int.MAX_VALUE
            } else {
                imageList!!.size
            }
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowDeparturePhotosBinding.bind(itemView)
    }
}
