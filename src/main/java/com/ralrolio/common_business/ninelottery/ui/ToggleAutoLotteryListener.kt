/*
 * Flips the stored auto-draw preference and reloads it into the fragment along with its icon. When
 * auto-draw is now on and no draw is running, it starts one through checkAutoLottery.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.util.Log
import android.view.View
import unnamed.AppConfigSpUtils
import unnamed.SingleClick

// 自动抽奖开关点击监听器
internal class ToggleAutoLotteryListener(private val fragment: NineLotteryFragment) : View.OnClickListener {

    @SingleClick
    override fun onClick(view: View) {
        // Negates the cached field, which relies on autoLottery matching the stored value before
        // each click.
        AppConfigSpUtils.putBoolean("KEY_AUTO_LOTTERY", !fragment.autoLottery)
        fragment.loadAutoLotterySetting()
        Log.e("666666", "isAutoLottery:" + fragment.autoLottery)
        Log.e("666666", "isLotteryRunning:" + fragment.mViewModel.getIsLotteryRunning())
        if (fragment.autoLottery && !fragment.mViewModel.getIsLotteryRunning()) {
            fragment.checkAutoLottery()
        }
    }

}
