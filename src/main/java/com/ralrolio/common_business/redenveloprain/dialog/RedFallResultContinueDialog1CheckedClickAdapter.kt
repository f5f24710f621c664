package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint

import unnamed.AspectClosure

class RedFallResultContinueDialog1CheckedClickAdapter(args: Array<Any?>) : AspectClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val args = this.args
        // Index 0 must be the target, 1 the View, 2 the JoinPoint, else casting fails.
        `RedFallResultContinueDialog$1`.onCheckedClick(args[0] as `RedFallResultContinueDialog$1`, args[1] as View, args[2] as JoinPoint)
        return null
    }
}
