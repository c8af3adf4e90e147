/*
 * Turns touches on RecyclerView children into item click callbacks and, with the four-argument
 * constructor, long-press callbacks. onInterceptTouchEvent feeds events to a GestureDetector, and
 * a completed single tap triggers the click listener. The detector's long-press callback looks up
 * the child itself. Touches are never consumed, so scrolling still works.
 */
package com.bralemex.compassionuk.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * class use for recyclerview click and long click listener implementation.
 */
class RecyclerItemClickListener : RecyclerView.OnItemTouchListener {

    /**
     * Set in both constructors, which differ only in whether long presses are reported.
     */
    private lateinit var mGestureDetector: GestureDetector

    internal var longPressListener: OnItemLongPressListener? = null
    private var mListener: OnItemClickListener? = null

    constructor(context: Context, listener: OnItemClickListener) {
        mListener = listener
         mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
         })
    }

    constructor(
        context: Context?,
        longPressListener: OnItemLongPressListener?,
        clickListener: OnItemClickListener?,
        recyclerView: RecyclerView
    ) {
        this.longPressListener = longPressListener
        mListener = clickListener
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && this@RecyclerItemClickListener.longPressListener != null) {
                    // The position comes from the layout, while clicks use the adapter position;
                    // the two can differ while adapter changes are pending.
                    val childPos = recyclerView.getChildLayoutPosition(child)
                    this@RecyclerItemClickListener.longPressListener!!.onItemLongPress(
                        child,
                        childPos
                    )

                }

            }

            // Returning true here makes the detector's onTouchEvent report a completed tap to
            // onInterceptTouchEvent.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })
    }

    /***
     * view touch listener
     * @param view the recyclerview being touched.
     */

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        // The detector is called last, so it only sees events while a child is under the touch and
        // a click listener is set. getChildAdapterPosition can return RecyclerView.NO_POSITION for
        // a view being removed.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener!!.onItemClick(childView, view.getChildAdapterPosition(childView))
         }
        // Always false, so the RecyclerView keeps handling the gesture, scrolls included.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnItemLongPressListener {
        fun onItemLongPress(view: View, position: Int)
    }
}
