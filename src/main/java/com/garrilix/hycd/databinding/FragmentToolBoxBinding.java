/*
 * Holds the tool box page's two entries, charge status and charge analysis, and routes their
 * clicks to the page's actions. inflate inflates the layout unattached and adds it to the parent
 * only when attach is true.
 */
package com.garrilix.hycd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garrilix.hycd.R;
import com.garrilix.hycd.ui.fragment.ToolBoxFragment;

public class FragmentToolBoxBinding extends ViewDataBinding {
    public final View tvChargeStatus;
    public final View tvChargeAnalysis;

    private FragmentToolBoxBinding(View root) {
        super(root);
        tvChargeStatus = root.findViewById(R.id.tv_charge_status);
        tvChargeAnalysis = root.findViewById(R.id.tv_charge_analysis);
    }

    public static FragmentToolBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_tool_box, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static FragmentToolBoxBinding bind(View root) {
        return new FragmentToolBoxBinding(root);
    }

    /**
     * Each call replaces both listeners, so only the most recent handler receives clicks.
     */
    public void setClick(ToolBoxFragment.ToolBoxActions click) {
        tvChargeStatus.setOnClickListener(v -> click.openChargeStatus());
        tvChargeAnalysis.setOnClickListener(v -> click.openChargeAnalysis());
    }
}
