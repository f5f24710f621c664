/*
 * Account-cancellation success popup whose show() builds and returns a separate XPopup confirm
 * popup with a custom layout, instead of displaying this view.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // Ὴ(false) and ಽ(false) are applied to the builder before asConfirm. The title is fixed,
        // the content and button texts are empty, and true is XPopup's isHideCancel, which leaves
        // only the confirm button.
        return XPopup.Builder(context).apply {
            Ὴ(false)
            ಽ(false)

        }.asConfirm("注销成功", "", "", "", {
            // On confirm, ℏ() runs before confirmCallback; no cancel listener is passed.
            ℏ()
            confirmCallback.invoke()
        }, null, true, R.layout.dialog_log_out_success).show()
    }
}
