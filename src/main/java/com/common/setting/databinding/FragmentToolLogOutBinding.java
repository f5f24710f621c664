/*
 * Wraps the log-out page's button in a binding object. inflate always inflates without attaching,
 * then adds the root to the parent itself only when attach is true. bind wraps a view that is
 * already inflated.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

public class FragmentToolLogOutBinding extends ViewDataBinding {
    public final View btnLogOut;

    private FragmentToolLogOutBinding(View root) {
        super(root);
        btnLogOut = root.findViewById(R.id.btn_log_out);
    }

    public static FragmentToolLogOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_tool_log_out, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static FragmentToolLogOutBinding bind(View root) {
        return new FragmentToolLogOutBinding(root);
    }
}
