/*
 * Holds launchPage, the shared way the other tests open a fragment screen, and Start, a test run
 * by hand. Start opens one screen chosen by system properties, lets three seconds of main-looper
 * time pass, and prints every visible non-blank text of the activity and of each dialog still
 * showing. The screen is matched against a fixed list by simple or full class name.
 */
package com.garrilix.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.common.web.activity.ToolWebActivity
import com.garrilix.common.bean.WallpaperListModel.Result.MyList
import com.garrilix.hycd.ui.fragment.*
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.fragment.*
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Opens [fragment] as the app does: BaseReplaceFragmentActivity.launch, then the activity it starts. */
fun launchPage(fragment: Fragment): ActivityController<BaseReplaceFragmentActivity> {
    BaseReplaceFragmentActivity.launch(fragment, RuntimeEnvironment.getApplication())
    // The intent that launch started is taken back from the application's shadow, so the activity
    // is built with exactly the extras launch put in.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup()
}

/**
 * The start: `mvn -q test -Dtest=Start -Dscreen=<class>` (plus `-Durl=` for ToolWebActivity)
 * opens that screen as the app would and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val screens = listOf(
        ToolWebActivity::class.java, ToolMainFragment::class.java, ToolBoxFragment::class.java,
        ChargeStatusFragment::class.java, AnswerPicGuessIdiomFragment::class.java,
        WallpaperDetailFragment::class.java, NineLotteryFragment::class.java, ToolLogOutFragment::class.java,
    )

    @Test
    fun start() {
        val name = System.getProperty("screen") ?: error("name a screen: -Dscreen=<class>")
        val screen = screens.firstOrNull { it.simpleName == name || it.name == name } ?: error("no screen $name")
        // ToolWebActivity is not a fragment, so it gets a direct intent carrying the url property
        // and the back-button flag. The url is null when -Durl is not given.
        val activity: Activity = if (screen == ToolWebActivity::class.java) {
            val intent = Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("URL", System.getProperty("url")).putExtra("IS_SHOW_BACK", true)
            Robolectric.buildActivity(ToolWebActivity::class.java, intent).setup().get()
        } else {
            launchPage(fragment(screen)).get()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("== ${screen.simpleName}")
        print(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("== dialog")
            print(it.window!!.decorView)
        }
    }

    /**
     * WallpaperDetailFragment needs arguments, so it gets position 0, a report link and two
     * wallpapers pointing at packaged mipmap pictures. Every other screen must have a no-argument
     * constructor.
     */
    private fun fragment(screen: Class<*>): Fragment = when (screen) {
        WallpaperDetailFragment::class.java -> WallpaperDetailFragment.newInstance(0, "https://example.com/report",
            arrayListOf("1", "2").mapTo(ArrayList()) { MyList(it, "android.resource://com.garrilix.app/mipmap/idiom_pic_$it") })
        else -> screen.getDeclaredConstructor().newInstance() as Fragment
    }

    /**
     * Walks the views depth first in child order. A view that is not VISIBLE is skipped together
     * with all its children.
     */
    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
