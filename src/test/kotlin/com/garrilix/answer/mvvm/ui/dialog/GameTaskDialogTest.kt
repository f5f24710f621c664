/*
 * Tests the game task dialog against the ApiService section "tasks". open() shows the dialog on a
 * fresh activity and binds its layout, titles() and button() read the RecyclerView adapter and its
 * row views, and tap() clicks a row button between one-second idles. The tests edit the shared
 * JSON section directly to see when the dialog shows cached rows and when it reloads, and they
 * read the balance back from the same section.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.network.ApiService
import com.garrilix.common.utils.ClickUtils
import com.google.gson.JsonArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTaskDialogTest {
    private val vm = AnswerHomeViewModel()
    private val taken = mutableListOf<Boolean>()
    private var signIns = 0
    private lateinit var dialog: GameTaskDialog
    private lateinit var binding: DialogGameTaskBinding

    private fun open() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The third callback collects each Boolean the dialog reports on a claim, and the fourth
        // counts sign-in requests. The first two callbacks are ignored.
        dialog = GameTaskDialog(activity, vm, {}, {}, { taken += it }, { signIns++ })
        dialog.show()
        binding = DialogGameTaskBinding.bind(dialog.popupImplView)
        // ClickUtils keeps the last click of an earlier test while the test clock starts again.
        while (!ClickUtils.canClick()) idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun titles() = (binding.recyclerView.adapter as GameTaskAdapter).data.map { it.title }

    private fun button(position: Int) =
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.stv_btn)

    /**
     * Runs a second of main-looper time before the click, so it does not follow the previous click
     * too closely, and a second after it, so the posted results of the claim are applied.
     */
    private fun tap(position: Int) {
        idle()
        button(position).performClick()
        idle()
    }

    private fun tasks() = ApiService.section("tasks")

    @Test
    fun loadsSwitchesTabAndClaims() {
        open()
        assertEquals(listOf("完成今日签到", "答对10道题", "完成一次答题提现"), titles())
        binding.tvTabSecond.performClick()
        idle()
        assertEquals(listOf(true, false), listOf(binding.tvTabSecond.isSelected, binding.tvTabFirst.isSelected))
        assertEquals(listOf("答对30道题", "连续答对20道题"), titles())
        tap(0)
        assertEquals("恭喜您领了0.80元", ShadowToast.getTextOfLatestToast())
        assertEquals("已领取", button(0).text.toString())
        tap(1)
        // The dialog stays open while a reward is left to claim, and closes after the last one.
        assertEquals(listOf(false, true), taken)
        assertFalse(dialog.dialog!!.isShowing)
        // The first claim adds 0.80 and the second 1.00, which gives the balance of 1.80.
        assertEquals("1.80", tasks()["balance"].asString)
    }

    @Test
    fun switchingUsesTheCachePullAndReshowReloadAndEmptyKeepsTheCache() {
        open()
        val first = tasks().getAsJsonArray("1")[0].asJsonObject
        first.addProperty("title", "新签到")
        binding.tvTabSecond.performClick()
        binding.tvTabFirst.performClick()
        // Switching tabs shows the rows cached earlier, so the edited title only appears after
        // refresh().
        assertEquals("完成今日签到", titles()[0])
        dialog.refresh()
        assertEquals("新签到", titles()[0])
        // "Go" on the sign-in task leaves for sign-in; the next show reloads the unfinished list.
        first.addProperty("title", "再签到")
        tap(0)
        assertEquals(1, signIns)
        assertFalse(dialog.dialog!!.isShowing)
        dialog.show()
        idle()
        assertEquals("再签到", titles()[0])
        tasks().add("1", JsonArray())
        dialog.refresh()
        // An empty list under key "1" does not replace the three cached rows.
        assertEquals(3, titles().size)
        vm.receiveReward("103")
        assertEquals("该任务还不能领取", ShadowToast.getTextOfLatestToast())
        // The refused claim leaves the balance at 0.00.
        assertEquals("0.00", tasks()["balance"].asString)
    }
}
