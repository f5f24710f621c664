/*
 * Holds the charge analysis page's back button and info text, finding both once by id. inflate
 * inflates the layout unattached and adds it to the parent only when attach is true. bind wraps a
 * root that is already inflated.
 */
package com.garrilix.hycd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrilix.hycd.R;

public class FragmentChargeAnalysisBinding extends ViewDataBinding {
    public final View ivBack;
    public final TextView tvInfo;

    private FragmentChargeAnalysisBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        tvInfo = root.findViewById(R.id.tv_info);
    }

    public static FragmentChargeAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_charge_analysis, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static FragmentChargeAnalysisBinding bind(View root) {
        return new FragmentChargeAnalysisBinding(root);
    }
}
