/*
 * Shows the photos chosen for upload as thumbnails, each with a cancel button and an edit button.
 * Images load through Glide from each UploadImage's imageUri. Both buttons only forward the row
 * position to UploadImageInterface and never change the list, so the host owns removal and editing
 * and must notify this adapter itself.
 */
package com.bralemex.compassionuk.letter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.CameraPhotoItemBinding
import com.bralemex.compassionuk.letter.model.UploadImage

class UploadImageAdapter(var context:Context,private var imageDataList:List<UploadImage>?,private var uploadImageInterface:UploadImageInterface) : RecyclerView.Adapter<UploadImageAdapter.MyViewHolder>() {

    /**
     * Both callbacks receive the position the row had when it was last bound.
     */
    interface UploadImageInterface{
        fun onCancelClick(position:Int)
        fun onEditClick(position:Int)
    }

    inner class MyViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = CameraPhotoItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.camera_photo_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The list is forced non-null. getItemCount reports 0 for a null list, so binding happens
        // only once a list is set.
        val image:UploadImage = imageDataList!!.get(position)
        Glide.with(context)
            .load(image.imageUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.imgPic)
        // This is set on every bind so that a recycled row always shows the image container.
        holder.binding.llImage.visibility = View.VISIBLE

        holder.binding.imgCancel.setOnClickListener {
            uploadImageInterface.onCancelClick(position)
        }

        holder.binding.imgEdit.setOnClickListener {
            uploadImageInterface.onEditClick(position)
        }

    }

    override fun getItemCount(): Int {
       return imageDataList?.size ?: 0
    }
}
