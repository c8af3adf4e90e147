/*
 * Draws a coloured line view under one bottom-navigation item. It keeps at most one such line by
 * remembering the last item id in object-wide state shared by every caller.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.bralemex.compassionuk.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationHelper {
    /**
     * 0 means no line has been shown yet; Android resource ids are never 0.
     */
    private var previousItemId = 0

    @JvmStatic
    fun showBadge(context: Context, bottomNavigationView: BottomNavigationView, itemId: Int) {
        if (previousItemId != 0) {
            removeBadge(bottomNavigationView, previousItemId)
        }
        previousItemId = itemId
        val itemView = bottomNavigationView.findViewById<BottomNavigationItemView>(itemId)

        val badge = LayoutInflater.from(context)
            .inflate(R.layout.bottom_navigation_line, bottomNavigationView, false)
        // Ids not listed keep the inflated layout's own background.
        when (itemId) {
            R.id.navi_children -> {
                badge.setBackgroundColor(ContextCompat.getColor(context, R.color.yellow_6))
            }
            R.id.navi_pray -> {
                badge.setBackgroundColor(ContextCompat.getColor(context, R.color.marron_1))
            }
            R.id.navi_write -> {
                badge.setBackgroundColor(ContextCompat.getColor(context, R.color.letter_blue6))
            }
            R.id.navi_hub -> {
                badge.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        itemView.addView(badge)
    }

    private fun removeBadge(bottomNavigationView: BottomNavigationView, itemId: Int) {
        val itemView = bottomNavigationView.findViewById<BottomNavigationItemView>(itemId)
        // A line is treated as present only when the item has exactly three children, so index 2
        // is the view that showBadge added.
        if (itemView.childCount == 3) {
            itemView.removeViewAt(2)
        }
    }
}
