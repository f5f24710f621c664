/*
 * Checks a click listener built from `RedWaitWithdrawDialog$2` around a body lambda. The first
 * click runs the body, a second click straight after it is held back, and a click after a second
 * of looper time runs again. Each call records the class names on its stack, which must include
 * both adapter classes.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.os.Looper
import android.view.View
import com.garrilix.common.utils.ClickUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedEnvelopeClickListenersTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aClickRunsTheBodyOnceThroughBothClosuresAndAnImmediateSecondIsHeldBack() {
        // ClickUtils keeps the last click of an earlier test while the test clock starts again.
        while (!ClickUtils.canClick()) idle()
        idle()
        val view = View(RuntimeEnvironment.getApplication())
        val calls = mutableListOf<List<String>>()
        // The stack trace taken inside the body shows which listener classes the click passed
        // through.
        view.setOnClickListener(`RedWaitWithdrawDialog$2` { calls += Throwable().stackTrace.map { it.className } })
        view.performClick()
        view.performClick()
        assertEquals(1, calls.size)
        idle()
        view.performClick()
        assertEquals(2, calls.size)
        assertTrue(calls[0].containsAll(listOf(
            RedWaitWithdrawDialog2CheckedClickAdapter::class.java.name,
            RedWaitWithdrawDialog2ClickAdapter::class.java.name,
        )))
    }
}
