/*
 * A centred popup tells the user a withdrawal succeeded, filling the shared lottery dialog layout
 * with a title, the amount and the channel. Once it closes by any means, it hands control back
 * through the callback.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R

/** [withdrawMoney] yuan was paid, to Alipay when [withdrawType] is 2, else WeChat; the callback runs when it closes. */
@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    activity: Activity,
    private val withdrawMoney: String,
    private val withdrawType: Int,
    private val callback: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tv_dialog_title).text = "提现成功"
        // For withdrawMoney "0.3" and withdrawType 2 the text reads "+0.3元", a line break, then
        // "已到账支付宝"; any other type ends in "微信".
        contentView.findViewById<TextView>(R.id.tv_dialog_text).text =
            "+${withdrawMoney}元\n已到账" + if (withdrawType == 2) "支付宝" else "微信"
        contentView.findViewById<TextView>(R.id.tv_dialog_ok).apply {
            text = "继续抽奖"
            setOnClickListener { dismiss() }
        }
    }

    /**
     * Runs on every dismissal, so the callback fires whether the button or any other route closed
     * the popup.
     */
    override fun onDismiss() {
        callback()
    }

    companion object {
        fun show(activity: Activity, withdrawMoney: String, a: Int, b: Int, withdrawType: Int, callback: () -> Unit) {
            NewTwoWithdrawSuccessDialog(activity, withdrawMoney, withdrawType, callback).show()
        }
    }
}
