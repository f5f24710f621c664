package unnamed

import android.view.View

object ViewSizeUtils {
    /** Makes [view] [height] px tall, e.g. a spacer as tall as the status bar. */
    fun setHeight(view: View, height: Int) {
        val lp = view.layoutParams
        lp.height = height
        view.layoutParams = lp
    }
}

object ImmersiveHelper {
    fun fitLayout(view: View, statusBarHeight: Int) = ViewSizeUtils.setHeight(view, statusBarHeight)
}

object TranslucentUtils {
    fun fit(view: View, height: Int) = ViewSizeUtils.setHeight(view, height)
}
