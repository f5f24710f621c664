/*
 * Shows a full-width notice that a withdrawal cannot go ahead, choosing one of two fixed messages
 * by tipType. It dims the window behind it in onCreate. Both of its buttons dismiss the popup and
 * report 0, so the caller cannot tell them apart.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.App
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val tipType:Int,
    private val clickCallback: (click: Int) -> Unit
) : CenterPopupView(activity) {


    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_tip
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(App.context)



    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.run {
            val lp: WindowManager.LayoutParams? = window?.attributes

            // A dimAmount of 0.7 takes effect with FLAG_DIM_BEHIND below. lp!! throws if the
            // dialog has no window.
            lp!!.dimAmount = 0.7f
            dialog?.window?.attributes = lp //设置窗口管理属性
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val binding = DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)


        if (binding != null) {

            // tipType 0 shows the insufficient-balance text; any other value shows the text saying
            // today's withdrawal attempts are used up.
            binding.titleTv.text = if (tipType==0)"账户红包余额不足" else "可提现次数不足"
            binding.contentTv.text = if (tipType==0)"赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"

            binding.closeButton.setOnClickListener {
                dismiss()
                clickCallback.invoke(0)
            }

            binding.confirmButton.setOnClickListener {
                dismiss()
                clickCallback.invoke(0)
            }

        }


    }

    override fun onShow() {
        super.onShow()
        val lp  = popupContentView.layoutParams
        // The content view is screen height plus 100 pixels tall, so it extends past the visible
        // screen.
        lp.height = ScreenUtils.getScreenHeight(App.context) + 100
        popupContentView.layoutParams = lp
    }



}
