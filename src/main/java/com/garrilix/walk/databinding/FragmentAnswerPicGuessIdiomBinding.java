/*
 * Binds the picture idiom page: the constructor finds every view and routes four buttons to a
 * click handler, setViewModel pairs the view model's LiveData with setters that write into those
 * views, and setClick sets the handler. Listeners read the handler only when tapped, so setClick
 * may come before or after setViewModel, and taps before it do nothing.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment;
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel;

/** fragment_answer_pic_guess_idiom: shows viewModel's state and sends the buttons to click. */
public class FragmentAnswerPicGuessIdiomBinding extends ViewDataBinding {
    /**
     * Wraps the included top bar's root in its own binding, so the bar's views are reached through
     * this field.
     */
    public final LayoutRewardTopBarBinding includeRewardTopBar;
    public final View flTranslucent;
    public final TextView tvClose;
    public final TextView tvProgress;
    public final TextView tvWithdrawal;
    public final ProgressBar pbProgress;
    public final TextView tvRemain;
    public final ImageView ivTopic;
    public final RecyclerView rvIdiom;
    public final RecyclerView rvAnswer;
    public final TextView tvTip;
    public final View tvTipVideo;
    public final TextView tvRemove;
    public final View tvRemoveVideo;
    public final View redPaper;
    /**
     * red_paper_1 to red_paper_4 in that order; index 0 takes redPaper1Enabled.
     */
    public final View[] redPapers;
    public final TextView tvRefill;
    public final TextView tvRedNum;
    /**
     * Kept for getViewModel only; the observers set up in setViewModel do not read it.
     */
    private AnswerPicGuessIdiomViewModel viewModel;
    private AnswerPicGuessIdiomFragment.ClickHandler click;

    private FragmentAnswerPicGuessIdiomBinding(View root) {
        super(root);
        includeRewardTopBar = LayoutRewardTopBarBinding.bind(root.findViewById(R.id.include_reward_top_bar));
        flTranslucent = root.findViewById(R.id.fl_translucent);
        tvClose = root.findViewById(R.id.tv_close);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvWithdrawal = root.findViewById(R.id.tv_withdrawal);
        pbProgress = root.findViewById(R.id.pb_progress);
        tvRemain = root.findViewById(R.id.tv_remain);
        ivTopic = root.findViewById(R.id.iv_topic);
        rvIdiom = root.findViewById(R.id.rv_idiom);
        rvAnswer = root.findViewById(R.id.rv_answer);
        tvTip = root.findViewById(R.id.tv_tip);
        tvTipVideo = root.findViewById(R.id.tv_tip_video);
        tvRemove = root.findViewById(R.id.tv_remove);
        tvRemoveVideo = root.findViewById(R.id.tv_remove_video);
        redPaper = root.findViewById(R.id.red_paper);
        redPapers = new View[]{root.findViewById(R.id.red_paper_1), root.findViewById(R.id.red_paper_2),
                root.findViewById(R.id.red_paper_3), root.findViewById(R.id.red_paper_4)};
        tvRefill = root.findViewById(R.id.tv_refill);
        tvRedNum = root.findViewById(R.id.tv_red_num);
        // Only these four views get listeners; the video marks, red papers and tvRemain take no
        // taps through this binding.
        tvClose.setOnClickListener(v -> { if (click != null) click.onCloseClick(); });
        tvRefill.setOnClickListener(v -> { if (click != null) click.onRefillRewardClick(); });
        tvRemove.setOnClickListener(v -> { if (click != null) click.onRemoveClick(); });
        tvTip.setOnClickListener(v -> { if (click != null) click.onTipClick(); });
    }

    /**
     * With attach true, LayoutInflater returns parent rather than the layout's root, so the
     * lookups then search the whole parent.
     */
    public static FragmentAnswerPicGuessIdiomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.fragment_answer_pic_guess_idiom, parent, attach));
    }

    public static FragmentAnswerPicGuessIdiomBinding bind(View view) {
        return new FragmentAnswerPicGuessIdiomBinding(view);
    }

    public AnswerPicGuessIdiomViewModel getViewModel() {
        return viewModel;
    }

    /**
     * vm must not be null, as its getters are called at once; each observe call names a key and
     * pairs one LiveData with the setter its values go to.
     */
    public void setViewModel(AnswerPicGuessIdiomViewModel vm) {
        viewModel = vm;
        // Each new topic value is loaded by Glide into ivTopic; Glide.with(view) follows the
        // lifecycle of the view's host.
        observe("topic", vm.getTopic(), url -> Glide.with(ivTopic).load(url).into(ivTopic));
        observe("progressText", vm.getProgressText(), tvProgress::setText);
        observe("progress", vm.getProgress(), pbProgress::setProgress);
        // The counts and amounts are formatted into string resources, each taking its value as the
        // single argument.
        observe("remainCount", vm.getRemainCount(), s -> tvRemain.setText(string(R.string.idiom_remain, s)));
        observe("withdrawal", vm.getWithdrawal(), s -> tvWithdrawal.setText(string(R.string.idiom_withdrawal, s)));
        observe("redNum", vm.getRedNum(), n -> tvRedNum.setText(string(R.string.idiom_red_num, n)));
        observe("tipCount", vm.getTipCount(), n -> tvTip.setText(string(R.string.idiom_tip, n)));
        observe("removeCount", vm.getRemoveCount(), n -> tvRemove.setText(string(R.string.idiom_remove, n)));
        // The video mark shows when a use needs a video
        observe("tipEnabled", vm.getTipEnabled(), b -> tvTipVideo.setVisibility(b ? View.VISIBLE : View.GONE));
        observe("removeEnabled", vm.getRemoveEnabled(), b -> tvRemoveVideo.setVisibility(b ? View.VISIBLE : View.GONE));
        // An enabled red paper is one still closed
        observe("redPaper1Enabled", vm.getRedPaper1Enabled(), redPapers[0]::setEnabled);
        observe("redPaper2Enabled", vm.getRedPaper2Enabled(), redPapers[1]::setEnabled);
        observe("redPaper3Enabled", vm.getRedPaper3Enabled(), redPapers[2]::setEnabled);
        observe("redPaper4Enabled", vm.getRedPaper4Enabled(), redPapers[3]::setEnabled);
    }

    public AnswerPicGuessIdiomFragment.ClickHandler getClick() {
        return click;
    }

    public void setClick(AnswerPicGuessIdiomFragment.ClickHandler click) {
        this.click = click;
    }

    /**
     * Formats the resource with one argument through the root view's resources, so the binding
     * needs no Context.
     */
    private String string(int id, Object arg) {
        return getRoot().getResources().getString(id, arg);
    }
}
