package com.bralemex.compassionuk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A SwipeRefreshLayout that only starts a refresh on a vertical pull: once a gesture moves more
 * sideways than down (a horizontal carousel inside the hub), it leaves the gesture to the child.
 */
class OnlyVerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var prevX = 0f
    private var prevY = 0f
    private var declined = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = event.x
                prevY = event.y
                declined = false
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = abs(event.x - prevX)
                val yDiff = abs(event.y - prevY)
                if (declined || (xDiff > touchSlop && xDiff > yDiff)) {
                    declined = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
