// Stand-in for data binding's runtime: binds an inflated layout to its hand-written binding class
// through that class's static bind(View).
package androidx.databinding

import android.view.View

object DataBindingUtil {
    inline fun <reified T : ViewDataBinding> bind(root: View): T? =
        T::class.java.getMethod("bind", View::class.java).invoke(null, root) as T?
}
