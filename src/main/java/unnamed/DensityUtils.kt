/*
 * Converts dp to px with the system density, rounding half up: 10 dp at density 2.75 gives 27.5 +
 * 0.5, so 28 px.
 */
package unnamed

import android.content.res.Resources

object DensityUtils {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
