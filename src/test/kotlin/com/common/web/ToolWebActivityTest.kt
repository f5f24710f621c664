/*
 * A Robolectric test drives the web page activity end to end: it loads the URL from the intent,
 * shows the back button, and answers messages through the JavaScript bridge. It also checks that
 * the file chooser hands the picked URI back to the page, and that back first goes back through
 * history. Finally, recallAuth must clear the agreed flag and finish the page.
 */
package com.common.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.common.web.activity.ToolWebActivity
import com.garrilix.common.webview.JsInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class ToolWebActivityTest {
    @Test
    fun loadsPageAnswersItAndGoesBackFirst() {
        // The page reads its URL, and whether to show the back button, from these extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), ToolWebActivity::class.java)
            .putExtra("URL", "about:blank").putExtra("IS_SHOW_BACK", true)
        val activity = Robolectric.buildActivity(ToolWebActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        val back = activity.findViewById<View>(R.id.iv_back)
        assertEquals("about:blank", web.lastLoadedUrl)
        assertEquals(View.VISIBLE, back.visibility)

        // The bridge is registered on the web view under the name "android".
        val bridge = web.getJavascriptInterface("android") as JsInterface
        bridge.postMessage("jumpToDestroyAccount")
        // jumpToDestroyAccount opens a page whose FRAGMENT extra names ToolLogOutFragment.
        assertEquals(ToolLogOutFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("FRAGMENT"))

        var picked: Array<Uri>? = null
        // The web view and chooser parameters are passed as null; the callback keeps whatever URIs
        // it receives.
        web.webChromeClient!!.onShowFileChooser(null, { picked = it }, null)
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps a GET_CONTENT intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // A RESULT_OK reply with data makes the activity pass that one URI to the page.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://f/1")))
        assertArrayEquals(arrayOf(Uri.parse("content://f/1")), picked)

        // With two history entries, the back button goes back once instead of finishing.
        web.pushEntryToHistory("about:blank")
        web.pushEntryToHistory("about:blank#2")
        back.performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)

        // recallAuth must clear the stored agreed flag and close the page.
        SpUtils.putBoolean("agreed", true)
        bridge.postMessage("recallAuth")
        assertFalse(SpUtils.getBoolean("agreed"))
        assertTrue(activity.isFinishing)
    }
}
