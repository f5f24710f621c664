/*
 * Both methods show the message as a short toast through ToastUtils.
 */
package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

object ToastHelper {
    fun show(msg: String) = ToastUtils.showShort(msg)
    fun showTextToast(msg: String) = ToastUtils.showShort(msg)
}
