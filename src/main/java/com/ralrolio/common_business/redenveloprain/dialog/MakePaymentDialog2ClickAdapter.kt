package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class MakePaymentDialog2ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Index 0 must be the target, 1 the View, 2 the JoinPoint.
        `MakePaymentDialog$2`.onClick(args[0] as `MakePaymentDialog$2`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
