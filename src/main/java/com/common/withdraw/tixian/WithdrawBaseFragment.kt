/*
 * Base for withdraw-flow fragments: its empty initView means subclasses override it only when they
 * have views to set up.
 */
package com.common.withdraw.tixian

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** A page of the withdraw flow. */
abstract class WithdrawBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
    override fun initView(savedInstanceState: Bundle?) {}
}
