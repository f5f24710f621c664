// Stand-in for an obfuscated AndroidUtilCode helper (not served): sets up the web page's window.
package com.blankj.utilcode.util

import android.view.Window
import android.view.WindowManager

object u1dad {
    /** The page shrinks above the soft keyboard, so a page's input fields stay in sight. */
    @JvmStatic
    fun ᐯ(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
