/*
 * A WebView with JavaScript on that forwards page loading, progress, title and error callbacks to
 * one WebLoadingListener. It answers the page's file inputs through a system chooser and keeps
 * each file request pending until onFileChooserResult delivers the pick.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/** A WebView that reports its loading to a WebLoadingListener and lets the page pick a file. */
class ToolWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /**
     * Null until setWebLoadingListener runs, so callbacks before then are dropped; a later call
     * replaces the listener.
     */
    private var listener: WebLoadingListener? = null
    /**
     * The page's pending file request; it is non-null only between onShowFileChooser and
     * onFileChooserResult.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                listener?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                listener?.onReceivedError(view, request, error)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                listener?.onReceivedTitle(view, title)
            }

            // The activity's onActivityResult answers through onFileChooserResult.
            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                fileCallback = callback
                // The view must be created with an Activity context, since the chooser is started
                // through it with request code 1, which the activity's result handling has to
                // match.
                val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                (context as Activity).startActivityForResult(Intent.createChooser(pick, null), 1)
                // Returning true tells the WebView the request is taken and its callback will be
                // answered later.
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener) {
        this.listener = listener
    }

    fun onFileChooserResult(results: Array<Uri>?) {
        fileCallback?.onReceiveValue(results)
        // Cleared so that a second result cannot reach a callback that was already answered; a
        // null result, as on a cancelled pick, is passed on unchanged.
        fileCallback = null
    }
}
