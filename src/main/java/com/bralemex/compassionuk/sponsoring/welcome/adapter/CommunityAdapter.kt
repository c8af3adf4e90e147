/*
 * Fills a RecyclerView of community journey rows from a list of CommunityModel, choosing one of
 * four row layouts by each item's flag. House and number rows start a repeating main-thread cycle
 * on bind that swaps in the next image every 3 seconds (number rows also swap the percentage and
 * fact text). Each of those holders owns one Handler, which is cleared on every bind and on
 * recycle so at most one cycle runs per row. Images load through Glide, or through
 * GlideToVectorYou when the URL ends in svg. Errors during binding are printed, and the row is
 * left as far as it got.
 */
package com.bralemex.compassionuk.sponsoring.welcome.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCommunityJourneyGraduateBinding
import com.bralemex.compassionuk.databinding.RowCommunityJourneyHouseBinding
import com.bralemex.compassionuk.databinding.RowCommunityJourneyNumberBinding
import com.bralemex.compassionuk.sponsoring.welcome.model.CommunityModel
import com.bralemex.compassionuk.utils.CommonHelper
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

/**
 * context must be an AppCompatActivity whenever image rows are bound, because every image load
 * casts it. A null list shows no rows.
 */
class CommunityAdapter(
    var context: Context, var communityModelArrayList: ArrayList<CommunityModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come from CommunityModel.flag
        return when (viewType) {
            1 -> {
                MyViewHolderHouse(LayoutInflater.from(context).inflate(R.layout.row_community_journey_house, parent, false))
            }
            2 -> {
                MyViewHolderNumber(LayoutInflater.from(context).inflate(R.layout.row_community_journey_number, parent, false))
            }
            4 -> {
                ChildSurvivalHolder(LayoutInflater.from(context).inflate(R.layout.row_community_journey_csp_child_survival, parent, false))
            }
            else -> {
                // Any flag other than 1, 2 or 4, including 0 or 3, gets the graduate layout, which
                // only shows a title and description.
                MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_community_journey_graduate, parent, false))
            }
        }
    }

    inner class MyViewHolderHouse(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityJourneyHouseBinding.bind(itemView)
        // Runs this row's image cycle, so a new bind can stop the one from the row bound before.
        val handler = Handler(Looper.getMainLooper())
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityJourneyGraduateBinding.bind(itemView)
    }

    inner class MyViewHolderNumber(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RowCommunityJourneyNumberBinding.bind(itemView)
        // Runs this row's stat cycle, so a new bind can stop the one from the row bound before.
        val handler = Handler(Looper.getMainLooper())
    }

    /**
     * Holds no binding, and onBindViewHolder has no branch for it, so its layout shows as
     * inflated. The non-null assertion throws if a null view is passed.
     */
    inner class ChildSurvivalHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    // A recycled row stops its cycle; CommunityFragment recycles every row when its view goes.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        /**
         * A null token removes every pending runnable and message of this handler, which ends the
         * row's cycle before the holder is reused for another position.
         */
        if (holder is MyViewHolderHouse) holder.handler.removeCallbacksAndMessages(null)
        if (holder is MyViewHolderNumber) holder.handler.removeCallbacksAndMessages(null)
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is MyViewHolderNumber) {
                // Clearing before binding stops a rebound holder from running its old cycle
                // alongside the new one, which would make content swap on two overlapping timers.
                holder.handler.removeCallbacksAndMessages(null)
                holder.binding.textName.text = CommonHelper.checkString(communityModelArrayList!![position].title)
                holder.binding.textDesc.text = CommonHelper.checkString(communityModelArrayList!![position].desc)

                // The cycle starts only when the stat list exists, is non-empty and its first
                // entry has a background image. Otherwise a reused holder keeps the image,
                // percentage and fact text it showed for its previous item.
                if (communityModelArrayList?.get(position)?.countryStatArrayList != null) {
                    if (communityModelArrayList!![position].countryStatArrayList.isNotEmpty()) {
                        if (communityModelArrayList!![position].countryStatArrayList[0].backgroundImage != null) {

                            val extension =
                                communityModelArrayList!![position].countryStatArrayList[0].backgroundImage!!.substring(
                                    communityModelArrayList!![position].countryStatArrayList[0].backgroundImage!!.lastIndexOf(".") + 1
                                )
                            // The trim drops leading and trailing spaces and control characters,
                            // so "svg " still counts as an SVG.
                            if (extension.trim { it <= ' ' }.equals("svg", ignoreCase = true)) {
                                val uri = Uri.parse(communityModelArrayList!![position].countryStatArrayList[0].backgroundImage)
                                // A context that is not an AppCompatActivity throws
                                // ClassCastException here, which the outer catch prints, leaving
                                // the stats unset and no cycle started.
                                GlideToVectorYou.init().with(context as AppCompatActivity).load(uri, holder.binding.imgSrc)
                            } else {
                                Glide.with(context as AppCompatActivity).load(communityModelArrayList!![position].countryStatArrayList[0].backgroundImage)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgSrc)
                            }

                            holder.binding.textPercent.text = communityModelArrayList!![position].countryStatArrayList[0].countryFactPercentage
                            holder.binding.textContent.text = communityModelArrayList!![position].countryStatArrayList[0].countryFactText

                            // Cycle through the country stats every 3 seconds
                            val handler = holder.handler
                            // The first tick, 3 seconds after bind, re-shows entry 0 because i
                            // starts at 0. With three stats the later ticks show 1, 2, 0, 1 and so
                            // on.
                            handler.postDelayed(object : Runnable {
                                var i = 0
                                override fun run() {
                                    // Later entries are not checked for a null image. A null one
                                    // throws at the !!, the catch prints it, and because the
                                    // repost below is skipped the cycle stops there.
                                    try {
                                        val extension =
                                            communityModelArrayList!![position].countryStatArrayList[i].backgroundImage!!.substring(
                                                communityModelArrayList!![position].countryStatArrayList[i].backgroundImage!!.lastIndexOf(
                                                    '.'
                                                ) + 1
                                            )
                                        if (extension.trim { it <= ' ' }.equals("svg", ignoreCase = true)) {
                                            val uri = Uri.parse(communityModelArrayList!![position].countryStatArrayList[i].backgroundImage)
                                            GlideToVectorYou.init().with(context as AppCompatActivity).load(uri, holder.binding.imgSrc)
                                        } else {
                                            Glide.with(context as AppCompatActivity).load(communityModelArrayList!![position].countryStatArrayList[i].backgroundImage)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgSrc)
                                        }

                                        holder.binding.textPercent.text = communityModelArrayList!![position].countryStatArrayList[i].countryFactPercentage
                                        holder.binding.textContent.text = communityModelArrayList!![position].countryStatArrayList[i].countryFactText

                                        // Wraps the index, e.g. with size 3, i goes 1, 2, then 3 >
                                        // 2 resets it to 0. If the list had shrunk to empty, the
                                        // next tick's get(0) would throw and end the cycle.
                                        i++
                                        if (i > communityModelArrayList!![position].countryStatArrayList.size - 1) {
                                            i = 0
                                        }

                                        // Reposting itself on the same handler is what keeps the
                                        // cycle going. Only removeCallbacksAndMessages on that
                                        // handler ends it.
                                        handler.postDelayed(this, 3000)

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }, 3000)


                        }
                    }

                }

            } else if (holder is MyViewHolderHouse) {
                holder.handler.removeCallbacksAndMessages(null)
                holder.binding.textName.text = CommonHelper.checkString(communityModelArrayList!![position].title)
                holder.binding.textDesc.text = CommonHelper.checkString(communityModelArrayList!![position].desc)
                try {
                    // Only the first home image is checked for null here. The cycle changes just
                    // the image, while the title and description stay as set above.
                    if (communityModelArrayList?.get(position)?.homeImageArrayList != null) {
                        if (communityModelArrayList!![position].homeImageArrayList.isNotEmpty()) {
                            if (communityModelArrayList!![position].homeImageArrayList[0].countryImages != null) {

                                Glide.with(context as AppCompatActivity).load(communityModelArrayList!![position].homeImageArrayList[0].countryImages)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgSrc)

                                // Cycle through the home images every 3 seconds
                                val handler = holder.handler
                                // As with the stats, the first tick re-shows image 0. With two
                                // images the order after bind is 0, 1, 0, 1 every 3 seconds.
                                handler.postDelayed(object : Runnable {
                                    var j = 0
                                    override fun run() {
                                        try {

                                            // Every tick loads into the same ImageView, so each
                                            // new Glide request takes the place of the one before
                                            // on that view.
                                            Glide.with(context as AppCompatActivity).load(communityModelArrayList!![position].homeImageArrayList[j].countryImages)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgSrc)

                                            j++
                                            if (j > communityModelArrayList!![position].homeImageArrayList.size - 1) {
                                                j = 0
                                            }

                                            handler.postDelayed(this, 3000)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }, 3000)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (holder is MyViewHolder) {

                // Graduate rows only set text, so their holders keep no handler and need no
                // clearing.
                holder.binding.textName.text = CommonHelper.checkString(communityModelArrayList!![position].title)
                holder.binding.textDesc.text = CommonHelper.checkString(communityModelArrayList!![position].desc)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows, so none of the !! lookups in the other methods runs.
        return communityModelArrayList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The flag is returned as is and picks the layout in onCreateViewHolder. RecyclerView only
        // asks for positions below getItemCount, so the !! is never reached when the list is null.
        return communityModelArrayList!![position].flag
    }

}
