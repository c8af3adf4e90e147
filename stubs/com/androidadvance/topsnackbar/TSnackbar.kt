// Stand-in for the TSnackbar library (com.androidadvance:topsnackbar), which Maven Central does not
// serve. A snackbar that slides in at the top of the screen; only the members the app calls.
package com.androidadvance.topsnackbar

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Shows [text] in a bar at the top of the parent found for the given view (the nearest
 * CoordinatorLayout, else the window's content FrameLayout, else the outermost FrameLayout) for
 * the given duration, then slides it out and removes it.
 */
class TSnackbar private constructor(private val parent: ViewGroup, text: CharSequence, private val duration: Int) {

    private val layout: LinearLayout
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { dismiss() }

    /** The bar; its layout params are the parent's kind, so callers can move it. */
    @get:JvmName("view")
    val view: View
        get() = layout

    fun getView(): View = layout

    init {
        val context = parent.context
        val dp = context.resources.displayMetrics.density
        layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setBackgroundColor(Color.parseColor("#323232"))
        layout.minimumHeight = (48 * dp).toInt()
        layout.isClickable = true
        val textView = TextView(context)
        textView.id = R.id.snackbar_text
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        val pad = (12 * dp).toInt()
        textView.setPadding((24 * dp).toInt(), pad, (24 * dp).toInt(), pad)
        textView.text = text
        layout.addView(textView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        layout.layoutParams = when (parent) {
            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.TOP }
            else -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
            )
        }
    }

    /** Adds the bar to the parent, slides it in and schedules its dismissal. */
    fun show() {
        if (layout.parent == null) parent.addView(layout)
        layout.visibility = View.VISIBLE
        layout.post {
            layout.translationY = -layout.height.toFloat()
            layout.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
        }
        handler.removeCallbacks(hideRunnable)
        val millis = when {
            duration == LENGTH_SHORT -> SHORT_DURATION_MS
            duration == LENGTH_LONG -> LONG_DURATION_MS
            duration > 0 -> duration.toLong()
            else -> return // indefinite
        }
        handler.postDelayed(hideRunnable, millis)
    }

    private fun dismiss() {
        layout.animate().translationY(-layout.height.toFloat()).setDuration(ANIMATION_DURATION)
            .withEndAction { (layout.parent as? ViewGroup)?.removeView(layout) }
            .start()
    }

    companion object {
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        private const val SHORT_DURATION_MS = 1500L
        private const val LONG_DURATION_MS = 2750L
        private const val ANIMATION_DURATION = 250L

        @JvmStatic
        fun make(view: View, text: CharSequence, duration: Int): TSnackbar {
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view.")
            return TSnackbar(parent, text, duration)
        }

        private fun findSuitableParent(start: View): ViewGroup? {
            var fallback: ViewGroup? = null
            var view: View? = start
            while (view != null) {
                if (view is CoordinatorLayout) return view
                if (view is FrameLayout) {
                    if (view.id == android.R.id.content) return view
                    fallback = view
                }
                view = view.parent as? View
            }
            return fallback
        }
    }
}
