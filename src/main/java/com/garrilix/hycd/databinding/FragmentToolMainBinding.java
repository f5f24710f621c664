/*
 * Holds the battery home page's views and ties two inputs to them. setViewModel keeps the charging
 * text in step with the view model's charging value, and setClick routes the two tip entries to
 * the page's actions. inflate adds the root to the parent only when attach is true.
 */
package com.garrilix.hycd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrilix.hycd.R;
import com.garrilix.hycd.ui.fragment.ToolMainFragment;
import com.garrilix.hycd.viewmodel.ToolMainViewModel;
import com.garrilix.hycd.widget.BatteryView;

public class FragmentToolMainBinding extends ViewDataBinding {
    public final BatteryView batteryView;
    public final TextView tvCharging;
    public final TextView tvBatteryLevel;
    public final TextView tvRemainingTime;
    public final View tvTipsIndex;
    public final View tvTipsTwo;

    private FragmentToolMainBinding(View root) {
        super(root);
        batteryView = root.findViewById(R.id.battery_view);
        tvCharging = root.findViewById(R.id.tv_charging);
        tvBatteryLevel = root.findViewById(R.id.tv_battery_level);
        tvRemainingTime = root.findViewById(R.id.tv_remaining_time);
        tvTipsIndex = root.findViewById(R.id.tv_tips_index);
        tvTipsTwo = root.findViewById(R.id.tv_tips_two);
    }

    public static FragmentToolMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.fragment_tool_main, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    public static FragmentToolMainBinding bind(View root) {
        return new FragmentToolMainBinding(root);
    }

    public void setViewModel(ToolMainViewModel viewModel) {
        // Registered under the key "charging". A true value shows the charging string, while false
        // or null show the not-charging one, because Boolean.TRUE.equals also covers null.
        observe("charging", viewModel.getCharging(), charging ->
            tvCharging.setText(Boolean.TRUE.equals(charging) ? R.string.battery_charging : R.string.battery_not_charging));
    }

    public void setClick(ToolMainFragment.ToolMainActions click) {
        // Each call replaces both listeners, so only the most recent handler receives the clicks.
        tvTipsIndex.setOnClickListener(v -> click.openTipsIndex());
        tvTipsTwo.setOnClickListener(v -> click.openTipsTwo());
    }
}
