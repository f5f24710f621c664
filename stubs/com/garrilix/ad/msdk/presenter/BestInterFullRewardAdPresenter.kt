// Stand-in for the ad SDK's reward video (an ad service is not rebuilt): no ad is shown; the
// reward is reported at once through the callback it is given.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import unnamed.RewardVideoCallback
import unnamed.RewardVideoRequest

class BestInterFullRewardAdPresenter private constructor() {
    fun show(activity: Activity, request: RewardVideoRequest, callback: RewardVideoCallback) {
        Log.i("AdStandIn", "reward video ${request.type} for ${activity.localClassName}: no ad, rewarded")
        callback.onRewardVerify()
    }

    companion object {
        private val instance = BestInterFullRewardAdPresenter()

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter = instance
    }
}
