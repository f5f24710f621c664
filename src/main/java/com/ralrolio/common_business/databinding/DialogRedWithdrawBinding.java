/*
 * Wraps a given root and finds the withdraw dialog's type text, close view and confirm view by id;
 * bind only wraps, so the caller inflates the layout.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

public class DialogRedWithdrawBinding extends ViewDataBinding {
    public final TextView tvWithdrawType;
    public final View ivClose;
    public final View ensureTv;

    private DialogRedWithdrawBinding(View root) {
        super(root);
        tvWithdrawType = root.findViewById(R.id.tv_withdraw_type);
        ivClose = root.findViewById(R.id.iv_close);
        ensureTv = root.findViewById(R.id.ensure_tv);
    }

    public static DialogRedWithdrawBinding bind(View root) {
        return new DialogRedWithdrawBinding(root);
    }
}
