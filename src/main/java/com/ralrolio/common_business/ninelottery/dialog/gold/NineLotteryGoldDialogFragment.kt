/*
 * A dialog fragment shows the gold a draw won, in the same layout as the withdrawal popup. setData
 * must run before the view is built, because onCreateView reads its title and balance then;
 * onCreateView also starts a three-second timer. Whichever closes the dialog first, the timer or
 * the button, onDismiss cancels the timer and tells the listener whether the dialog closed itself.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralrolio.common_business.R

/** The gold a draw won; closes itself after a few seconds or by its button, and tells which. */
class NineLotteryGoldDialogFragment : DialogFragment() {
    private var balance: String? = null
    private var title = ""
    private var isAutoClose = false
    private var listener: ((NineLotteryGoldDialogFragment, Boolean) -> Unit)? = null
    private val timer = Handler(Looper.getMainLooper())
    /**
     * The flag is set before dismissing so onDismiss reports an automatic close;
     * dismissAllowingStateLoss lets this close run even after the host has saved its state.
     */
    private val autoClose = Runnable {
        isAutoClose = true
        dismissAllowingStateLoss()
    }

    fun setData(balance: String?, position: Int, flag: Boolean, title: String, did: String) {
        this.balance = balance
        this.title = title
    }

    /** [listener] gets this dialog and whether it closed itself. */
    fun onDismiss(listener: (NineLotteryGoldDialogFragment, Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_nine_lottery, container, false)
        view.findViewById<TextView>(R.id.tv_dialog_title).text = title
        // A null balance shows as "+null金币", since a Kotlin string template prints null as text.
        view.findViewById<TextView>(R.id.tv_dialog_text).text = "+${balance}金币"
        view.findViewById<TextView>(R.id.tv_dialog_ok).apply {
            text = "开心收下"
            setOnClickListener { dismiss() }
        }
        timer.postDelayed(autoClose, 3000L)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removing the pending close means a button close is not followed by a second, timed
        // dismissal.
        timer.removeCallbacks(autoClose)
        listener?.invoke(this, isAutoClose)
    }

    companion object {
        fun newInstance() = NineLotteryGoldDialogFragment()
    }
}
