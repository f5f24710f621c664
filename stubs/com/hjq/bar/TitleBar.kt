// Stand-in for com.hjq.bar's TitleBar (not served): a bar with a back button on the left.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var listener: OnTitleBarListener? = null

    init {
        addView(TextView(context).apply {
            text = "‹ 返回"
            setTextColor(Color.WHITE)
            setPadding(32, 32, 32, 32)
            setOnClickListener { listener?.onLeftClick(this@TitleBar) }
        })
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        this.listener = listener
    }
}
