/*
 * Binds the reward top bar by looking up its views in a given root; with no inflate here, it wraps
 * a bar that a containing layout already holds.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** layout_reward_top_bar: the balance and the level. */
public class LayoutRewardTopBarBinding extends ViewDataBinding {
    public final View flStatusBar;
    public final TextView tvMoney;
    public final TextView tvLevel;
    public final ProgressBar progressBar;
    public final View gpExp;
    /** Where the balance and the level are shown */
    public final View anchorView1;
    /**
     * The same object as progressBar, as anchorView1 is tvMoney; neither needs a lookup of its
     * own.
     */
    public final View anchorView2;

    private LayoutRewardTopBarBinding(View root) {
        super(root);
        flStatusBar = root.findViewById(R.id.fl_status_bar);
        tvMoney = root.findViewById(R.id.tv_money);
        tvLevel = root.findViewById(R.id.tv_level);
        progressBar = root.findViewById(R.id.progress_bar);
        gpExp = root.findViewById(R.id.gp_exp);
        anchorView1 = tvMoney;
        anchorView2 = progressBar;
    }

    public static LayoutRewardTopBarBinding bind(View view) {
        return new LayoutRewardTopBarBinding(view);
    }
}
