package com.garrilix.mvvm.base

import java.lang.reflect.ParameterizedType

/** The class given for a type parameter bounded by [bound], found up the superclass chain of [type]. */
internal fun <T> typeArgument(type: Class<*>, bound: Class<T>): Class<out T> {
    var current: Class<*>? = type
    while (current != null) {
        (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) {
                @Suppress("UNCHECKED_CAST")
                return it as Class<out T>
            }
        }
        current = current.superclass
    }
    error("${type.name} names no ${bound.simpleName}")
}
