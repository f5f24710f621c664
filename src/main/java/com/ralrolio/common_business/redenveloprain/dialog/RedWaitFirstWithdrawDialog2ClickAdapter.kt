package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedWaitFirstWithdrawDialog2ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Args order is target, View, JoinPoint; any other order throws ClassCastException.
        `RedWaitFirstWithdrawDialog$2`.onClick(args[0] as `RedWaitFirstWithdrawDialog$2`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
