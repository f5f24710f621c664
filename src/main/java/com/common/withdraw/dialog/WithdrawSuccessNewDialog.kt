/*
 * Displays a full-width success popup after a withdrawal, showing the amount, a channel icon and
 * two caller-supplied texts, and reports which of two buttons was pressed. The companion show
 * builds each instance and fills the private fields before show() runs, so onCreate can read them.
 * The lateinit strings and callback throw if read before they are set. onCreate darkens the window
 * behind the popup, and onShow stretches the content view taller than the screen.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.App
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog protected constructor(activity: Activity) : CenterPopupView(activity) {
    private var amount = 0f
    /**
     * 2 selects the Alipay icon; any other value selects the WeChat icon.
     */
    private var payType = 0
    private lateinit var clickCallback: (click: Int) -> Unit
    private lateinit var moneyText: String
    private lateinit var tipText: String

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_success_new
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(App.context)



    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.run {
            val lp: WindowManager.LayoutParams? = window?.attributes

            // A dimAmount of 0.7 darkens the content behind the popup strongly once
            // FLAG_DIM_BEHIND is added. lp!! throws if the dialog has no window.
            lp!!.dimAmount = 0.7f
            dialog?.window?.attributes = lp //设置窗口管理属性
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

       val binding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)

        if (binding != null) {
            Log.e("zhangsan","moneyTv:"+binding.amountTv)


            // Float formatting gives, for example, "+5.0" for an amount of 5.
            binding.amountTv.text = "+$amount"
            binding.payIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx, 0, 0, 0)

            // tipText goes through Html.fromHtml, so any markup in it is rendered, and the <br>
            // places it on its own line under the fixed heading.
            binding.tipTv.text =   Html.fromHtml("收到一个新的提现任务<br>$tipText")
            binding.moneyText.text=moneyText

            // The primary button reports 0 and the secondary reports 1; each dismisses before
            // calling back.
            binding.primaryButton.setOnClickListener {
                dismiss()
                clickCallback.invoke(0)
            }

            binding.secondaryButton.setOnClickListener {
                dismiss()
                clickCallback.invoke(1)
            }




        }

    }

    override fun onShow() {
        super.onShow()
        val lp  = popupContentView.layoutParams
        // The height is the screen height plus 100 pixels, so the content view extends past the
        // visible screen.
        lp.height = ScreenUtils.getScreenHeight(App.context) + 100
        popupContentView.layoutParams = lp
    }

    companion object {
        /**
         * Sets every field before show() so that onCreate finds them initialised.
         */
        fun show(activity: Activity, amount: Float, payType: Int, moneyText: String, tipText: String, clickCallback: (click: Int) -> Unit) {
            WithdrawSuccessNewDialog(activity).also {
                it.amount = amount
                it.payType = payType
                it.moneyText = moneyText
                it.tipText = tipText
                it.clickCallback = clickCallback
            }.show()
        }
    }

}
