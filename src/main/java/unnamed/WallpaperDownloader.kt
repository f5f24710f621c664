/*
 * Downloads an image on a worker thread, stores it as a new MediaStore image, then reports the
 * outcome on the main thread. setUrl, and setCallback if a result is wanted, must be called before
 * start, because start reads both.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.net.URL
import java.net.URLConnection
import kotlin.concurrent.thread

/** Saves the picture at a URL into the gallery (MediaStore) on a background thread. */
class WallpaperDownloader(private val context: Context) {
    private var url = ""
    private var callback: DownloadCallback? = null

    fun setUrl(url: String) {
        this.url = url
    }

    fun setCallback(cb: DownloadCallback) {
        callback = cb
    }

    /** Calls back on the main thread when done. */
    fun start() {
        thread {
            // Any exception while downloading, inserting or writing turns the result into a
            // failure.
            val ok = runCatching {
                URL(url).openStream().use { input ->
                    val name = url.substringAfterLast('/')
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, name)
                        // The MIME type is guessed from that name and defaults to image/jpeg.
                        put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(name) ?: "image/jpeg")
                    }
                    val resolver = context.contentResolver
                    // A null insert result throws here and so ends in onError.
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    resolver.openOutputStream(uri)!!.use { input.copyTo(it) }
                }
            }.isSuccess
            // With no callback set, the outcome is not reported.
            Handler(Looper.getMainLooper()).post { if (ok) callback?.onSuccess() else callback?.onError() }
        }
    }
}
