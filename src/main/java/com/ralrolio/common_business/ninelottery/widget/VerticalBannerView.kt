/*
 * A ViewFlipper shows one-line notices, sliding each new line up from below while the old one
 * leaves upwards. Once setData has filled it, it moves on every three seconds.
 */
package com.ralrolio.common_business.ninelottery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.ViewFlipper

/** Notices rolling upwards, one line at a time. */
class VerticalBannerView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    init {
        // Offsets are fractions of each line's own height: the new line rises from one height
        // below into place over 500 ms, while the old line rises one height out of view.
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
        flipInterval = 3000
    }

    fun setData(list: List<String>) {
        // Old lines are removed first, so calling setData again replaces the notices.
        removeAllViews()
        list.forEach {
            addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER_VERTICAL
                setSingleLine()
            })
        }
        startFlipping()
    }

    private fun slide(from: Float, to: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to
    ).apply { duration = 500 }
}
