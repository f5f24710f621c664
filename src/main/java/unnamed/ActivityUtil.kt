package unnamed

import android.app.Activity
import com.garrilix.app.R

object ActivityUtil {
    /** The status bar in the battery pages' colour. */
    fun applyStyle(activity: Activity) {
        activity.window.statusBarColor = activity.getColor(R.color.battery_page)
    }
}
