/*
 * Status-bar helpers for pages: one makes the bar transparent and lets content draw beneath it,
 * and one switches the bar to dark icons. A third reads the bar's height so a spacer can fill the
 * gap; setTransparent and setLightMode are other names for the first two.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

/** Draws pages under a transparent status bar. */
object StatusBarUtils {
    fun transparentStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // The new flags are ORed with the current ones, so earlier settings such as light mode
        // stay.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status-bar icons, for light pages. */
    fun setStatusBarLightMode(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun getStatusBarHeight(context: Context): Int {
        // The height comes from the platform's status_bar_height dimension, and 0 is returned when
        // that dimension is not found.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun setTransparent(activity: Activity) = transparentStatusBar(activity)

    fun setLightMode(activity: Activity) = setStatusBarLightMode(activity)
}
