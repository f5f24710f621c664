package com.garrilix.common.bean

import java.io.Serializable

class WallpaperListModel {
    class Result {
        /** One wallpaper: its id and picture URL, and how the detail page shows it. */
        class MyList(val id: String, val img: String) : Serializable {
            var isDownload: Boolean = false
            var isShowAllScreen: Boolean = false
        }
    }
}
