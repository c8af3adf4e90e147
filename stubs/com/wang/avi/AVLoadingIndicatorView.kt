// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which Maven Central does not
// serve. The library's default indicator (three pulsing balls); no other members.
package com.wang.avi

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Three balls that pulse one after another while the view is shown. The colour is
 * app:indicatorColor, white when not set.
 */
class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 750
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { invalidate() }
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(com.google.android.material.R.attr.indicatorColor), defStyleAttr, 0
        )
        paint.color = a.getColor(0, Color.WHITE)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val width = (width - paddingLeft - paddingRight).toFloat()
        val height = (height - paddingTop - paddingBottom).toFloat()
        val spacing = 4 * resources.displayMetrics.density
        val radius = minOf((width - 2 * spacing) / 6, height / 2)
        if (radius <= 0) return
        val left = paddingLeft + (width - (6 * radius + 2 * spacing)) / 2
        val cy = paddingTop + height / 2
        val phase = animator.animatedValue as Float
        for (i in 0 until 3) {
            // Each ball shrinks to 30 % and back once per cycle, the next one a third later.
            val t = (phase + i / 3f) % 1f
            val scale = 1f - 0.7f * (if (t < 0.5f) t * 2 else (1 - t) * 2)
            val cx = left + radius + i * (2 * radius + spacing)
            canvas.drawCircle(cx, cy, radius * scale, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isAttachedToWindow && visibility == VISIBLE && isShown) animator.start() else animator.cancel()
    }
}
