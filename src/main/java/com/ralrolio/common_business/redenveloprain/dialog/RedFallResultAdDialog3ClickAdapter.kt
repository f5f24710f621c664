package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedFallResultAdDialog3ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Args order is target, View, JoinPoint; any other order throws ClassCastException.
        `RedFallResultAdDialog$3`.onClick(args[0] as `RedFallResultAdDialog$3`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
