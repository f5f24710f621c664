package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface

/** The page's bridge (`window.android`): hands each message the page posts to the listener. */
class JsInterface(activity: Activity) {
    private var listener: ((String?) -> Unit)? = null

    fun setOnMessageListener(listener: (String?) -> Unit) {
        this.listener = listener
    }

    @JavascriptInterface
    fun postMessage(msg: String?) {
        listener?.invoke(msg)
    }
}
