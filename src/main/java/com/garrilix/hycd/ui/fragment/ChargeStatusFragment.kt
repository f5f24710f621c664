/*
 * Shows a charging-status screen: initView styles the host activity, createObserver wires the back
 * arrow to finish it, and initData reads the battery level once to fill the progress bar, the
 * percentage text and the remaining-time line, which are not refreshed afterwards.
 */
package com.garrilix.hycd.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder

import com.garrilix.common.utils.BatteryUtil
import com.garrilix.common.utils.SpanUtil
import com.garrilix.hycd.databinding.FragmentChargeStatusBinding
import com.garrilix.mvvm.base.BaseDbFragment

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ActivityUtil

/*充电状态页面
 * */
class ChargeStatusFragment : BaseDbFragment<BaseViewModel, FragmentChargeStatusBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtil.applyStyle(mActivity)
    }

    override fun createObserver() {
        super.createObserver()
        mDatabind.ivBack.setOnClickListener {
            mActivity.finish()
        }
    }

    override fun initData() {
        super.initData()
        // 获取电池电量百分比
        val batteryPercentage = BatteryUtil.getBatteryLevel(appContext)
        mDatabind.progressBattery.setProgress(batteryPercentage)
        // Builds text such as 80% and passes the size 24 and the target "%" to
        // SpanUtil.setTextSize.
        val batteryPercentageStr = SpannableStringBuilder("$batteryPercentage%")
        SpanUtil.setTextSize(batteryPercentageStr, 24, "%")
        mDatabind.tvBatteryLevel.setText(batteryPercentageStr)
        // Puts a fixed label in front of the text from BatteryUtil.getRemainingTime; no arithmetic
        // here derives this figure, unlike ToolMainFragment.
        val remainingStr =
            "预计可用" + BatteryUtil.getRemainingTime(requireContext())
        mDatabind.tvRemainingTime.text = remainingStr
    }
}
