/*
 * Lays the list out horizontally in normal order. Each smoothScrollToPosition call builds a fresh
 * scroller, which borrows the manager's own direction vector to know which way to move. The
 * scroller then stops once the target card's start edge lines up with the list's start.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout manager of the horizontal card carousels: smoothScrollToPosition glides the target card
 * to the start of the list instead of jumping.
 */
class LinearLayoutManagerWithSmoothScroller(context: Context?) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the outer LinearLayoutManager, whose vector points from the first shown
            // child towards the target, so the scroller moves the right way before the target is
            // laid out.
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

        /**
         * A horizontal layout gives no vertical scroll component, so in practice only the
         * horizontal preference takes effect.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}
