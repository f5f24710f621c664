/*
 * A Robolectric test walks the account-cancellation flow. Cancelling the first dialog leaves the
 * account as it was, while confirming marks it cancelled in ApiService's account section.
 * Confirming also shows a success dialog whose one button finishes the page.
 */
package com.common.setting

import android.view.View
import android.widget.TextView
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.common.network.ApiService
import com.garrilix.start.launchPage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolLogOutFragmentTest {
    /**
     * Takes the newest dialog, so each lookup finds the dialog currently on top.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    private fun cancelled() = ApiService.section("account")["cancelled"].asBoolean

    @Test
    fun cancelsAccountThroughBothDialogs() {
        val activity = launchPage(ToolLogOutFragment()).get()
        val button = activity.findViewById<View>(R.id.btn_log_out)

        button.performClick()
        dialogView(R.id.tv_cancel).performClick()
        // Cancel must leave the account flag unset.
        assertFalse(cancelled())

        button.performClick()
        assertEquals("注销账号", dialogView(R.id.tv_title).text)
        dialogView(R.id.tv_confirm).performClick()
        assertTrue(cancelled())
        assertEquals("注销成功", dialogView(R.id.tv_title).text)
        // The success dialog hides its cancel button, and its confirm finishes the activity.
        assertEquals(View.GONE, dialogView(R.id.tv_cancel).visibility)
        assertFalse(activity.isFinishing)
        dialogView(R.id.tv_confirm).performClick()
        assertTrue(activity.isFinishing)
    }
}
