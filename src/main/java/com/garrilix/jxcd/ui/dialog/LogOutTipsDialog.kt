/*
 * Account-cancellation warning popup whose show() returns a new XPopup confirm popup with a custom
 * layout, as in LogOutSuccessDialog, but with a fixed warning text and the cancel button kept.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.common.setting.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        // False for isHideCancel keeps the cancel button, whose listener is null, and unlike
        // LogOutSuccessDialog the builder gets no extra settings.
        return XPopup.Builder(context).asConfirm(
            "注销账号",
            "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
            "",
            "",
            {
                // Confirm runs ℏ() first, then confirmCallback.
                ℏ()
                confirmCallback.invoke()
            },
            null,
            false,
            R.layout.dialog_log_out_tips,
        ).show()
    }
}
