/*
 * Binds one unpaid child per row of the shared gift-child list, reusing GiftChildAdapter's binding
 * and then restyling the row. The selected flag on each entry of homeResponse.unpaidChildren picks
 * a yellow or gray colour pair. That flag is set by AwaitingPaymentFragment and is read here only
 * when a row is bound. The row also gets the child's latest message text and profile image.
 */
package com.bralemex.compassionuk.awaitingpayment

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.gift.GiftChildAdapter
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse

class AwaitingPaymentAdapter(
    context: Context?,
    children: List<Children>,
    homeResponse: HomeResponse?
) : GiftChildAdapter(
    context, children, homeResponse
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Only MyViewHolder rows get this restyling; any other holder keeps what the base adapter
        // bound.
        if (holder is MyViewHolder) {
            // Position indexes homeResponse.unpaidChildren directly, so the list given as children
            // must line up with it; the fragment passes that same list.
            if (homeResponse!!.unpaidChildren!![position].selected()) {
                holder.binding.textName.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!, R.color.yellow_1
                    )
                )

                holder.binding.rlWrote.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!, R.color.yellow_3
                    )
                )
            } else {

                holder.binding.textName.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!, R.color.gray_1
                    )
                )

                holder.binding.rlWrote.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!, R.color.gray_5
                    )
                )
            }

            // Shows the body of the child's latest message
            holder.binding.textWrote.text =
                homeResponse!!.getChildGift(children!![position].needId)[homeResponse!!.getChildGift(
                    homeResponse!!.unpaidChildren!![position].needId
                ).size - 1].body

            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so
            // rebinding a scrolled-back row reloads from cache.
            Glide.with(context!!).load(homeResponse!!.unpaidChildren!![position].imageURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgProfile)
        }
    }

}
