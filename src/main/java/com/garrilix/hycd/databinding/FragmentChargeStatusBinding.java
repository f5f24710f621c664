/*
 * Holds the charge status page's back button, battery progress bar, and level and remaining-time
 * texts, all found once by id. inflate never lets the inflater attach the root. It adds the root
 * to the parent itself only when attach is true, then returns bind's result.
 */
package com.garrilix.hycd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrilix.hycd.R;

public class FragmentChargeStatusBinding extends ViewDataBinding {
    public final View ivBack;
    public final ProgressBar progressBattery;
    public final TextView tvBatteryLevel;
    public final TextView tvRemainingTime;

    private FragmentChargeStatusBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        progressBattery = root.findViewById(R.id.progress_battery);
        tvBatteryLevel = root.findViewById(R.id.tv_battery_level);
        tvRemainingTime = root.findViewById(R.id.tv_remaining_time);
    }

    public static FragmentChargeStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_charge_status, parent, false);
        // With attach true, the parent must be non-null, since the root is added to it here.
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static FragmentChargeStatusBinding bind(View root) {
        return new FragmentChargeStatusBinding(root);
    }
}
