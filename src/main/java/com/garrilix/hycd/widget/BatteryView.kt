/*
 * Draws a battery outline with a small cap above a body and fills the body upward by a level from
 * 0 to 100. setProgress and setProgressColor store their value and call invalidate, so onDraw
 * repaints with it.
 */
package com.garrilix.hycd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.garrilix.hycd.R

/** An upright battery filled from the bottom to its level; the fill pulses while charging. */
class BatteryView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val frame = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = context.getColor(R.color.battery_frame)
    }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Kept as given; only onDraw clamps it to 0..100.
     */
    private var level = 0
    /** The fill's colour. */
    val color get() = fill.color

    fun setProgress(progress: Int) {
        level = progress
        invalidate()
    }

    fun setProgressColor(color: Int) {
        fill.color = color
        invalidate()
    }

    fun startAnimation() {
        // This View.startAnimation overload fades the whole view, outline included, between full
        // and 40 percent opacity until stopAnimation clears it.
        startAnimation(AlphaAnimation(1f, 0.4f).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }

    fun stopAnimation() {
        clearAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val cap = h / 12
        val gap = frame.strokeWidth * 2
        canvas.drawRect(w / 3, gap / 2, w * 2 / 3, cap, frame)
        canvas.drawRect(gap / 2, cap, w - gap / 2, h - gap / 2, frame)
        // Example: 60 by 120 px at density 2 gives stroke 8, gap 16, cap 10 and full 78; level 50
        // fills from y 65 to 104, and level 150 is clamped to 100, filling from 26.
        val full = h - cap - gap * 2
        canvas.drawRect(gap, h - gap - full * level.coerceIn(0, 100) / 100, w - gap, h - gap, fill)
    }
}
