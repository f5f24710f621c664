/*
 * Main tool screen that shows the battery level, its colour band and an estimated use time, and
 * follows the charging state. createObserver subscribes to appViewModel.chargingState for this
 * fragment. Each emission runs updateBattery, which stores the flag in ToolMainViewModel, starts
 * or stops the battery animation, fills and colours the battery view, writes the level text and
 * then recomputes the time estimate. initView hands the view model and a ToolMainActions click
 * handler to the layout binding, and those two actions open web pages in ToolWebActivity.
 */
package com.garrilix.hycd.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder

import com.common.web.activity.ToolWebActivity
import com.garrilix.common.app.appViewModel
import com.garrilix.common.utils.BatteryUtil
import com.garrilix.common.utils.SpanUtil
import com.garrilix.hycd.databinding.FragmentToolMainBinding
import com.garrilix.hycd.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment

import me.hgj.jetpackmvvm.base.appContext

import unnamed.ActivityUtil

import kotlin.math.floor

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, FragmentToolMainBinding>() {

    override fun createObserver() {
        super.createObserver()
        appViewModel.chargingState().observeInFragment(this) { isCharging ->
            updateBattery(isCharging)
        }
    }

    private fun updateBattery(charging: Boolean) {
        // The level is read again on each charging-state emission rather than taken from the
        // event, so the shown level changes only when chargingState emits.
        val level = BatteryUtil.getBatteryLevel(appContext)
        // Setting charging exposes the flag to the layout through the view model bound in
        // initView.
        mViewModel.charging.value = charging
        if (charging) {
            mDatabind.batteryView.startAnimation()
        } else {
            mDatabind.batteryView.stopAnimation()
        }
        mDatabind.batteryView.setProgress(level)
        // Bands: 31..100 is green, 21..30 is orange, and anything else, meaning 0..20 or outside
        // 0..100, is red; a level of 25 gives orange.
        if (level in 31..100) {
            // 绿色
            mDatabind.batteryView.setProgressColor(Color.parseColor("#00FF00"))
        } else if (level in 21..30) {
            // 橙色
            mDatabind.batteryView.setProgressColor(Color.parseColor("#FF5722"))
        } else {
            // 红色
            mDatabind.batteryView.setProgressColor(Color.parseColor("#FF0000"))
        }
        val str = SpannableStringBuilder("当前电量为：$level%")
        SpanUtil.setTextSize(str, 15, "当前电量为：")
        mDatabind.tvBatteryLevel.text = str
        updateRemainingTime()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtil.applyStyle(mActivity)
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClick(ToolMainActions())
    }

    inner class ToolMainActions {
        fun openTipsTwo() {
            openWebPage("https://cdn.tools.example/app_gj/danye/chongdiantishi/two.html")
        }

        // 通过webview加载url
        fun openTipsIndex() {
            openWebPage("https://cdn.tools.example/app_gj/danye/chongdiantishi/index.html")
        }
    }

    /**
     * Passes the page address under the key URL and true under IS_SHOW_BACK to ToolWebActivity.
     */
    private fun openWebPage(url: String) {
        val intent = Intent(mActivity, ToolWebActivity::class.java).apply {
            putExtra("URL", url)
            putExtra("IS_SHOW_BACK", true)

        }

        startActivity(intent)
    }

    private fun updateRemainingTime() {
        // Multiplies the level by 12.2 to get minutes. Level 50 gives 610.0, so hour is 10 and
        // minute is 610 % 60 = 10, shown as 10小时10分钟. Level 4 gives 48.8, so hour is 0 and only
        // 48分钟 appears.
        val time = BatteryUtil.getBatteryLevel(context) * 12.2
        val hour = floor(time / 60).toInt()
        val minute = time.toInt() % 60
        val builder = SpannableStringBuilder()
        builder.append("预计可使用：")
        // Hours are left out when zero and padded to two digits below 10; minutes always appear
        // and are padded the same way, so level 5 gives 61.0, shown as 01小时01分钟.
        if (hour > 0) {
            if (hour < 10) {
                builder.append("0${hour}小时")
            } else {
                builder.append("${hour}小时")
            }
        }
        if (minute < 10) {
            builder.append("0${minute}分钟")
        } else {
            builder.append("${minute}分钟")
        }
        SpanUtil.setTextSize(builder, 15, "预计可使用：")
        mDatabind.tvRemainingTime.text = builder
    }


}
