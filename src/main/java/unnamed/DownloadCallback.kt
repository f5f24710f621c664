/*
 * Reports how a download ended; WallpaperDownloader calls one of the two on the main thread.
 */
package unnamed

interface DownloadCallback {
    fun onSuccess()
    fun onError()
}
