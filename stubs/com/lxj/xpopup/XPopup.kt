// Stand-in for XPopup (not served): the builder keeps its options and applies them to a popup.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object XPopup {
    class Builder(private val context: Context) {
        private var dismissOnBackPressed: Boolean? = null
        private var dismissOnTouchOutside: Boolean? = null
        private var shadowBgColor: Int? = null

        /** Whether the back key dismisses the popup. */
        fun Ὴ(value: Boolean) = apply { dismissOnBackPressed = value }

        /** Whether a tap outside the popup dismisses it. */
        fun ಽ(value: Boolean) = apply { dismissOnTouchOutside = value }

        /** The shade behind the popup (ARGB). */
        fun ᲅ(color: Int) = apply { shadowBgColor = color }

        /** Applies the options to [popupView] itself and returns it. */
        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.apply {
            this@Builder.dismissOnBackPressed?.let { dismissOnBackPressed = it }
            this@Builder.dismissOnTouchOutside?.let { dismissOnTouchOutside = it }
            this@Builder.shadowBgColor?.let { shadowBgColor = it }
        }

        fun asConfirm(
            title: CharSequence,
            content: CharSequence,
            cancelBtnText: CharSequence,
            confirmBtnText: CharSequence,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean,
            bindLayoutId: Int,
        ): ConfirmPopupView = ConfirmPopupView(
            context, bindLayoutId, title, content, cancelBtnText, confirmBtnText,
            confirmListener, cancelListener, isHideCancel,
        ).also { asCustom(it) }
    }
}
