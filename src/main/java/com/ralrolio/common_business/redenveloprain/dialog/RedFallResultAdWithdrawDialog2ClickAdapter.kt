package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedFallResultAdWithdrawDialog2ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Args must be the target, the clicked View, then the JoinPoint, or casting throws.
        `RedFallResultAdWithdrawDialog$2`.onClick(args[0] as `RedFallResultAdWithdrawDialog$2`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
