/*
 * Close button handler: resets the view model's video type, then finishes the host activity if one
 * is attached.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.view.View
import unnamed.SingleClick

// 关闭按钮点击监听器
internal class ClosePageListener(private val fragment: NineLotteryFragment) : View.OnClickListener {

    @SingleClick
    override fun onClick(view: View) {
        fragment.mViewModel.resetVideoType()
        fragment.activity?.finish()
    }

}
