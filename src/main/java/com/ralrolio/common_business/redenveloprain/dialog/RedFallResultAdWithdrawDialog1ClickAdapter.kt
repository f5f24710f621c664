package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedFallResultAdWithdrawDialog1ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Always returns null after the call, since the handler yields no value.
        `RedFallResultAdWithdrawDialog$1`.onClick(args[0] as `RedFallResultAdWithdrawDialog$1`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
