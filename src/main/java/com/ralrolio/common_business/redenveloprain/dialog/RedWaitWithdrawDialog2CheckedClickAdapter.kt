/*
 * Lets AspectJ around advice proceed into `RedWaitWithdrawDialog$2`.onCheckedClick: run ignores
 * its argument, casts state slots 0–2 to listener, View and JoinPoint, returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedWaitWithdrawDialog2CheckedClickAdapter(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        `RedWaitWithdrawDialog$2`.onCheckedClick(state[0] as `RedWaitWithdrawDialog$2`, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
