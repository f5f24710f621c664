/*
 * Shows a vertically paged list of wallpapers passed in through arguments, and lets the user
 * download one, toggle full-screen display for all of them, or report one. initView reads the
 * arguments, asks the view model to load data, builds the list and registers the permission
 * launcher. createObserver then refills the adapter whenever the view model's downloaded IDs or
 * full-screen flag change. A download click stores the chosen item's ID, image and position in
 * fields, which checkPermissionAndDownload and startDownload read later, so those fields must be
 * set before either runs.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.DownloadCallback
import unnamed.ImmersiveHelper
import unnamed.StatusBarUtils
import unnamed.WallpaperDownloader

class WallpaperDetailFragment : BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    companion object {
        private const val POSITION = "POSITION"
        private const val REPORT_URL = "REPORT_URL"
        private const val WALLPAPER_LIST = "WALLPAPER_LIST"
        private const val URL = "url"
        private const val ID = "id"
        /**
         * The list is stored as Serializable, so initView has to cast it back to the same
         * ArrayList type.
         */
        fun newInstance(
            position: Int,
            reportUrl: String,
            wallpaperList: ArrayList<WallpaperListModel.Result.MyList>
        ): WallpaperDetailFragment {
            val fragment = WallpaperDetailFragment()
            val bundle = Bundle()
            bundle.putInt(POSITION, position)
            bundle.putString(REPORT_URL, reportUrl)
            bundle.putSerializable(WALLPAPER_LIST, wallpaperList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var reportUrl: String = ""
    /**
     * Set from the clicked item before a download or report starts, and read later by the download
     * callback and the report intent.
     */
    private var currentWallpaperId: String = ""
    private var currentWallpaperImg: String = ""
    private var initialPosition: Int = 0
    /**
     * Adapter index of the item being downloaded; startDownload's success callback marks the item
     * at this index as downloaded.
     */
    private var clickedPosition: Int = 0
    /**
     * True from startDownload until onSuccess or onError runs; while it is set, further download
     * clicks only show a warning.
     */
    private var downloading: Boolean = false
    private var wallpaperList: ArrayList<WallpaperListModel.Result.MyList> = ArrayList()
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private val wallpaperAdapter by lazy { WallpaperDetailAdapter() }
    /**
     * Created in code and added to rvContainer by setupRecyclerView rather than inflated from the
     * layout.
     */
    private val rvWallpaper by lazy { RecyclerView(mActivity) }
    private val snapHelper by lazy { PagerSnapHelper() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()
        StatusBarUtils.setTransparent(mActivity)
        ImmersiveHelper.fitLayout(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        // With no arguments the defaults stay in place: position 0, an empty report URL and an
        // empty list.
        arguments?.run {
            initialPosition = getInt(POSITION, 0)
            reportUrl = getString(REPORT_URL, "")
            wallpaperList = getSerializable(WALLPAPER_LIST) as ArrayList<WallpaperListModel.Result.MyList>
        }
        mViewModel.loadData()
        setupRecyclerView()
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        // 动态权限申请
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                val grantedPermissions = it.filter { map -> map.value }
                val grantedKeys = grantedPermissions.mapNotNullTo(ArrayList()){entry->entry.key}
                // The download starts only when every requested permission came back granted. For
                // example, if READ is granted but WRITE is denied, only 1 of 2 keys passes and the
                // tip is shown instead.
                if (grantedKeys.size == it.size) {
                    startDownload()
                } else {
                    ToastUtils.showTip("下载图片需要读取多媒体文件才能正常使用！")
                }
            }

    }

    /**
     *  已下载列表与是否全屏显示 LiveData 值变化回调
     */
    override fun createObserver() {
        super.createObserver()
        // Marks each list entry whose id appears among the emitted IDs as downloaded by comparing
        // every pair. With 10 wallpapers and 3 IDs, that is 30 comparisons. Flags are only ever
        // set to true here, never cleared.
        mViewModel.downloadedLive().observe(viewLifecycleOwner) { downloadedIds ->
            wallpaperList.forEachIndexed { wallpaperIndex, _ ->
                downloadedIds.forEachIndexed { downloadIndex, _ ->
                    if (wallpaperList[wallpaperIndex].id == downloadedIds[downloadIndex]) {
                        wallpaperList[wallpaperIndex].isDownload = true
                    }
                }
            }
            refreshAdapter()
        }
        // The emitted value is unused; any change simply refreshes the adapter.
        mViewModel.showAllLive().observe(viewLifecycleOwner) { isShowAll ->
            refreshAdapter()
        }
    }

    /**
     * 初始化RecyclerView
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvWallpaper.setup(layoutManager, wallpaperAdapter, false)
        mDatabind.rvContainer.addView(rvWallpaper)
        // The snap helper makes each fling settle on a single item, so the list behaves like a
        // pager.
        snapHelper.attachToRecyclerView(rvWallpaper)
        wallpaperAdapter.setOnItemChildClickListener { _, itemView, position ->
            when (itemView.id) {
                R.id.llDownload -> {
                    // Already-downloaded items only get a warning; a new download is also refused
                    // while another one is running.
                    if (wallpaperAdapter.data[position].isDownload) {
                        ToastUtils.showWarning("该图片已下载，请到相册内查看")
                    } else {
                        if (downloading) {
                            ToastUtils.showWarning("下载中，请稍后")
                            return@setOnItemChildClickListener
                        }
                        currentWallpaperId = wallpaperAdapter.data[position].id
                        currentWallpaperImg = wallpaperAdapter.data[position].img
                        clickedPosition = position
                        checkPermissionAndDownload()
                    }
                }

                R.id.ivWallpaperDetail -> {
                    // The new state is the inverse of the tapped item's flag. It is pushed to the
                    // view model and applied to every item, so all pages share one display mode.
                    val isShowAllScreen = !wallpaperAdapter.data[position].isShowAllScreen
                    mViewModel.showAllState().value = isShowAllScreen
                    wallpaperAdapter.data.forEach { result ->
                        result.isShowAllScreen = isShowAllScreen
                    }
                    wallpaperAdapter.notifyDataSetChanged()
                }

                // Opens the report page, passing reportUrl and the item's id under the keys "url"
                // and "id".
                R.id.ivReport -> {
                    currentWallpaperId = wallpaperAdapter.data[position].id
                    val intent = Intent(activity, WebReportActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            URL to reportUrl,
                            ID to currentWallpaperId
                        )
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 检查权限并且下载
     */
    private fun checkPermissionAndDownload() {
        // 如果发现有权限不允许，直接申请
        if (!(ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            startDownload()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        ToastUtils.showToast("开始下载")
        // Set before the download begins, so a click arriving mid-download is rejected.
        downloading = true
        WallpaperDownloader(mActivity).run {
            setUrl(currentWallpaperImg)
            setCallback(object :
                DownloadCallback {
                override fun onSuccess() {
                    // Records the ID so the view model can report it as downloaded, then updates
                    // the item at clickedPosition and redraws the list.
                    mViewModel.recordDownload(currentWallpaperId)
                    wallpaperAdapter.data[clickedPosition].isDownload = true
                    wallpaperAdapter.notifyDataSetChanged()
                    downloading = false
                    ToastUtils.showToast("下载成功，请到相册内查看")
                }

                override fun onError() {
                    // Clearing the flag on failure as well lets the user retry.
                    downloading = false
                    ToastUtils.showToast("下载失败")
                }

            })
            start()
        }

    }

    /**
     * Replaces the adapter data with wallpaperList. Only the first fill jumps to the position the
     * screen opened on; later emissions keep the page being viewed.
     */
    private fun refreshAdapter() {
        val firstFill = wallpaperAdapter.data.isEmpty()
        // wallpaperList carries the isDownload flags set in createObserver, so each refresh shows
        // the latest download state.
        wallpaperAdapter.setList(wallpaperList)
        if (firstFill) rvWallpaper.scrollToPosition(initialPosition)
    }

    // 点击回调区域...
    inner class ClickProxy {

    }

}
