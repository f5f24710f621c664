/*
 * Opens a fragment on a page of its own: launch puts the fragment's class name and arguments into
 * the intent, and onCreate builds a new instance from them in a bare container. Only the arguments
 * carry over, not other state of the instance given to launch.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garrilix.app.R

/** A page that hosts one fragment, named with its arguments in the intent by [launch]. */
class BaseReplaceFragmentActivity : AppCompatActivity() {
    /** Set to true when the page is finishing. */
    val onLifeChanged = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id lets the fragment manager put a restored fragment back into the container.
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        // On re-creation the fragment manager restores the fragment itself; replacing again would
        // swap it for a fresh instance.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    override fun finish() {
        onLifeChanged.value = true
        super.finish()
    }

    companion object {
        private const val EXTRA_FRAGMENT = "FRAGMENT"
        private const val EXTRA_ARGUMENTS = "ARGUMENTS"

        fun launch(fragment: Fragment, activity: Context) {
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java).apply {
                putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                putExtra(EXTRA_ARGUMENTS, fragment.arguments)
                // Starting an activity from a context that is not an Activity needs a new task.
                if (activity !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
