/*
 * Shows up to five gift-type entries as appeal tiles, each with its fund name, a background chosen
 * by its numeric id, and a tap area that opens a gift overlay. onCreateViewHolder inflates
 * row_compassion_appeal, MyViewHolder binds that row once, and onBindViewHolder fills it from
 * arrayList at the given position. The optional homeResponse is passed unchanged to every overlay
 * this adapter opens. The click handler casts context to AppCompatActivity to reach its fragment
 * manager, so context must be one.
 */
package com.bralemex.compassionuk.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowCompassionAppealBinding
import com.bralemex.compassionuk.gift.CurrentNeedGiftOverlayFragment
import com.bralemex.compassionuk.gift.model.GiftTypeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.utils.CommonHelper

class CompassionAppealAdapter(

    var context: Context,
    var arrayList: ArrayList<GiftTypeResponse>,
    val homeResponse: HomeResponse?
) :
    RecyclerView.Adapter<CompassionAppealAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.row_compassion_appeal, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // The fund name goes through CommonHelper.checkString before display, as it does again
            // for the content description below.
            holder.binding.textDesc.setText(CommonHelper.checkString(arrayList[position].fundName))
            // The numeric id picks one bundled drawable for the tile. Each Glide load targets the
            // same imgPic, so a recycled row's new request replaces the previous one.
            when (arrayList[position].id) {
                50 -> {
                    Glide.with(context).load(R.drawable.appeal_tile_tour_food_security)
                        .into(holder.binding.imgPic)
                }
                39 -> {
                    Glide.with(context).load(R.drawable.appeal_tile_child_haiti_disaster_background)
                        .into(holder.binding.imgPic)
                }
                47 -> {
                    Glide.with(context).load(R.drawable.appeal_tile_covid_19_response_background)
                        .into(holder.binding.imgPic)
                }
                31 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_child_survival_interventions_background)
                        .into(holder.binding.imgPic)
                }
                17 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_education_interventions_background)
                        .into(holder.binding.imgPic)
                }
                16 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_health_interventions_background)
                        .into(holder.binding.imgPic)
                }
                15 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_interventions_background)
                        .into(holder.binding.imgPic)
                }
                2 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_general_fund_background)
                        .into(holder.binding.imgPic)
                }
                3 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_the_disaster_fund_background)
                        .into(holder.binding.imgPic)
                }
                18 -> {
                    Glide.with(context).load(R.drawable.appeal_tile_stability_interventions)
                        .into(holder.binding.imgPic)
                }
                19 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_child_protection_background)
                        .into(holder.binding.imgPic)
                }
                6 -> {
                    Glide.with(context).load(R.drawable.appeal_tile_tour_visits_background)
                        .into(holder.binding.imgPic)
                }
                32 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_sponsorship_plus_background)
                        .into(holder.binding.imgPic)
                }
                38 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_water_interventions_background)
                        .into(holder.binding.imgPic)
                }
                49 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_stop_the_weddings_background)
                        .into(holder.binding.imgPic)
                }
                48 -> {
                    Glide.with(context)
                        .load(R.drawable.appeal_tile_ethiopia_relief_fund_background)
                        .into(holder.binding.imgPic)
                }
                26 -> {
                    Glide.with(context).load(R.drawable.appeal_tile_christmas_2023)
                        .into(holder.binding.imgPic)
                }
                else -> {
                    // Any id without its own branch lands here, e.g. 1 or 51, and gets the generic
                    // tile.
                    Glide.with(context).load(R.drawable.appeal_tile_generic)
                        .into(holder.binding.imgPic)
                }

            }

            // Builds the accessibility label from the same checked fund name, e.g. a fund named
            // "Water" gives "Donate to Water".
            holder.binding.imgPic.contentDescription = "Donate to " + CommonHelper.checkString(arrayList[position].fundName)

            // The listener is set on llStory rather than the image. It captures position at bind
            // time and reads arrayList[position] only when tapped, so it shows whatever entry sits
            // at that index at that moment.
            holder.binding.llStory.setOnClickListener {
                // The overlay is shown with an empty tag through the activity's
                // supportFragmentManager, which is why context must be an AppCompatActivity.
                CurrentNeedGiftOverlayFragment.newInstance(arrayList[position], 0,homeResponse).show((context as AppCompatActivity).supportFragmentManager, "")
            }

        } catch (e: Exception) {
            // Any exception raised while binding is only printed. Binding stops at the failing
            // step, and the row's later views keep their earlier content.
            e.printStackTrace()
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowCompassionAppealBinding = RowCompassionAppealBinding.bind(itemView)
    }


    /**
     * Caps the count at five. Eight entries give 5, three give 3, and an empty list gives 0, the
     * same result as size.
     */
    override fun getItemCount(): Int {
        return if (arrayList.isEmpty())
            0
        else
            if (arrayList.size > 5)
                5
            else
                arrayList.size
    }

    /**
     * The id is simply the position, so two items that occupy the same index get the same id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position becomes its own view type, so a holder is only reused for rows at the same
     * position. onCreateViewHolder ignores viewType, so every type still inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
