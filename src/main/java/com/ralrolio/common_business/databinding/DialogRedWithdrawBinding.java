package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    public static DialogRedWithdrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.dialog_red_withdraw, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static DialogRedWithdrawBinding bind(View root) {
        return new DialogRedWithdrawBinding(root);
    }
}
