/*
 * Nests two dialog callbacks on the button's click so that each step runs only after the one
 * before it. The tips dialog's callback cancels the account and only then opens the success
 * dialog. That dialog's own callback finishes the host activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle

import com.common.setting.databinding.FragmentToolLogOutBinding
import com.garrilix.common.network.ApiService
import com.garrilix.common.network.cancelAccount
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseDbFragment

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The account's log-out page: asks, cancels the account with the server, then tells so and closes. */
class ToolLogOutFragment : BaseDbFragment<BaseViewModel, FragmentToolLogOutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.btnLogOut.setOnClickListener {
            LogOutTipsDialog(mActivity) {
                ApiService.cancelAccount()
                LogOutSuccessDialog(mActivity) { mActivity.finish() }.show()
            }.show()
        }
    }
}
