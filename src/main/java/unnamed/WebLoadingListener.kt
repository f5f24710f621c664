/*
 * Callbacks a page gets while a web view loads: progress, title, HTTP and load errors, and the
 * start and end of each page.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** What a web page reports while it loads. */
interface WebLoadingListener {
    /**
     * newProgress runs from 0 to 100, as WebChromeClient reports it.
     */
    fun onProgressChanged(webView: WebView, newProgress: Int)
    fun onReceivedTitle(view: WebView?, title: String?)
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)
}
