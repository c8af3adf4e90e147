/*
 * Feeds a ViewPager with one page per AppFeature, each page showing the feature's image, title and
 * body. instantiateItem inflates and attaches a page and returns that view as the page key.
 * isViewFromObject matches pages by equality, and destroyItem removes the same view. No paging
 * state is saved or restored.
 */
package com.bralemex.compassionuk.appinfo

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R

class AppInfoAdapter(
    private val context: Context,
    var arrayList: ArrayList<AppFeature>?
) : PagerAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // A null list counts as zero pages.
        return arrayList?.size ?: 0
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        // Inflated without attaching, so the page can be added at index 0 below.
        val imageLayout = inflater.inflate(R.layout.row_app_info_slider, view, false)

        val imgSrc = imageLayout.findViewById(R.id.imgSrc) as ImageView
        val textName = imageLayout.findViewById(R.id.textName) as TextView
        val textDesc = imageLayout.findViewById(R.id.textDesc) as TextView

        // If the image fails to load, Glide shows the placeholder drawable instead.
        Glide.with(context).load(arrayList!![position].image)
            .error(R.drawable.placeholder).into(imgSrc)

        textName.text = arrayList!![position].title
        textDesc.text = arrayList!![position].body

        view.addView(imageLayout, 0)

        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }
}
