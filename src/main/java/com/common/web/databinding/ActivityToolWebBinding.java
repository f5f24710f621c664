/*
 * Holds the web page activity's views: a back button, the ToolWebView that shows pages and a
 * progress bar. Each is found by id once, when bind wraps a root the caller has already inflated.
 */
package com.common.web.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.common.web.R;
import com.garrilix.common.webview.ToolWebView;

public class ActivityToolWebBinding extends ViewDataBinding {
    public final View ivBack;
    public final ToolWebView webView;
    public final ProgressBar progressBar;

    private ActivityToolWebBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.iv_back);
        webView = root.findViewById(R.id.web_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static ActivityToolWebBinding bind(View root) {
        return new ActivityToolWebBinding(root);
    }
}
