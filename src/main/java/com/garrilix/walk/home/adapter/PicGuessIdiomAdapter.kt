/*
 * Shows each item's word on a background picked by its status.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.PicGuessIdiomItem

/** The four answer slots, coloured by status: empty, active, right, wrong. */
class PicGuessIdiomAdapter : BaseQuickAdapter<PicGuessIdiomItem, BaseViewHolder>(R.layout.item_pic_guess_idiom) {
    /**
     * Indexed by status: 0 is white and 1 to 3 are fixed tints; any other status throws
     * ArrayIndexOutOfBoundsException.
     */
    private val colors = intArrayOf(Color.WHITE, 0xFFFFE082.toInt(), 0xFFA5D6A7.toInt(), 0xFFEF9A9A.toInt())

    fun ᎄ(list: ArrayList<PicGuessIdiomItem>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: PicGuessIdiomItem) {
        holder.setText(R.id.tv_word, item.word).setBackgroundColor(R.id.tv_word, colors[item.status])
    }
}
