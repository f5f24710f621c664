package unnamed

import android.view.View

/** Runs [action] on a click, at most once a second. */
fun View.onThrottle1s(action: () -> Unit) = clickDebounce(1000L, action)
