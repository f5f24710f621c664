package com.garrilix.common.app

import android.content.Context
import java.lang.ref.WeakReference

/** Keeps the context that the EU cookie consent notice is shown in. */
object EuCookieManager {
    private var context: WeakReference<Context>? = null

    @JvmStatic
    fun getInstance() = this

    fun currentContext(context: Context?) {
        this.context = context?.let { WeakReference(it) }
    }
}
