/*
 * Shows a centered popup where the user picks a payout channel before withdrawing, then reports
 * the choice through the constructor callback. onCreate binds the layout, fills the minimum-amount
 * label from the app config and wires the buttons. The two check views update the shared payType
 * field and swap which channel layout is visible. Confirm and close both dismiss the popup before
 * invoking the callback, so the caller receives a single code per button press.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigManager

// Pay types passed to the callback: 0 = closed, 1 = WeChat, 2 = Alipay
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    money: Double,
    private val payTypeCallback: (payType: Int) -> Unit

) : CenterPopupView(activity) {

    /**
     * Current selection. It starts at 2 so the popup opens on the second channel, only the two
     * check listeners write it, and the confirm button reads it.
     */
    var payType = 2

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_select_pay_type

    override fun onDestroy() {
        super.onDestroy()

        Log.e("zhangsan", "onDestroy---")
    }

    override fun onDismiss() {
        super.onDismiss()

        Log.e("zhangsan", "onDismiss---")
    }

    fun setChecked(checked: Boolean) {
    }

    override fun onCreate() {
        super.onCreate()
        val dataBinding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(contentView)

        if (dataBinding != null) {
            // Falls back to 0.1 when the config string does not parse as a number. For example,
            // "abc" gives 0.1 while "0.3" gives 0.3.
            val wxSmallestMoney = AppConfigManager.mAppConfigBean.wx_smallest_money.toFloatOrNull() ?: 0.1f
            dataBinding.minMoneyText.text = "最低${wxSmallestMoney}元"

            dataBinding.closeButton.setOnClickListener {
                dismiss()
                payTypeCallback.invoke(0)
            }


            // After these assignments, wechatCheck is unselected, alipayCheck is selected and
            // alipayLayout is visible, which matches the initial payType of 2.
            dataBinding.wechatCheck.isSelected = true
            dataBinding.alipayCheck.isSelected = true

            dataBinding.wechatCheck.isSelected = false
            dataBinding.alipayLayout.visibility = VISIBLE


            // Each check listener sets both selection flags and both layout visibilities, so
            // exactly one channel appears chosen after any tap.
            dataBinding.wechatCheck.setOnClickListener {
                payType = 1
                dataBinding.wechatCheck.isSelected = true
                dataBinding.alipayCheck.isSelected = false
                dataBinding.wechatLayout.visibility = VISIBLE
                dataBinding.alipayLayout.visibility = GONE
            }

            dataBinding.alipayCheck.setOnClickListener {
                payType = 2
                dataBinding.wechatCheck.isSelected = false
                dataBinding.alipayCheck.isSelected = true
                dataBinding.wechatLayout.visibility = GONE
                dataBinding.alipayLayout.visibility = VISIBLE
            }



            dataBinding.confirmButton.setOnClickListener {
                // Any payType other than 2 is reported as 1, so this button only ever sends 1 or
                // 2.
                if (payType == 2) {
                    dismiss()
                    payTypeCallback.invoke(2)
                } else {
                    dismiss()
                    payTypeCallback.invoke(1)
                }

            }
        }
    }


}
