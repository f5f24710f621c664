// Stand-in for the ad SDK's banner (an ad service is not rebuilt): no ad is served.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

class BannerAdPresenter(private val activity: Activity) {
    private var name = ""

    fun setBannerInfo(type: Int, name: String) {
        this.name = "$type/$name"
    }

    fun loadBannerAd(container: ViewGroup, activity: Activity) {
        Log.i("AdStandIn", "banner $name for ${activity.localClassName}: no ad served")
    }
}
