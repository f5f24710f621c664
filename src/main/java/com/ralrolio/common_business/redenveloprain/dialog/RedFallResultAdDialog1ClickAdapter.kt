/*
 * Lets AspectJ around advice proceed into `RedFallResultAdDialog$1`.onClick: run ignores its
 * argument, casts state slots 0–2 to listener, View and JoinPoint, returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class RedFallResultAdDialog1ClickAdapter(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        `RedFallResultAdDialog$1`.onClick(state[0] as `RedFallResultAdDialog$1`, state[1] as View, state[2] as JoinPoint)
        return null
    }
}
