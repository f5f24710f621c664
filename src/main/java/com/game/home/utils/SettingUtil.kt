package com.game.home.utils

import android.app.Activity

import unnamed.SpUtils

object SettingUtil {
    /** Withdraws the user's consent: forgets what the app stored for the user and closes the app's pages. */
    fun recallAuth(activity: Activity) {
        SpUtils.clear()
        activity.finishAffinity()
    }
}
