package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacing] between the items of a vertical list and [edge] on both sides; [includeEdge] also before the first and after the last. */
class LinearSpacingItemDecoration(private val spacing: Int, private val edge: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(
            edge,
            if (includeEdge || position > 0) spacing else 0,
            edge,
            if (includeEdge && position == state.itemCount - 1) spacing else 0
        )
    }
}
