package unnamed

import android.app.Activity
import android.graphics.Color

object ActivityHelper {
    /** A white status bar with dark icons, for web pages. */
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        StatusBarUtils.setLightMode(activity)
    }
}
