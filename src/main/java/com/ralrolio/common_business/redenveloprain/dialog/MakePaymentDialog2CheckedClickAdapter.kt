/*
 * Lets AspectJ around advice proceed into `MakePaymentDialog$2`.onCheckedClick: run ignores its
 * argument, casts state slots 0–2 to listener, View and JoinPoint, returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class MakePaymentDialog2CheckedClickAdapter(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        `MakePaymentDialog$2`.onCheckedClick(state[0] as `MakePaymentDialog$2`, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
