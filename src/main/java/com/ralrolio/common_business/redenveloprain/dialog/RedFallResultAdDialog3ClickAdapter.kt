/*
 * Lets AspectJ around advice proceed into `RedFallResultAdDialog$3`.onClick: run ignores its
 * argument, casts state slots 0–2 to listener, View and JoinPoint, returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdDialog3ClickAdapter(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        `RedFallResultAdDialog$3`.onClick(state[0] as `RedFallResultAdDialog$3`, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
