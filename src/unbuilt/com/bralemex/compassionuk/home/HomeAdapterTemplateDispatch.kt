/*
 * Maps each home tile's templateType string to a view-type number, inflates a row layout and
 * holder for that number, then binds the row by testing the same string again. Item count, view
 * type and binding all read HomeUtils.getHomeTileList() at call time, so they stay in step only
 * while that list is not null and does not change between calls. A new template needs matching
 * branches in getItemViewType, onCreateViewHolder and setChildViewType.
 */
package com.bralemex.compassionuk.home

// Left out of the build: the second, conflicting item dispatch of the first commit's
// home/HomeAdapter.8.kt. It is driven by HomeUtils.getHomeTileList(), Message.templateType and
// HomeNotificationsCH1 (with item_message layouts), which the project does not hold; the built
// HomeAdapter (src/main/java/.../home/HomeAdapter.kt) dispatches by subType as HomeAdapter.kt/.2/.3
// did. The rest of HomeAdapter.8.kt stands in HomeAdapter.kt.

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.R
import com.bralemex.compassionuk.databinding.RowChild2Binding
import com.bralemex.compassionuk.databinding.RowChildCh2Binding
import com.bralemex.compassionuk.databinding.RowChildCh3Binding
import com.bralemex.compassionuk.databinding.RowChildCh4Binding
import com.bralemex.compassionuk.gift.GiveGiftFragment
import com.bralemex.compassionuk.home.model.hometilemodel.Children
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.letter.MyLetterFragment
import com.bralemex.compassionuk.mychildren.ChildHubFragment
import com.bralemex.compassionuk.mychildren.MyPhotoFragment
import com.bralemex.compassionuk.mycommunity.LocationSettingsHandler
import com.bralemex.compassionuk.sponsoring.SponsoringFragment
import com.bralemex.compassionuk.sponsoring.WelcomeVideoPlayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.CommunityFragment
import com.bralemex.compassionuk.sponsoring.welcome.ConnectFragment
import com.bralemex.compassionuk.sponsoring.welcome.LetterFragment
import com.bralemex.compassionuk.sponsoring.welcome.MeetFragment
import com.bralemex.compassionuk.sponsoring.welcome.PrayerFragment
import com.bralemex.compassionuk.sponsoring.welcome.ThankYouFragment
import com.bralemex.compassionuk.sponsoring.welcome.UpdateDateInteface
import com.bralemex.compassionuk.utils.App
import com.bralemex.compassionuk.utils.WelcomePlayerActivity
import java.util.Date

// Adapter for the home screen tiles; each tile template type is bound to its own row layout.
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder call, then holds that first parent's context for the
     * adapter's lifetime.
     */
    private var context: Context? = null

    override fun getItemCount(): Int {
        // The !! throws a NullPointerException if the tile list is null, even before any row is
        // asked for.
        return HomeUtils.getHomeTileList()!!.size
    }

    override fun getItemId(position: Int): Long {
        val log = "HomeAdapter: getItemId called $position"
        System.out.print(log)
        // The id is the position itself, so a tile's id changes when tiles are inserted or removed
        // ahead of it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // A null templateType matches none of the tests below and falls through to 0.
        val tileType = HomeUtils.getHomeTileList()!![position].templateType
        // CHT1 and CHT3 share type 3, so both get a ChildrenCHT1 holder and are bound alike in
        // setChildViewType.
        if ("CHT1" == tileType || "CHT3" == tileType) return 3
        if ("CHT2" == tileType) return 2
        if ("CH2" == tileType) return 4
        if ("CH3" == tileType) return 6
        if ("CH4" == tileType) return 5
        // Any other string, or null, gives 0, which onCreateViewHolder serves from its else
        // branch; for example "XYZ" becomes 0 and gets the item_message layout.
        return if ("LT1" == tileType) 7 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View
        // Only the first parent's context is kept; later parents do not replace it.
        if (context == null) {
            context = parent.context
        }
        return when (viewType) {
            1 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message2, parent, false)
                HomeNotificationsCH1(view)
            }
            2 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child2, parent, false)
                ChildCHT2(view)
            }
            // Types 3, 6 and 7 all inflate row_child_ch3, but type 3 gets a ChildrenCHT1 holder
            // and types 6 and 7 get ChildCH3.
            3 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch3, parent, false)
                ChildrenCHT1(view)
            }
            4 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch2, parent, false)
                ChildrenCH2(view)
            }
            5 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch4, parent, false)
                ChildCH4(view)
            }
            6 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch3, parent, false)
                ChildCH3(view)
            }
            // LT1 tiles (type 7) get the same layout and holder as CH3 tiles (type 6).
            7 -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_child_ch3, parent, false)
                ChildCH3(view)
            }
            else -> {
                view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
                HomeNotificationsCH1(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tile is looked up again by position, so the list must still hold the tile whose view
        // type chose this holder.
        val message = HomeUtils.getHomeTileList()!![position]
        val template: String? = message.templateType
        // When the template is null, nothing is bound, and the holder keeps whatever it showed
        // from inflation or its last bind.
        template?.let { setChildViewType(holder, message, position, it) }
    }

    private fun setChildViewType(
        holder: RecyclerView.ViewHolder,
        message: Message,
        position: Int,
        template: String
    ) {
        // The tests here must agree with getItemViewType, because each setter is handed the holder
        // created for that template's type. CH3 and LT1 both go to setChildCh3, matching their
        // shared ChildCH3 holder. Only CHT2 also receives the position. A template outside this
        // chain gets its type-0 holder, but nothing is bound to it.
        if ("CH2" == template) {
            setChildCh2(holder, message)
        } else if ("CHT2" == template) {
            setChildChT2(holder, message, position)
        } else if ("CHT1" == template || "CHT3" == template) {
            setChildChT1(holder, message)
        } else if ("CH3" == template) {
            setChildCh3(holder, message)
        } else if ("LT1" == template) {
            setChildCh3(holder, message)
        } else if ("CH4" == template) {
            setChildCh4(holder, message)
        }
    }
}
