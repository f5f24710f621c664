// Stand-in for the ad SDK's interstitial (an ad service is not rebuilt): no ad is served.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log

class InterFullSinglePresenter private constructor() {
    fun show(adId: Int, activity: Activity) {
        Log.i("AdStandIn", "interstitial $adId for ${activity.localClassName}: no ad served")
    }

    companion object {
        private val instance = InterFullSinglePresenter()

        @JvmStatic
        fun getInstance(activity: Activity): InterFullSinglePresenter = instance
    }
}
