/*
 * Binds the wallpaper detail layout: the constructor finds three views by id, and inflate passes
 * the inflated root to bind, which wraps it. The view model and click proxy given to setVm and
 * setClick are only stored for their getters; nothing in this class attaches them to a view.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;
import com.hjq.bar.TitleBar;

public class FragmentWallpaperDetailBinding extends ViewDataBinding {
    public final View flTranslucent;
    public final TitleBar titleBar;
    /**
     * Typed as ViewGroup, so the view with this id must be one, or the constructor throws
     * ClassCastException.
     */
    public final ViewGroup rvContainer;
    private WallpaperDetailViewModel vm;
    private WallpaperDetailFragment.ClickProxy click;

    private FragmentWallpaperDetailBinding(View root) {
        super(root);
        flTranslucent = root.findViewById(R.id.flTranslucent);
        titleBar = root.findViewById(R.id.titleBar);
        rvContainer = root.findViewById(R.id.rvContainer);
    }

    public static FragmentWallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.fragment_wallpaper_detail, parent, attach));
    }

    public static FragmentWallpaperDetailBinding bind(View view) {
        return new FragmentWallpaperDetailBinding(view);
    }

    public WallpaperDetailViewModel getVm() {
        return vm;
    }

    public void setVm(WallpaperDetailViewModel vm) {
        this.vm = vm;
    }

    public WallpaperDetailFragment.ClickProxy getClick() {
        return click;
    }

    public void setClick(WallpaperDetailFragment.ClickProxy click) {
        this.click = click;
    }
}
