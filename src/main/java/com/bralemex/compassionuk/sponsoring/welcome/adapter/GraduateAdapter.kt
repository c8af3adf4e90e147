/*
 * Builds ViewPager pages from a GraduateModel list, each with a circular profile image loaded by
 * Glide and two lines of text. instantiateItem inflates a page, adds it to the container and
 * returns the page view itself as its key. isViewFromObject matches that key by equality, and
 * destroyItem removes the same view. No pager state is saved or restored.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.sponsoring.welcome.model.GraduateModel
import com.bralemex.compassionuk.utils.CommonHelper

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class GraduateAdapter(
    private val context: Context,
    var arrayList: ArrayList<GraduateModel>?
) : PagerAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return if (arrayList != null) arrayList!!.size else 0
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // attachToRoot is false, so the page is added to the container explicitly below.
        val itemView = inflater.inflate(R.layout.row_graduate_stories, view, false)!!
        val imgProfile = itemView.findViewById<CircleImageView>(R.id.imgProfile)
        val textTitle = itemView.findViewById<TextView>(R.id.textTitle)
        val textAns = itemView.findViewById<TextView>(R.id.textAns)
        // A failed image load is only printed, and the texts below are still filled in.
        try {
            Glide.with(context).load(arrayList!![position].image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgProfile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // textTitle receives desc and textAns receives title.
        textTitle.text = CommonHelper.checkString(arrayList!![position].desc)
        textAns.text = CommonHelper.checkString(arrayList!![position].title)

        // Index 0 puts the new page first among the container's children.
        view.addView(itemView, 0)
        return itemView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Returning null means nothing is persisted, and restoreState ignores whatever it is given.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
