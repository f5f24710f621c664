/*
 * Holds the game task dialog's two tabs, refresh layout and task list, plus four variables its
 * owner sets. Only the tab type and the click handler touch views: setType marks the chosen tab
 * selected, and setClick routes each tab's clicks to the handler. The view model and the result
 * are only stored for callers to read back.
 */
package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.network.ApiResult;

public class DialogGameTaskBinding extends ViewDataBinding {
    public final TextView tvTabFirst;
    public final TextView tvTabSecond;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Starts at 0; the tabs' selected state changes only once setType runs.
     */
    private int type;
    private AnswerHomeViewModel vm;
    private GameTaskDialog.TabClickHandler click;
    private ApiResult<GameTaskBean.Result> result;

    private DialogGameTaskBinding(View root) {
        super(root);
        tvTabFirst = root.findViewById(R.id.tv_tab_first);
        tvTabSecond = root.findViewById(R.id.tv_tab_second);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static DialogGameTaskBinding bind(View root) {
        return new DialogGameTaskBinding(root);
    }

    /** The selected tab: 1 or 2. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Selection follows the value, so 2 deselects the first tab and selects the second; any
        // value other than 1 or 2 leaves both tabs unselected.
        tvTabFirst.setSelected(type == 1);
        tvTabSecond.setSelected(type == 2);
    }

    public AnswerHomeViewModel getVm() {
        return vm;
    }

    public void setVm(AnswerHomeViewModel vm) {
        this.vm = vm;
    }

    public GameTaskDialog.TabClickHandler getClick() {
        return click;
    }

    public void setClick(GameTaskDialog.TabClickHandler click) {
        this.click = click;
        // A null handler clears both listeners, so the tabs stop reacting to clicks at all.
        tvTabFirst.setOnClickListener(click == null ? null : v -> click.onFirstTabClick());
        tvTabSecond.setOnClickListener(click == null ? null : v -> click.onSecondTabClick());
    }

    public ApiResult<GameTaskBean.Result> getResult() {
        return result;
    }

    public void setResult(ApiResult<GameTaskBean.Result> result) {
        this.result = result;
    }
}
