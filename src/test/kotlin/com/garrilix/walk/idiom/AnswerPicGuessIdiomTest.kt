/*
 * Plays the picture idiom quiz through its real screen. launch() opens the fragment with
 * launchPage and keeps its controller. The getters reach the fragment's binding, its view model
 * and the two adapters, answer slots in rvIdiom and letter tiles in rvAnswer, and type() taps
 * tiles one character at a time. Tests read slot statuses, tile flags, dialog text and SpUtils
 * values, and some seed SpUtils before launch to control the daily counts.
 */
package com.garrilix.walk.idiom

import android.os.*
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.*
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment
import com.garrilix.start.launchPage
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnswerPicGuessIdiomTest {
    private lateinit var controller: ActivityController<BaseReplaceFragmentActivity>
    private lateinit var page: AnswerPicGuessIdiomFragment
    /**
     * These are getters rather than fields, so they always read the page set by the latest
     * launch().
     */
    private val db get() = page.mDatabind
    private val vm get() = page.mViewModel
    private val slots get() = db.rvIdiom.adapter as PicGuessIdiomAdapter
    private val tiles get() = db.rvAnswer.adapter as PicGuessIdiomAnswerAdapter

    private fun launch() {
        controller = launchPage(AnswerPicGuessIdiomFragment())
        // Fragment 0 is the page launchPage put in; 50 ms of looper time then run before any
        // assertion.
        page = controller.get().supportFragmentManager.fragments[0] as AnswerPicGuessIdiomFragment
        idle(50)
    }

    // Unregisters the page from EventBus, which outlives the test
    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(list: RecyclerView, position: Int) {
        // Pending posts run first so the list has laid out the holder. A position with no holder,
        // such as -1, fails with a NullPointerException.
        idle(50)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Each character needs a selectable tile, or indexOfFirst gives -1 and tap fails. A repeated
     * character takes the first tile that is still selectable.
     */
    private fun type(words: String) = words.forEach { c ->
        tap(db.rvAnswer, tiles.data.indexOfFirst { it.word == "$c" && it.isSelectable })
    }

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_idiom_content).text.toString()

    @Test
    fun wrongThenRightAnswer() {
        launch()
        assertEquals("第1题", db.tvProgress.text)
        type("画蛇足添")
        // A wrong order leaves every slot at status 3, makes all tiles selectable again, and
        // starts the vibrator.
        assertTrue(slots.data.all { it.status == 3 } && tiles.data.all { it.isSelectable })
        assertTrue(shadowOf(controller.get().getSystemService(Vibrator::class.java)).isVibrating)
        idle(1000)
        type("画蛇添足")
        assertTrue(slots.data.all { it.status == 2 })
        idle(1000)
        assertEquals("答案：画蛇添足\n再答对1题领红包", dialogText())
        assertEquals("第2题", db.tvProgress.text)
        assertTrue(tiles.data.any { it.word == "牛" } && slots.data.all { it.word == null })
    }

    @Test
    fun tipAndRemoval() {
        launch()
        db.tvTip.performClick()
        assertEquals("第一个字是「画」", dialogText())
        db.tvTip.performClick()
        assertEquals("提示 ×2", db.tvTip.text)
        db.tvRemove.performClick()
        val removed = tiles.data.filter { it.isRemoved }.map { it.word!! }
        assertEquals(4, removed.size)
        assertTrue(removed.none { it in "画蛇添足" })
        // The removal count drops from 5 to 4 for one use. Each use removes 4 tiles, and none of
        // them is from the answer.
        assertEquals(4, vm.removeCount.value)
    }

    @Test
    fun refillByRewardVideo() {
        launch()
        db.tvRefill.performClick()
        assertEquals(listOf(true, true, true, false), db.redPapers.map { it.isEnabled })
        assertTrue(SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4"))
        assertEquals("可补充3次", db.tvRedNum.text)
        assertEquals("+¥0.1", dialogText())
        val bar = db.includeRewardTopBar
        assertEquals("¥0.1", bar.tvMoney.text)
        assertEquals(View.VISIBLE, bar.root.visibility)
        idle(2000)
        assertEquals(View.GONE, bar.root.visibility)
    }

    @Test
    fun nextSlotGoesForwardThenWraps() {
        launch()
        fun active() = slots.data.indexOfFirst { it.status == 1 }
        type("画")
        assertEquals(1, active())
        tap(db.rvIdiom, 3)
        type("足")
        assertEquals(1, active())
        tap(db.rvIdiom, 2)
        type("添")
        // After slot 3 is filled, the active slot wraps back to slot 1, which is empty. After slot
        // 2 is filled while slot 3 is taken, it again lands on slot 1.
        assertEquals(listOf("画", null, "添", "足"), slots.data.map { it.word })
        assertEquals(1, active())
    }

    @Test
    fun removalIsCappedPerQuestionThenPaidByVideo() {
        launch()
        repeat(4) { db.tvRemove.performClick() }
        // Worked numbers: the count starts at five, and each use removes 4 tiles. Three uses
        // remove 12 tiles and leave 2, and the fourth use is refused with the per-question limit
        // toast.
        assertEquals(12, tiles.data.count { it.isRemoved })
        assertEquals("一题最多可使用3次", ShadowToast.getTextOfLatestToast())
        assertEquals(2, vm.removeCount.value)
        type("画蛇添足")
        idle(1000)
        repeat(2) { db.tvRemove.performClick() }
        // On the next question the last 2 uses remove 8 tiles and leave none, so the video option
        // appears. Paying by video resets the count to 5 and records one ad use in SpUtils.
        assertEquals(8, tiles.data.count { it.isRemoved })
        assertEquals(View.VISIBLE, db.tvRemoveVideo.visibility)
        db.tvRemove.performClick()
        assertEquals(5, vm.removeCount.value)
        assertEquals(1, SpUtils.getInt("PIC_GUESS_IDIOM_REMOVE_AD"))
    }

    @Test
    fun countsAreSeededByTheFirstQuestionOfADay() {
        SpUtils.putLong("PIC_GUESS_IDIOM_SAVE_TIME", System.currentTimeMillis())
        SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_FREE", 1)
        SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4", true)
        launch()
        assertEquals(1, vm.tipCount.value)
        assertEquals(false, vm.redPaper4Enabled.value)
        // Moving the saved time back 86,400,000 ms, one day, makes loadQuestion seed a new day: 3
        // tips and the fourth red paper enabled again, replacing the stored values.
        SpUtils.putLong("PIC_GUESS_IDIOM_SAVE_TIME", System.currentTimeMillis() - 86_400_000)
        vm.loadQuestion()
        assertEquals(3, vm.tipCount.value)
        assertEquals(true, vm.redPaper4Enabled.value)
    }
}
