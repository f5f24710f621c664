package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedFallResultAdDialog1ClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        // Reads the stored args; the array handed to run is shadowed and ignored.
        val args = this.args
        `RedFallResultAdDialog$1`.onClick(args[0] as `RedFallResultAdDialog$1`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
