// Stand-in for JetpackMvvm (not served): the Application context, set by App when it starts.
package me.hgj.jetpackmvvm.base

import android.content.Context

lateinit var appContext: Context
