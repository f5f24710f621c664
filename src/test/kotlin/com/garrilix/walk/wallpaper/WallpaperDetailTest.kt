package com.garrilix.walk.wallpaper

import android.Manifest.permission.*
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.*
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.*
import com.garrilix.common.bean.WallpaperListModel.Result.MyList
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.fragment.WallpaperDetailFragment
import com.garrilix.start.launchPage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(position: Int = 0): Pair<AppCompatActivity, RecyclerView> {
        val list = arrayListOf("w1", "w2", "w3").mapTo(ArrayList()) {
            // Each file holds the text picture <id>, so the saved bytes can be compared with their
            // source.
            MyList(it, "file://" + File(app.cacheDir, "$it.png").apply { writeText("picture $it") }.path)
        }
        val activity = launchPage(WallpaperDetailFragment.newInstance(position, "https://example.com/report", list)).get()
        idle()
        return activity to activity.findViewById<ViewGroup>(R.id.rvContainer).getChildAt(0) as RecyclerView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun page(rv: RecyclerView, position: Int, id: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)

    private fun click(rv: RecyclerView, position: Int, id: Int) = page(rv, position, id).performClick().also { idle() }

    @Test
    fun opensOnTheGivenWallpaperAndTappingItTogglesFullScreenForAllPages() {
        val (_, rv) = open(1)
        // The position passed to newInstance selects the starting item, so position 1 is the
        // second wallpaper.
        assertEquals(1, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(3, rv.adapter!!.itemCount)
        click(rv, 1, R.id.ivWallpaperDetail)
        // The full-screen flag is set on every item, not only the tapped one, and it hides the
        // download row.
        assertTrue((rv.adapter as WallpaperDetailAdapter).data.all { it.isShowAllScreen })
        assertEquals(View.GONE, page(rv, 1, R.id.llDownload).visibility)
        click(rv, 1, R.id.ivWallpaperDetail)
        assertEquals(View.VISIBLE, page(rv, 1, R.id.llDownload).visibility)
        rv.scrollToPosition(2).also { idle() }
        click(rv, 2, R.id.ivWallpaperDetail) // the page being viewed stays
        assertEquals(2, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun downloadSavesThePictureAndIsRemembered() {
        // Granting both storage permissions first lets the download go ahead without a permission
        // result.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val (activity, rv) = open()
        val saved = ByteArrayOutputStream()
        // Bytes written to the image URI ending in /1 are captured in saved.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        click(rv, 0, R.id.llDownload)
        val done = "下载成功，请到相册内查看"
        // Polls up to 200 times, sleeping 10 ms of real time and idling the looper each round,
        // about 2 s in all, until the success toast appears.
        repeat(200) { if (ShadowToast.getTextOfLatestToast() != done) Thread.sleep(10).also { idle() } }
        assertEquals(done, ShadowToast.getTextOfLatestToast())
        assertEquals("picture w1", saved.toString())
        // A second open() still shows the downloaded state, so that state outlives the first
        // activity.
        val (_, again) = open()
        assertEquals("已下载", (page(again, 0, R.id.tvDownload) as TextView).text)
        click(again, 0, R.id.llDownload)
        assertEquals("该图片已下载，请到相册内查看", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedPermissionStopsTheDownload() {
        val (activity, rv) = open()
        click(rv, 0, R.id.llDownload)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Denying both permissions by hand feeds the result straight into the activity, as the
        // framework would after the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        idle()
        assertEquals("下载图片需要读取多媒体文件才能正常使用！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportOpensThePageWithTheWallpaperId() {
        val (_, rv) = open(2)
        click(rv, 2, R.id.ivReport)
        val intent = shadowOf(app).nextStartedActivity
        val report = Robolectric.buildActivity(WebReportActivity::class.java, intent).setup().get()
        val web = report.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The report URL gets ?id= followed by the id of the wallpaper at position 2, which is w3.
        assertEquals("https://example.com/report?id=w3", shadowOf(web).lastLoadedUrl)
    }
}
