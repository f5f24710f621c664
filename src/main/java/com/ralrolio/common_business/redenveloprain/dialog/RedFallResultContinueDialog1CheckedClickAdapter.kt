/*
 * Lets AspectJ around advice proceed into `RedFallResultContinueDialog$1`.onCheckedClick: run
 * ignores its argument, casts state slots 0–2 to listener, View and JoinPoint, then returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultContinueDialog1CheckedClickAdapter(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        `RedFallResultContinueDialog$1`.onCheckedClick(state[0] as `RedFallResultContinueDialog$1`, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
