/*
 * Drives four withdraw dialogs on a bare Robolectric activity. Each test shows a dialog, clicks
 * its buttons, and checks its texts, its icons and the Ints it hands to its callback, which are
 * collected in got. v() always looks in the most recently shown dialog, so each new show() moves
 * every helper onto that dialog and the earlier one is not read again.
 */
package com.common.withdraw

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.common.withdraw.dialog.*
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Every R package of the app has the same ids, so com.common.withdraw.R serves for RedWithdrawDialog too.
@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Holds callback values from every dialog shown in one test, in click order. JUnit makes a new
     * instance for each test, so the list starts empty.
     */
    private val got = mutableListOf<Int>()
    private fun v(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    private fun text(id: Int) = (v(id) as TextView).text.toString()
    /**
     * Gives the resource id the TextView's start drawable was created from, so the view must have
     * a start drawable set.
     */
    private fun icon(id: Int) = shadowOf((v(id) as TextView).compoundDrawablesRelative[0]).createdFromResId
    /**
     * Turns the four payment views into one word each: on if selected, shown if only visible, and
     * - otherwise. Selection is checked before visibility.
     */
    private fun states() = listOf(R.id.wechat_check, R.id.alipay_check, R.id.wechat_layout, R.id.alipay_layout)
        .map { if (v(it).isSelected) "on" else if (v(it).visibility == View.VISIBLE) "shown" else "-" }

    @Test
    fun selectPayType() {
        WithdrawSelectPayTypeDialog(activity, 5.0) { got += it }.show()
        assertEquals("最低0.3元", text(R.id.min_money_text))
        // By default the second option is chosen, with its check on and its layout shown. The
        // first option's check is only visible, and its layout is hidden.
        assertEquals(listOf("shown", "on", "-", "shown"), states())
        v(R.id.wechat_check).performClick()
        assertEquals(listOf("on", "shown", "shown", "-"), states())
        v(R.id.confirm_button).performClick()
        WithdrawSelectPayTypeDialog(activity, 5.0) { got += it }.show()
        v(R.id.confirm_button).performClick()
        WithdrawSelectPayTypeDialog(activity, 5.0) { got += it }.show()
        v(R.id.close_button).performClick()
        // Confirming after choosing the first option gave 1, confirming the default gave 2, and
        // close gave 0.
        assertEquals(listOf(1, 2, 0), got)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tip() {
        WithdrawTipDialog(activity, 0) { got += it }.show()
        assertEquals("账户红包余额不足|赚更多红包再来提现吧~", text(R.id.title_tv) + "|" + text(R.id.content_tv))
        v(R.id.confirm_button).performClick()
        WithdrawTipDialog(activity, 1) { got += it }.show()
        assertEquals("可提现次数不足", text(R.id.title_tv))
        v(R.id.close_button).performClick()
        assertEquals(listOf(0, 0), got)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun success() {
        // Pay type 2 gives the zfb icon and type 1 the wx icon. The tip text is a fixed line, a
        // newline, then the last string argument.
        WithdrawSuccessNewDialog.show(activity, 0.5f, 2, "余额9.5元", "再签到1天") { got += it }
        assertEquals(listOf("+0.5", "余额9.5元", "收到一个新的提现任务\n再签到1天"),
            listOf(text(R.id.amount_tv), text(R.id.money_text), text(R.id.tip_tv)))
        assertEquals(R.mipmap.icon_success_zfb, icon(R.id.pay_icon))
        v(R.id.secondary_button).performClick()
        WithdrawSuccessNewDialog.show(activity, 1f, 1, "", "") { got += it }
        assertEquals(R.mipmap.icon_success_wx, icon(R.id.pay_icon))
        v(R.id.primary_button).performClick()
        assertEquals(listOf(1, 0), got)
    }

    @Test
    fun redWithdraw() {
        RedWithdrawDialog(activity, 2) { got += it }.show()
        assertEquals(R.mipmap.red_zfb_small, icon(R.id.tv_withdraw_type))
        repeat(2) { v(R.id.ensure_tv).performClick() } // the second tap, within 500 ms, is dropped
        RedWithdrawDialog(activity, 1) { got += it }.show()
        assertEquals(R.mipmap.icon_wx, icon(R.id.tv_withdraw_type))
        v(R.id.iv_close).performClick()
        assertEquals(listOf(1, 0), got)
    }
}
