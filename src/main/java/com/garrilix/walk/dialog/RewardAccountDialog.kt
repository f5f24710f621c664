package com.garrilix.walk.dialog

import android.app.Activity
import android.view.View

/** The red and exp just gained; it closes itself after two seconds and then calls [onClosed]. */
class RewardAccountDialog private constructor(
    activity: Activity,
    exp: Int?,
    red: String,
    private val onClosed: () -> Unit,
) : PicGuessIdiomDialog(
    activity, "恭喜获得", "+¥$red" + if ((exp ?: 0) > 0) "\n+${exp}经验" else "", "好的", null, {},
) {
    override fun onShow() {
        super.onShow()
        postDelayed({ dismiss() }, 2000)
    }

    override fun onDismiss() {
        super.onDismiss()
        onClosed()
    }

    companion object {
        /** [moneyAnchor] and [expAnchor] are where the reward bar shows the balance and the level. */
        fun show(activity: Activity, exp: Int?, red: String, moneyAnchor: View, expAnchor: View, onDismiss: () -> Unit) {
            RewardAccountDialog(activity, exp, red, onDismiss).show()
        }
    }
}
