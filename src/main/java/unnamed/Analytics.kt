/*
 * Each event is written to Logcat at info level under the tag Analytics as "page: event".
 * StatisticsManager forwards its onEvent calls to the same single Analytics instance.
 */
package unnamed

import android.util.Log

/** Stand-in for the analytics service (not rebuilt): logs each event. */
class Analytics private constructor() {
    fun track(page: String, event: String) {
        Log.i("Analytics", "$page: $event")
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StatisticsManager private constructor() {
    fun onEvent(page: String, event: String) = Analytics.getInstance().track(page, event)

    companion object {
        private val instance = StatisticsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
