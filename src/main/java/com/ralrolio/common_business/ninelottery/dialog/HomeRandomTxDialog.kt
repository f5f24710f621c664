/*
 * Shows a centred popup with a fixed title, the money amount and two buttons. Each button
 * dismisses the popup, then calls the callback with its code.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.ralrolio.common_business.R

/** The withdrawal a draw won: the callback gets 1 to withdraw [money], 0 to pass. */
@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(
    activity: Activity,
    private val money: String,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_nine_lottery

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tv_dialog_title).text = "恭喜抽中现金红包"
        // money is shown as given, followed by the currency character; nothing here formats it.
        contentView.findViewById<TextView>(R.id.tv_dialog_text).text = "${money}元"
        contentView.findViewById<TextView>(R.id.tv_dialog_ok).apply {
            text = "立即提现"
            setOnClickListener {
                dismiss()
                callback(1)
            }
        }
        contentView.findViewById<TextView>(R.id.tv_dialog_close).apply {
            // Made visible here, whatever the layout sets.
            visibility = VISIBLE
            // The callback runs only from these two buttons; leaving the popup another way calls
            // it with nothing.
            setOnClickListener {
                dismiss()
                callback(0)
            }
        }
    }

    companion object {
        fun show(activity: Activity, money: String, callback: (Int) -> Unit) {
            HomeRandomTxDialog(activity, money, callback).show()
        }
    }
}
