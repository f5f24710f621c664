/*
 * Shows a full-screen WebView with JavaScript on, keeping page loads inside it through a plain
 * WebViewClient.
 */
package com.garrilix.walk.home.activity

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The report page: `url` with the wallpaper's `id` as a query parameter. */
class WebReportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // A missing url extra becomes an empty string; the id is added to any query the url
        // already has, encoded by Uri.Builder.
        webView.loadUrl(
            Uri.parse(intent.getStringExtra("url").orEmpty()).buildUpon()
                .appendQueryParameter("id", intent.getStringExtra("id")).build().toString()
        )
    }
}
