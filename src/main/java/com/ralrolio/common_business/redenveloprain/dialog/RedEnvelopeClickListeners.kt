/*
 * Click listeners for the red-envelope-rain dialogs pass each click through two closures. onClick
 * packs the listener, the view and a join point into an array and runs the closure made by the
 * class's checked-click adapter. In each subclass, the companion's onCheckedClick calls
 * checkedClick with that class's plain-click adapter, and its onClick calls the listener's body.
 * Subclasses differ only in the pair of adapters they name, so a new dialog listener needs its own
 * class and pair in this shape.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import com.garrilix.common.utils.ClickUtils
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory

/**
 * A click listener of the red-envelope-rain dialogs: a click runs its checked-click closure, which
 * runs the plain-click closure only when [ClickUtils] lets the click through; that one runs [body].
 */
abstract class RedEnvelopeClickListener(
    internal val body: (View) -> Unit,
    private val checkedClick: (Array<Any?>) -> AroundClosure,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The order is listener, view, join point, the same order checkedClick rebuilds; the join
        // point has no static part, has this listener as both its this and its target, and has the
        // view as its single argument.
        val args = arrayOf<Any?>(this, view, Factory.makeJP(null, this, this, view))
        // A fresh closure is made from the array on every click.
        checkedClick(args).run(args)
    }
}

/**
 * When canClick is false the plain-click closure is never made, so body does not run and the click
 * is dropped.
 */
internal fun checkedClick(click: (Array<Any?>) -> AroundClosure, self: RedEnvelopeClickListener, view: View, jp: JoinPoint) {
    val args = arrayOf<Any?>(self, view, jp)
    if (ClickUtils.canClick()) click(args).run(args)
}

/**
 * The checked-click adapter goes to the base class, and the plain-click adapter is used by
 * onCheckedClick below.
 */
class `MakePaymentDialog$1`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::MakePaymentDialog1CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `MakePaymentDialog$1`, view: View, jp: JoinPoint) = checkedClick(::MakePaymentDialog1ClickAdapter, self, view, jp)
        /**
         * Only this step reaches the dialog's own code, passing the clicked view to body.
         */
        @JvmStatic fun onClick(self: `MakePaymentDialog$1`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `MakePaymentDialog$2`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::MakePaymentDialog2CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `MakePaymentDialog$2`, view: View, jp: JoinPoint) = checkedClick(::MakePaymentDialog2ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `MakePaymentDialog$2`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedFallResultAdDialog$1`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedFallResultAdDialog1CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedFallResultAdDialog$1`, view: View, jp: JoinPoint) = checkedClick(::RedFallResultAdDialog1ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedFallResultAdDialog$1`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedFallResultAdDialog$3`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedFallResultAdDialog3CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedFallResultAdDialog$3`, view: View, jp: JoinPoint) = checkedClick(::RedFallResultAdDialog3ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedFallResultAdDialog$3`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedFallResultAdWithdrawDialog$1`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedFallResultAdWithdrawDialog1CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedFallResultAdWithdrawDialog$1`, view: View, jp: JoinPoint) = checkedClick(::RedFallResultAdWithdrawDialog1ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedFallResultAdWithdrawDialog$1`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedFallResultAdWithdrawDialog$2`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedFallResultAdWithdrawDialog2CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedFallResultAdWithdrawDialog$2`, view: View, jp: JoinPoint) = checkedClick(::RedFallResultAdWithdrawDialog2ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedFallResultAdWithdrawDialog$2`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedFallResultContinueDialog$1`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedFallResultContinueDialog1CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedFallResultContinueDialog$1`, view: View, jp: JoinPoint) = checkedClick(::RedFallResultContinueDialog1ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedFallResultContinueDialog$1`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedWaitFirstWithdrawDialog$2`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedWaitFirstWithdrawDialog2CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedWaitFirstWithdrawDialog$2`, view: View, jp: JoinPoint) = checkedClick(::RedWaitFirstWithdrawDialog2ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedWaitFirstWithdrawDialog$2`, view: View, jp: JoinPoint) = self.body(view)
    }
}

class `RedWaitWithdrawDialog$2`(body: (View) -> Unit) : RedEnvelopeClickListener(body, ::RedWaitWithdrawDialog2CheckedClickAdapter) {
    companion object {
        @JvmStatic fun onCheckedClick(self: `RedWaitWithdrawDialog$2`, view: View, jp: JoinPoint) = checkedClick(::RedWaitWithdrawDialog2ClickAdapter, self, view, jp)
        @JvmStatic fun onClick(self: `RedWaitWithdrawDialog$2`, view: View, jp: JoinPoint) = self.body(view)
    }
}
