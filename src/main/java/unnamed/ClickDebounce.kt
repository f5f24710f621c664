package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click unless it already ran within the last [interval] ms. */
fun View.clickDebounce(interval: Long, action: () -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}
