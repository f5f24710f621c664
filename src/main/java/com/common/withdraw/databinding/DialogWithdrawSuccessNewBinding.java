/*
 * Finds the views of the withdraw success dialog once, from a root the caller has already
 * inflated. These are text views for the amount, pay icon, tip and money, and two buttons. The
 * binding only exposes them; setting their text and clicks is left to its users.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
    public final TextView amountTv;
    public final TextView payIcon;
    public final TextView tipTv;
    public final TextView moneyText;
    public final View primaryButton;
    public final View secondaryButton;

    private DialogWithdrawSuccessNewBinding(View root) {
        super(root);
        amountTv = root.findViewById(R.id.amount_tv);
        payIcon = root.findViewById(R.id.pay_icon);
        tipTv = root.findViewById(R.id.tip_tv);
        moneyText = root.findViewById(R.id.money_text);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
    }

    public static DialogWithdrawSuccessNewBinding bind(View root) {
        return new DialogWithdrawSuccessNewBinding(root);
    }
}
