// Stand-in for XPopup (not served): a popup centred in the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.View

open class CenterPopupView(context: Context?) : BasePopupView(context) {
    /** The inflated implementation layout. */
    protected val contentView: View get() = popupImplView
}
