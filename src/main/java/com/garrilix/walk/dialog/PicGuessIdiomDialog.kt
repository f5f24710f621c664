/*
 * Fills a centred popup's title and text and sets up two buttons through one helper. Each button
 * hides when its text is null, and tapping it dismisses the popup and then runs its action.
 */
package com.garrilix.walk.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** The idiom game's popups: a title, a text, a button and, when [close] is given, a second one. */
open class PicGuessIdiomDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val ok: String,
    private val close: String?,
    private val onOk: () -> Unit,
    private val onClose: () -> Unit = {},
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_pic_guess_idiom

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tv_idiom_title).text = title
        contentView.findViewById<TextView>(R.id.tv_idiom_content).text = content
        button(R.id.tv_idiom_ok, ok, onOk)
        // With close null this button is hidden, so onClose, empty by default, cannot be reached
        // through it.
        button(R.id.tv_idiom_close, close, onClose)
    }

    private fun button(id: Int, text: String?, action: () -> Unit) {
        val view = contentView.findViewById<TextView>(id)
        view.text = text
        view.visibility = if (text == null) View.GONE else View.VISIBLE
        view.setOnClickListener {
            dismiss()
            action()
        }
    }
}
