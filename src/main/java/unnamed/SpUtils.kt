/*
 * Typed getters and setters work over the sp_utils preferences file, fetched again through the
 * application context on every call. Each setter writes with apply, so the write reaches disk in
 * the background. clear empties only this file and leaves the app_config file alone.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import me.hgj.jetpackmvvm.base.appContext

/** What the app keeps for the user, in SharedPreferences. */
object SpUtils {
    private val sp: SharedPreferences get() = appContext.getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)
    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
    /**
     * A stored null falls back to the default, so callers always get a String.
     */
    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

    /** Forgets everything stored for the user. */
    fun clear() = sp.edit().clear().apply()
}
