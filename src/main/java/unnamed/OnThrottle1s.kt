package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, at most once a second. */
fun View.onThrottle1s(action: () -> Unit) {
    var last = Long.MIN_VALUE / 2
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 1000L) {
            last = now
            action()
        }
    }
}
