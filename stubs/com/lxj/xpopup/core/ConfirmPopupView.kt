// Stand-in for XPopup (not served): the confirm popup of XPopup.Builder.asConfirm, filling the
// given layout's tv_title, tv_content, tv_cancel and tv_confirm.
package com.lxj.xpopup.core

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.R
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class ConfirmPopupView(
    context: Context,
    private val layoutId: Int,
    private val title: CharSequence,
    private val content: CharSequence,
    private val cancelText: CharSequence,
    private val confirmText: CharSequence,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean,
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = layoutId

    override fun onCreate() {
        super.onCreate()
        text(R.id.tv_title, title)
        text(R.id.tv_content, content)
        text(R.id.tv_confirm, confirmText).setOnClickListener {
            dismiss()
            confirmListener?.onConfirm()
        }
        val cancel = text(R.id.tv_cancel, cancelText)
        cancel.visibility = if (isHideCancel) View.GONE else View.VISIBLE
        cancel.setOnClickListener {
            dismiss()
            cancelListener?.onCancel()
        }
    }

    /** Sets a text unless it is empty, which keeps the layout's own. */
    private fun text(id: Int, value: CharSequence): TextView =
        contentView.findViewById<TextView>(id).also { if (value.isNotEmpty()) it.text = value }
}
