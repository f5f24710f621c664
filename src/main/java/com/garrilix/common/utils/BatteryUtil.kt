package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Reads the battery from the system's sticky ACTION_BATTERY_CHANGED broadcast. */
object BatteryUtil {
    fun getBatteryIntent(context: Context?): Intent? =
        context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** The level in percent, 0 when unknown. */
    fun getBatteryLevel(context: Context?): Int {
        val intent = getBatteryIntent(context) ?: return 0
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    }

    /** How long the level lasts, 12.2 minutes a percent, e.g. "10小时10分钟". */
    fun getRemainingTime(context: Context): String {
        val minutes = (getBatteryLevel(context) * 12.2).toInt()
        return "${minutes / 60}小时${minutes % 60}分钟"
    }
}
