/*
 * Exposes the withdraw tip dialog's title and content texts and its close and confirm buttons.
 * Each is found by id once, when bind wraps an already inflated root; no text or listener is set
 * here.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public class DialogWithdrawTipBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final TextView contentTv;
    public final View closeButton;
    public final View confirmButton;

    private DialogWithdrawTipBinding(View root) {
        super(root);
        titleTv = root.findViewById(R.id.title_tv);
        contentTv = root.findViewById(R.id.content_tv);
        closeButton = root.findViewById(R.id.close_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static DialogWithdrawTipBinding bind(View root) {
        return new DialogWithdrawTipBinding(root);
    }
}
