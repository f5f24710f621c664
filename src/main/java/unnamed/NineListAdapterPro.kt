/*
 * An adapter binds each lottery cell to a text view that shows the cell's name, and marks the
 * highlighted cell through the view's activated state. It reads the list each time a view is
 * bound, so changes to the items appear on the next bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.LotteryData
import com.ralrolio.common_business.R

/** The nine lottery cells; the highlighted one is shown selected. */
class NineListAdapterPro(private val context: Context?, private val list: List<LotteryData>) : BaseAdapter() {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as it is; otherwise the item layout is inflated, and its root
        // must be a TextView. The parent's context is used when none was given.
        val view = convertView as TextView?
            ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_nine_lottery, parent, false) as TextView
        view.text = list[position].name
        // The item layout can give the activated state a selected look.
        view.isActivated = list[position].isSelect
        return view
    }
}
