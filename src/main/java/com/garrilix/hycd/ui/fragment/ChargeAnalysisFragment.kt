/*
 * Fills one text with a battery summary read once from the system's sticky battery broadcast, when
 * the view is set up. The back button closes the activity; the values are not refreshed while the
 * page stays open.
 */
package com.garrilix.hycd.ui.fragment

import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle

import com.garrilix.common.utils.BatteryUtil
import com.garrilix.hycd.R
import com.garrilix.hycd.databinding.FragmentChargeAnalysisBinding
import com.garrilix.mvvm.base.BaseDbFragment

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.ActivityUtil

/** The battery's level, temperature, voltage, health and status. */
class ChargeAnalysisFragment : BaseDbFragment<BaseViewModel, FragmentChargeAnalysisBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtil.applyStyle(mActivity)
        mDatabind.ivBack.setOnClickListener {
            mActivity.finish()
        }
        // With no broadcast, an empty Intent is used instead, so every extra below falls back to
        // its default of 0.
        val battery = BatteryUtil.getBatteryIntent(mActivity) ?: Intent()
        val health = resources.getStringArray(R.array.battery_health)
        val status = resources.getStringArray(R.array.battery_status)
        // Temperature arrives in tenths of a degree and voltage in millivolts, so 315 shows as
        // 31.5 and 4200 as 4.2. A health or status code beyond its array's range shows the array's
        // first entry.
        mDatabind.tvInfo.text = getString(
            R.string.battery_info,
            BatteryUtil.getBatteryLevel(mActivity),
            battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f,
            battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f,
            health.getOrElse(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) { health[0] },
            status.getOrElse(battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) { status[0] },
        )
    }
}
