package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedFallResultAdWithdrawDialog2CheckedClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Always returns null after the call, since the handler yields no value.
        `RedFallResultAdWithdrawDialog$2`.onCheckedClick(args[0] as `RedFallResultAdWithdrawDialog$2`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
