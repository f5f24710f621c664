package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class MakePaymentDialog1CheckedClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // The stored array shadows the run parameter, which this closure never reads.
        val args = this.args
        `MakePaymentDialog$1`.onCheckedClick(args[0] as `MakePaymentDialog$1`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
