/*
 * Exercises the nine-cell lottery against the ApiService section "lottery". only() rewrites the
 * prize list so every draw lands on one prize type, open() launches the fragment, and draw() taps
 * start and idles two seconds. Helpers read icons, the remaining count and the texts of the latest
 * dialog. The test instance also subscribes to EventBus for GoldCloseEvent, but only around the
 * closing click in one test.
 */
package com.ralrolio.common_business.ninelottery

import android.os.Looper
import android.view.*
import android.widget.*
import com.airbnb.lottie.*
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.network.ApiService
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.ralrolio.common_business.R
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.garrilix.start.launchPage
import org.greenrobot.eventbus.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import unnamed.AppConfigSpUtils
import java.time.Duration
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NineLotteryTest {
    private lateinit var activity: BaseReplaceFragmentActivity
    private lateinit var page: NineLotteryFragment
    private val lottery get() = ApiService.section("lottery")
    private var closed: GoldCloseEvent? = null

    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    /** Every cell becomes the first one of [type]. */
    private fun only(type: Int) {
        // Puts the same JsonElement into all nine slots. The list needs at least nine entries and
        // one entry of that type, or first throws NoSuchElementException.
        val list = lottery.getAsJsonArray("list")
        val cell = list.first { it.asJsonObject["type"].asInt == type }
        for (i in 0 until 9) list[i] = cell
    }

    private fun open() {
        activity = launchPage(NineLotteryFragment()).get()
        page = activity.supportFragmentManager.fragments[0] as NineLotteryFragment
        idle(1)
    }

    private fun <T : View> view(id: Int): T = page.requireView().findViewById(id)
    private fun icon(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId
    private fun count() = view<TextView>(R.id.tv_lottery_box_count).text.toString()
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun click(id: Int) = dialog().findViewById<View>(id).performClick()
    /**
     * Joins the text of every descendant with spaces, depth first. Views that are neither groups
     * nor TextViews give empty strings.
     */
    private fun texts(v: View = dialog().window!!.decorView): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else (v as? TextView)?.text?.toString() ?: ""

    private fun draw() {
        view<View>(R.id.start_iv).performClick()
        idle(2)
    }

    @Subscribe
    fun onGoldClose(event: GoldCloseEvent) {
        closed = event
    }


    @Test
    fun withdrawPrizeToSuccessDialog() {
        only(2)
        open()
        draw()
        assertTrue(texts().contains("0.5元"))
        click(R.id.tv_dialog_ok)
        assertTrue(texts().contains("+0.5元\n已到账支付宝"))
        // The withdrawal shows up in the section as a balance of 0.50.
        assertEquals("0.50", lottery["balance"].asString)
        idle(1)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("恭喜完成提现任务"))
        click(R.id.tv_dialog_ok)
        idle(0)
        // Closing the last dialog leaves the lottery running again.
        assertTrue(page.mViewModel.getIsLotteryRunning())
    }

    @Test
    fun giftAnimationThenVideo() {
        // A synchronous executor makes Lottie load its composition on the calling thread, so the
        // animation is ready inside the test.
        LottieTask.EXECUTOR = Executor { it.run() }
        only(3)
        open()
        draw()
        assertEquals(View.VISIBLE, view<View>(R.id.layout_empty).visibility)
        // Tells the animation view it is visible, and two seconds of looper time then let the gift
        // sequence finish.
        view<LottieAnimationView>(R.id.lottie_animation_view).onVisibilityAggregated(true)
        idle(2)
        assertEquals(View.GONE, view<View>(R.id.layout_empty).visibility)
        assertEquals("幸运礼包 +300金币", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adDrawWhenNoneLeft() {
        only(1)
        lottery.addProperty("cxjdj_num", 0)
        open()
        assertEquals(R.mipmap.circle_lottery_btn_ad, icon(R.id.start_iv))
        // With cxjdj_num set to 0, the start button shows the ad icon and a bonus of three, and
        // one ad draw leaves 2.
        assertEquals("限时+3", view<TextView>(R.id.tv_free_times).text.toString())
        draw()
        assertEquals("2", count())
    }

    @Test
    fun autoSwitch() {
        open()
        view<View>(R.id.ll_auto_lottery).performClick()
        // Reading with a default of true means the assertion only passes if false was actually
        // written.
        assertFalse(AppConfigSpUtils.getBoolean("KEY_AUTO_LOTTERY", true))
        assertEquals(R.mipmap.luck_red_icon_unselect, icon(R.id.iv_toggle_auto))
        view<View>(R.id.ll_auto_lottery).performClick()
        assertEquals(R.mipmap.luck_red_icon_select, icon(R.id.iv_toggle_auto))
        assertTrue(page.mViewModel.getIsLotteryRunning())
    }

    @Test
    fun drawToGoldThenCloseReportsTheGoldOfTheSelfClosedDialog() {
        only(1)
        AppConfigSpUtils.putBoolean("KEY_AUTO_LOTTERY", false)
        open()
        // Open shows 3 draws, and one draw leaves 2 with exactly one of the nine cells
        // highlighted.
        assertEquals("3", count())
        draw()
        assertEquals("2", count())
        val grid = view<ViewGroup>(R.id.lv_prize)
        assertEquals(1, (0 until 9).count { grid.getChildAt(it).isActivated })
        assertTrue(texts().contains("+50金币"))
        idle(4)
        // Subscribes only for the closing click, so no other event is caught and the instance is
        // not left registered for later tests.
        EventBus.getDefault().register(this)
        view<View>(R.id.title_bar).performClick()
        EventBus.getDefault().unregister(this)
        assertTrue(activity.isFinishing)
        // The close event carries the 50 gold of the dialog that closed by itself.
        assertEquals(50, closed!!.gold)
    }

    @Test
    fun autoDrawingStopsAtZero() {
        only(1)
        AppConfigSpUtils.putBoolean("KEY_FIRST_LOTTERY", true)
        open()
        // With the first-lottery flag set, twenty seconds of looper time let automatic draws use
        // all three. Three draws of 50 gold each give 150 gold, and the lottery then stops.
        idle(20)
        assertEquals("0", count())
        assertEquals(150, lottery["gold"].asInt)
        assertFalse(page.mViewModel.getIsLotteryRunning())
    }

    @Test
    fun withdrawRefusalTips() {
        only(2)
        lottery.addProperty("balance", "0.10")
        open()
        draw()
        click(R.id.tv_dialog_ok)
        // A balance of 0.10 is refused. After it is raised to 5, tx_left_today 0 causes the second
        // refusal.
        assertTrue(texts().contains("账户红包余额不足"))
        lottery.addProperty("balance", "5")
        lottery.addProperty("tx_left_today", 0)
        draw()
        click(R.id.tv_dialog_ok)
        assertTrue(texts().contains("可提现次数不足"))
    }
}
