package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class MakePaymentDialog1ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // Reads the stored array; the run parameter of the same name is ignored.
        val args = this.args
        `MakePaymentDialog$1`.onClick(args[0] as `MakePaymentDialog$1`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
