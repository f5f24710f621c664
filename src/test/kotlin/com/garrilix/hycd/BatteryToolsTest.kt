/*
 * Checks the battery screens against broadcast battery data. battery() sends a sticky
 * ACTION_BATTERY_CHANGED with fixed temperature, voltage and health, then drains the main looper
 * so listeners see it. open() starts a fragment through launchPage, and the tests then read the
 * level, remaining time, charging text, colour and animation of its views.
 */
package com.garrilix.hycd

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.BatteryManager.*
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.fragment.app.Fragment
import com.common.web.activity.ToolWebActivity
import com.garrilix.common.app.appViewModel
import com.garrilix.hycd.ui.fragment.*
import com.garrilix.hycd.widget.BatteryView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.start.launchPage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The sticky broadcast; App's receiver feeds chargingState() from it. */
    private fun battery(level: Int, charging: Boolean = false) {
        // Scale is 100, so the level extra is the percentage itself. Temperature 312 and voltage
        // 4012 appear in the analysis text as 31.2℃ and 4.01V.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, 100)
            .putExtra(EXTRA_STATUS, if (charging) BATTERY_STATUS_CHARGING else BATTERY_STATUS_DISCHARGING)
            .putExtra(EXTRA_TEMPERATURE, 312).putExtra(EXTRA_VOLTAGE, 4012).putExtra(EXTRA_HEALTH, BATTERY_HEALTH_GOOD))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(fragment: Fragment): Activity = launchPage(fragment).get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mainScreenFollowsChargingAndOpensTips() {
        battery(50)
        val page = open(ToolMainFragment())
        val view = page.findViewById<BatteryView>(R.id.battery_view)
        battery(60, charging = true)
        assertEquals("当前电量为：60%", page.text(R.id.tv_battery_level))
        // The expected times fit 12.2 minutes per percent: 60 × 12.2 = 732 minutes, which is 12
        // hours 12 minutes.
        assertEquals("预计可使用：12小时12分钟", page.text(R.id.tv_remaining_time))
        assertEquals("正在充电", page.text(R.id.tv_charging))
        // The BatteryView has an animation only while charging, and it is cleared once charging
        // stops.
        assertNotNull(view.animation)
        battery(60)
        assertEquals("未在充电", page.text(R.id.tv_charging))
        assertNull(view.animation)

        page.findViewById<View>(R.id.tv_tips_index).performClick()
        val web = shadowOf(page).nextStartedActivity
        assertEquals(ToolWebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("URL")!!.endsWith("/index.html") && web.getBooleanExtra("IS_SHOW_BACK", false))
    }

    @Test
    fun colourBandAndTimeAtTheirEdges() {
        val page = open(ToolMainFragment())
        val view = page.findViewById<BatteryView>(R.id.battery_view)
        // The colour bands are: up to 20 red, 21 to 30 orange, and 31 and above green.
        val (red, orange, green) = listOf("#FF0000", "#FF5722", "#00FF00")
        // Fractions of a minute are dropped: 21 × 12.2 = 256.2 minutes shows as 04小时16分钟. Level 0
        // shows only the minutes part.
        listOf(
            Triple(0, red, "00分钟"), Triple(20, red, "04小时04分钟"), Triple(21, orange, "04小时16分钟"),
            Triple(30, orange, "06小时06分钟"), Triple(31, green, "06小时18分钟"), Triple(49, green, "09小时57分钟"),
            Triple(50, green, "10小时10分钟"), Triple(100, green, "20小时20分钟"),
        ).forEach { (level, colour, time) ->
            battery(level, charging = appViewModel.chargingState().value != true)
            assertEquals("$level", Color.parseColor(colour), view.color)
            assertEquals("预计可使用：$time", page.text(R.id.tv_remaining_time))
        }
    }

    @Test
    fun chargeStatusShowsLevelAndTime() {
        battery(50)
        val page = open(ChargeStatusFragment())
        assertEquals(50, page.findViewById<ProgressBar>(R.id.progress_battery).progress)
        assertEquals("50%", page.text(R.id.tv_battery_level))
        assertEquals("预计可用10小时10分钟", page.text(R.id.tv_remaining_time))
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun toolBoxOpensStatusAndAnalysis() {
        battery(80, charging = true)
        val box = open(ToolBoxFragment())
        box.findViewById<View>(R.id.tv_charge_status).performClick()
        // The tool box starts BaseReplaceFragmentActivity with the target fragment's class name in
        // the FRAGMENT extra.
        assertEquals(ChargeStatusFragment::class.java.name, shadowOf(box).nextStartedActivity.getStringExtra("FRAGMENT"))
        box.findViewById<View>(R.id.tv_charge_analysis).performClick()
        val intent = shadowOf(box).nextStartedActivity
        // Builds the activity from the started intent, so the analysis page it names is rendered
        // and can be read.
        val analysis = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        assertEquals("电量：80%\n温度：31.2℃\n电压：4.01V\n健康：良好\n状态：充电中", analysis.text(R.id.tv_info))
    }
}
