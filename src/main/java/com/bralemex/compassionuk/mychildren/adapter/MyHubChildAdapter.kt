/*
 * A ViewPager adapter that shows each child as a row_childhub page, looking up the page's views by
 * id on each instantiateItem call. Each page is inflated fresh, added to the container and removed
 * again in destroyItem. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the
 * pager rebuild every page; that is how changes to the list or to isClicked appear. Tapping a page
 * replaces content_frame with NewDepartureFragment for status "2" or SponsoringFragment otherwise,
 * and pushes the change on the back stack. A null arrayList gives zero pages.
 */
package com.bralemex.compassionuk.mychildren.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.departure_journey.NewDepartureFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import de.hdodenhof.circleimageview.CircleImageView

/**
 * arrayList is public and mutable; after changing it, call notifyDataSetChanged so that every page
 * is recreated from the new data.
 */
class MyHubChildAdapter(context: Context, var arrayList: ArrayList<Children>?):
    PagerAdapter(){
    private val context: Context
    private val inflater: LayoutInflater

    init {
        this.context = context
        // The inflater is fetched once from the system service and reused for every page.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }




    override fun getCount(): Int {
        // With a null list the count is 0, so instantiateItem is never called and its !! reads are
        // not reached.
        return arrayList?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key object, so an equality check is
        // enough.
        return view == `object`
    }
    override fun getItemPosition(`object`: Any): Int {
        // Every existing page is reported as stale, so after a data change all pages are destroyed
        // and instantiated again, even unchanged ones.
        return POSITION_NONE
    }
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // Inflated without attaching, because the view is added to the container explicitly below.
        val imageLayout: View = inflater.inflate(R.layout.row_childhub, view, false)
        val imgProfile = imageLayout.findViewById<CircleImageView>(R.id.imgProfile)
        val imgProfileSelected = imageLayout.findViewById<CircleImageView>(R.id.imgProfileSelected)
        val textName = imageLayout.findViewById<TextView>(R.id.textName)
        val rlChild = imageLayout.findViewById<RelativeLayout>(R.id.rlChild)
        // A failure while loading or binding is logged, and the page is still added, showing
        // whatever the layout shows by default.
        try {
            Glide.with(context).load(arrayList!![position].imageURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgProfile)
            Glide.with(context).load(arrayList!![position].imageURL).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgProfileSelected)
            textName.text = arrayList!![position].preferredName
            if (arrayList!![position].isClicked) {
                imgProfileSelected.visibility = View.VISIBLE
                imgProfile.visibility = View.GONE
            } else {
                imgProfileSelected.visibility = View.GONE
                imgProfile.visibility = View.VISIBLE
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Unlike ChildHubAdapter this uses replace, so the current fragment in content_frame is
        // removed instead of kept underneath, and back reverses the transaction.
        rlChild.setOnClickListener {
            // Status "2" marks a departed child
            if (arrayList!![position].myCompassionStatus!=null && arrayList!![position].myCompassionStatus.equals("2",true)) {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, NewDepartureFragment(arrayList!![position])).addToBackStack("")
                    .commit()
            } else {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                    )
                    .replace(R.id.content_frame, SponsoringFragment(arrayList!![position])).addToBackStack("")
                    .commit()
            }
        }

        view.addView(imageLayout, 0)
        // The returned view is the key object that isViewFromObject compares and destroyItem
        // removes.
        return imageLayout
    }



    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the inflated View.
        container.removeView(`object` as View)
    }

}
