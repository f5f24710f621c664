/*
 * Wraps an inflated lottery page root and finds its views by id in the constructor; bind is the
 * only way to create it, and nothing here sets listeners or values.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.widget.VerticalBannerView;

public class FragmentNineLotteryBinding extends ViewDataBinding {
    public final View flStatusBar;
    public final View titleBar;
    public final View tvContent;
    public final VerticalBannerView verticalBanner;
    /**
     * A GridView, filled through its adapter rather than by this binding.
     */
    public final GridView lvPrize;
    public final ImageView startIv;
    public final TextView tvLotteryBoxCount;
    public final TextView tvFreeTimes;
    public final View llAutoLottery;
    public final ImageView ivToggleAuto;
    /**
     * Typed as a ViewGroup, so views can be added to it at run time.
     */
    public final ViewGroup llBottomAd;
    public final View layoutEmpty;
    public final LottieAnimationView lottieAnimationView;

    /**
     * Each field takes its declared type, so a view of another type under its id throws
     * ClassCastException here, while an id missing from the layout leaves the field null.
     */
    private FragmentNineLotteryBinding(View root) {
        super(root);
        flStatusBar = root.findViewById(R.id.fl_status_bar);
        titleBar = root.findViewById(R.id.title_bar);
        tvContent = root.findViewById(R.id.tv_content);
        verticalBanner = root.findViewById(R.id.vertical_banner);
        lvPrize = root.findViewById(R.id.lv_prize);
        startIv = root.findViewById(R.id.start_iv);
        tvLotteryBoxCount = root.findViewById(R.id.tv_lottery_box_count);
        tvFreeTimes = root.findViewById(R.id.tv_free_times);
        llAutoLottery = root.findViewById(R.id.ll_auto_lottery);
        ivToggleAuto = root.findViewById(R.id.iv_toggle_auto);
        llBottomAd = root.findViewById(R.id.ll_bottom_ad);
        layoutEmpty = root.findViewById(R.id.layout_empty);
        lottieAnimationView = root.findViewById(R.id.lottie_animation_view);
    }

    public static FragmentNineLotteryBinding bind(View view) {
        return new FragmentNineLotteryBinding(view);
    }
}
