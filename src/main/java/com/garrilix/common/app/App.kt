/*
 * Sets up the process when it starts: it stores the application context for static use and loads
 * the API service and the app config. It then keeps appViewModel's charging state in step with the
 * battery broadcast. The ad mode is derived from the loaded config on each read.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.network.ApiService
import unnamed.AppConfigManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        // ToastUtils builds its toasts from this appContext, so it must be set before anything
        // shows a toast.
        me.hgj.jetpackmvvm.base.appContext = this
        ApiService.reload()
        AppConfigManager.load()
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                // Only a change is written, so observers are not woken by every level update. The
                // first broadcast always writes, because the value starts out null.
                if (appViewModel.chargingState().value != charging) appViewModel.chargingState().value = charging
            }
        }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    companion object {
        lateinit var context: Context

        /** The page that analytics events are reported for. */
        var pageKey = ""
        var pageName: String
            get() = pageKey
            set(value) {
                pageKey = value
            }

        val showAdType: AdType get() = AdType.from(AppConfigManager.config.show_ad_type)
    }
}

/** The app's ad mode, from the config's show_ad_type. */
enum class AdType(val key: String) {
    NORMAL("normal"), ACTIVE("active"), OFF("off");

    fun isActiveAd() = this == ACTIVE

    companion object {
        /**
         * Matching is exact: "off" gives OFF, but "OFF", null or any unknown key gives NORMAL.
         */
        fun from(key: String?) = values().firstOrNull { it.key == key } ?: NORMAL
    }
}
