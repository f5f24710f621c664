// Stand-in for XPopup (not served): a popup is a full-window FrameLayout, shown inside an
// android.app.Dialog, with its implementation layout inflated once into popupContentView.
// Callbacks run in XPopup's order: onCreate (first show), onShow, then onDismiss and onDestroy;
// a dismissed popup can be shown again.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class BasePopupView(context: Context?) : FrameLayout(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    /** Options that XPopup.Builder applies. */
    internal var dismissOnBackPressed = true
    internal var dismissOnTouchOutside = true
    internal var shadowBgColor = Color.parseColor("#7F000000")

    /** Where the implementation layout sits: centred here, at the bottom in BottomPopupView. */
    protected open val contentGravity = Gravity.CENTER

    val popupContentView: FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val max = getMaxWidth()
            val spec = if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max)
                MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) else widthMeasureSpec
            super.onMeasure(spec, heightMeasureSpec)
        }
    }
    lateinit var popupImplView: View
        private set
    var dialog: Dialog? = null
        private set

    open fun getImplLayoutId(): Int = 0
    open fun getMaxWidth(): Int = 0

    open fun show(): BasePopupView {
        if (dialog?.isShowing == true) return this
        val created = dialog != null
        val window = dialog ?: Dialog(context).also { dialog = it }
        window.setCancelable(dismissOnBackPressed)
        window.setOnDismissListener { onDialogGone() }
        if (!created) {
            popupContentView.isClickable = true // a tap on the popup is not a tap outside
            addView(popupContentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, contentGravity))
            setOnClickListener { if (dismissOnTouchOutside) dismiss() }
            window.setContentView(this, ViewGroup.LayoutParams(MATCH, MATCH))
            window.window?.setLayout(MATCH, MATCH)
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)
                popupContentView.addView(popupImplView)
            }
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        window.window?.setBackgroundDrawable(ColorDrawable(shadowBgColor))
        window.show()
        registry.currentState = Lifecycle.State.RESUMED
        onShow()
        return this
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** XPopup's short name for dismiss. */
    fun ℏ() = dismiss()

    private fun onDialogGone() {
        if (registry.currentState != Lifecycle.State.RESUMED) return
        onDismiss()
        registry.currentState = Lifecycle.State.CREATED // kept for a later show(), as XPopup keeps its popups
        onDestroy()
    }

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}
    protected open fun onDestroy() {}

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
