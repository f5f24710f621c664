/*
 * Shows one web page in a WebView whose address comes from the launching Intent, sends page
 * downloads to an external browser and passes messages from page script to native screens.
 * initView attaches the WebView listeners and the script bridge before loading the URL, while
 * onCreate hides the action bar and binds the back button. Script messages come through
 * JsInterface, are moved onto the UI thread and matched against fixed strings. finish also acts as
 * a back action: it steps back in page history unless the shared skipWebGoBack flag is set, and it
 * clears that flag on a real close. The WebView follows the activity's pause, resume and destroy.
 */
package com.common.web.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.blankj.utilcode.util.u1dad
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.common.web.R
import com.common.web.databinding.ActivityToolWebBinding
import com.game.home.utils.SettingUtil
import com.garrilix.common.app.appViewModel
import com.garrilix.common.webview.JsInterface
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.ActivityHelper
import unnamed.LogUtil
import unnamed.WebLoadingListener

class ToolWebActivity : BaseDbActivity<BaseViewModel, ActivityToolWebBinding>(), DownloadListener {
    override fun layoutId(): Int = R.layout.activity_tool_web

    /**
     * Holds the "URL" extra, which is null when the Intent lacks it.
     */
    private var url: String? = ""

    /**
     * Recomputed on each page start: a started URL containing "showTitle=1" gives false, any other
     * non-null URL gives true, and a null URL gives false.
     */
    private var hideTitleBar = false

    override fun initView(savedInstanceState: Bundle?) {
        // Listeners and the bridge are attached before loadUrlFromIntent runs, so the first page's
        // progress, downloads and script calls are all caught.
        initWebView()
        u1dad.ᐯ(window)
        loadUrlFromIntent()
    }

    private fun initBackButton() {
        mDatabind.ivBack.setOnClickListener {
            // Goes through the overridden finish, so this button steps back in page history when
            // it can.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null && supportActionBar!!.isShowing) {
            supportActionBar?.hide()
        }
        ActivityHelper.setup(this)
        initBackButton()
    }

    private fun initWebView() {
        val webView = mDatabind.webView
        //设置下载
        webView.setDownloadListener(this)
        val jsBridge = JsInterface(this)
        jsBridge.setOnMessageListener { msg ->
            dispatchJsMessageOnUiThread(this@ToolWebActivity, msg)
        }
        // Page script reaches the bridge under the name "android"; bridge calls run off the main
        // thread, which is why messages are sent on through runOnUiThread.
        webView.addJavascriptInterface(jsBridge,"android")
        webView.setWebLoadingListener(object : WebLoadingListener{
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                mDatabind.apply {
                    progressBar.progress = newProgress
                    // The bar hides once progress reaches 100 and shows again when a new load
                    // reports less.
                    progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            }

            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                LogUtil.d("ToolWebActivity","onPageStarted  $url")
                hideTitleBar = url != null && !url.contains("showTitle=1")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtil.d("ToolWebActivity","onPageFinished  $url")
            }
        })
    }

    /**
     * 在外部浏览器打开Url
     */
    private fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (!TextUtils.isEmpty(url)) {
            // Every download, whatever its MIME type or length, is opened in an external browser
            // instead of being saved here; a null or empty URL is ignored.
            openInBrowser(url!!)
        }
    }

    /**
     * 加载Url
     */
    private fun loadUrlFromIntent() {
        url = intent.getStringExtra("URL")
        val isShowBack = intent.getBooleanExtra("IS_SHOW_BACK", false)

        if (isShowBack){
            mDatabind.ivBack.visible()
        }else{
            mDatabind.ivBack.gone()
        }
        LogUtil.d("网页链接",url.toString())
        // A missing or empty URL leaves the WebView blank, but the back button visibility set
        // above still applies.
        if (TextUtils.isEmpty(url)) {
            return
        }
        mDatabind.apply {
            webView.loadUrl(url ?: "")
        }
    }

    private fun handleJsMessage(msg: String?, activity: ToolWebActivity) {
        // The two checks run independently and match exactly and case-sensitively; any other
        // message does nothing.
        if (TextUtils.equals(msg, "jumpToDestroyAccount")) {
            BaseReplaceFragmentActivity.launch(
                ToolLogOutFragment(),
                activity
            )
        }
        if (TextUtils.equals(msg, "recallAuth")) {
            SettingUtil.recallAuth(activity)
        }
    }

    private fun dispatchJsMessageOnUiThread(
        activity: ToolWebActivity,
        msg: String?
    ) {
        activity.runOnUiThread {
            handleJsMessage(msg, activity)
        }
    }

    override fun onPause() {
        super.onPause()
        mDatabind.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.webView.onResume()
    }

    override fun onDestroy() {
        mDatabind.webView.apply {
            // Child views are removed before the WebView is destroyed, and both happen before
            // super.onDestroy.
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun finish() {
        // History is walked back only while skipWebGoBack is exactly false; a true or null value
        // closes the activity. Closing resets the flag to false, so a set flag skips the back step
        // just once.
        if (mDatabind.webView.canGoBack() && appViewModel.skipWebGoBack.value == false){
            mDatabind.webView.goBack()
        } else{
            appViewModel.skipWebGoBack.value = false
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A URI is passed only for RESULT_OK with data present; a cancel or empty result passes
        // null, so the page's file chooser is still answered.
        val results: Array<Uri>? = intent?.dataString?.let {
            if (resultCode ==  Activity.RESULT_OK) {
                arrayOf(Uri.parse(it))
            } else {
                null
            }
        }
        mDatabind.webView.onFileChooserResult(results)
    }
}
