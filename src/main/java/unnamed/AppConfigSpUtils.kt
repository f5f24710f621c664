/*
 * Booleans are read from and written to the app_config preferences file, which is fetched again
 * through the application context on every call.
 */
package unnamed

import android.content.Context
import me.hgj.jetpackmvvm.base.appContext

/** App settings the user chose, in SharedPreferences. */
object AppConfigSpUtils {
    private val sp get() = appContext.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)
    /**
     * apply writes to disk in the background, but a later getBoolean in the same process already
     * sees the new value.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
