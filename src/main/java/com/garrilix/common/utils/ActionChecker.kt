package com.garrilix.common.utils

import android.app.ActivityManager
import com.garrilix.common.app.AdType
import com.garrilix.common.app.App

object ActionChecker {
    /** Whether the app is in the foreground. */
    fun canAct(): Boolean {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** Whether a reward video may be shown: in the foreground, with ads on. */
    fun canPlayReward(): Boolean = canAct() && App.showAdType != AdType.OFF
}
