// Stand-in for XPopup (not served): a popup at the bottom of the window, as wide as it.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override val contentGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    override fun onCreate() {
        super.onCreate()
        popupContentView.layoutParams.width = LayoutParams.MATCH_PARENT
    }
}
