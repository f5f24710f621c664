/*
 * Loads each wallpaper's picture with Glide, labels its download control by whether it was
 * downloaded, and hides the download and report controls in full screen.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R

/** One wallpaper a page; in full screen only the picture shows. */
class WallpaperDetailAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_detail) {

    init {
        // Taps on these views go to the adapter's child click listener, which tells them apart by
        // view id.
        addChildClickViewIds(R.id.llDownload, R.id.ivWallpaperDetail, R.id.ivReport)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        Glide.with(holder.itemView).load(item.img).into(holder.getView<ImageView>(R.id.ivWallpaperDetail))
        // Read on each bind, so a changed isDownload shows only after the item is rebound.
        holder.setText(R.id.tvDownload, if (item.isDownload) R.string.wallpaper_downloaded else R.string.wallpaper_download)
        holder.setGone(R.id.llDownload, item.isShowAllScreen)
            .setGone(R.id.ivReport, item.isShowAllScreen)
    }
}
