/*
 * Shows messages as short toasts through the library's appContext; showTip, showWarning and
 * showToast all behave exactly like showShort.
 */
package com.garrilix.common.utils

import android.widget.Toast
import me.hgj.jetpackmvvm.base.appContext

object ToastUtils {
    fun showShort(msg: String) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun showTip(msg: String) = showShort(msg)
    fun showWarning(msg: String) = showShort(msg)
    fun showToast(msg: String) = showShort(msg)
}
