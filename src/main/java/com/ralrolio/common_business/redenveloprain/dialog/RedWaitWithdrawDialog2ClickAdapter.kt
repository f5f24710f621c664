package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedWaitWithdrawDialog2ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // Reads the stored args; the array handed to run is shadowed and ignored.
        val args = this.args
        `RedWaitWithdrawDialog$2`.onClick(args[0] as `RedWaitWithdrawDialog$2`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
