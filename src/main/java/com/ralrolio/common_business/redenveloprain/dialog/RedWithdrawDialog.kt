/*
 * A centered XPopup dialog built from dialog_red_withdraw that shows the withdrawal channel icon
 * chosen by withdrawType and reports the user's choice through callback. Binding happens in
 * onCreate, which then wires the close icon and the confirm text; each of those click paths
 * invokes callback and then dismisses the dialog.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView

import unnamed.clickDebounce

/**
 * @Description 申请提现对话框
 */
@SuppressLint("ViewConstructor")
class RedWithdrawDialog(
    activity: Activity, private val withdrawType: Int, private val callback: Function1<Int, Unit>
) : CenterPopupView(activity) {

    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_red_withdraw

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binding stays null until here; if bind yields null the run block is skipped, so no icon
        // is set and no listeners are attached.
        binding = DataBindingUtil.bind(contentView)
        binding?.run {
            // withdrawType 2 shows the Alipay icon, anything else the WeChat icon
            tvWithdrawType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (withdrawType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx, 0, 0, 0
            )

            ivClose.setOnClickListener {
                onCloseClick(it)
            }

            // callback receives 1 when confirmed, 0 when closed
            ensureTv.clickDebounce(500L) {
                callback.invoke(1)
                dismiss()
            }
        }
    }

    /**
     * Close path reports 0 before dismissing, with no debounce, unlike the confirm text.
     */
    private fun onCloseClick(view: View) {
        callback.invoke(0)
        dismiss()
    }
}
