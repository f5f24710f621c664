/*
 * Toolbox screen whose layout binding gets a ToolBoxActions instance as its click handler; each
 * action opens one of two fragments through openFragment.
 */
package com.garrilix.hycd.ui.fragment

import android.os.Bundle

import com.garrilix.hycd.databinding.FragmentToolBoxBinding
import com.garrilix.mvvm.base.BaseDbFragment

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolBoxFragment : BaseDbFragment<BaseViewModel, FragmentToolBoxBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick(ToolBoxActions())
    }

    /**
     * Inner, so its methods can reach the enclosing fragment's openFragment.
     */
    inner class ToolBoxActions {
        fun openChargeStatus() {
            openFragment(ChargeStatusFragment())
        }
        fun openChargeAnalysis() {
            openFragment(ChargeAnalysisFragment())
        }
    }

}
