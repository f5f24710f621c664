package com.garrilix.common.utils

import android.os.SystemClock

object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = Long.MIN_VALUE / 2

    /** False for a click within half a second of the last one that was let through. */
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL) return false
        lastClick = now
        return true
    }
}
