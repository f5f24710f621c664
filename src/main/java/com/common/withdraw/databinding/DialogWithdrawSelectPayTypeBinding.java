/*
 * Finds the views of the pay-type choice dialog in an already inflated root. These are a minimum
 * amount text, close and confirm buttons, and for each of the two payment options a row and its
 * check mark. No text or listener is set here; the binding's users wire them.
 */
package com.common.withdraw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
    public final TextView minMoneyText;
    public final View closeButton;
    public final View wechatCheck;
    public final View alipayCheck;
    public final View alipayLayout;
    public final View wechatLayout;
    public final View confirmButton;

    /**
     * Each lookup runs only once, here; an id that is missing from the layout leaves its field
     * null.
     */
    private DialogWithdrawSelectPayTypeBinding(View root) {
        super(root);
        minMoneyText = root.findViewById(R.id.min_money_text);
        closeButton = root.findViewById(R.id.close_button);
        wechatCheck = root.findViewById(R.id.wechat_check);
        alipayCheck = root.findViewById(R.id.alipay_check);
        alipayLayout = root.findViewById(R.id.alipay_layout);
        wechatLayout = root.findViewById(R.id.wechat_layout);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static DialogWithdrawSelectPayTypeBinding bind(View root) {
        return new DialogWithdrawSelectPayTypeBinding(root);
    }
}
