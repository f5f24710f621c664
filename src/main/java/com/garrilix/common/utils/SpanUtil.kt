package com.garrilix.common.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

object SpanUtil {
    /** Shows the first [target] in [builder] at [size] sp. */
    fun setTextSize(builder: SpannableStringBuilder, size: Int, target: String) {
        val start = builder.indexOf(target)
        builder.setSpan(AbsoluteSizeSpan(size, true), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
