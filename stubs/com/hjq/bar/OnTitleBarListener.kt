// Stand-in for com.hjq.bar's TitleBar listener (the TitleBar library is not served).
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar) {}
}
