/*
 * Shows each item's word, hiding it for a removed item and fading the whole cell for one no longer
 * selectable.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.PicGuessIdiomItem

/** The character tiles: a placed tile is faded, a removed one hidden. */
class PicGuessIdiomAnswerAdapter : BaseQuickAdapter<PicGuessIdiomItem, BaseViewHolder>(R.layout.item_pic_guess_idiom) {
    fun ᎄ(list: ArrayList<PicGuessIdiomItem>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: PicGuessIdiomItem) {
        holder.setText(R.id.tv_word, item.word).setVisible(R.id.tv_word, !item.isRemoved)
        // Set on both branches, so a recycled cell never keeps an earlier item's alpha.
        holder.itemView.alpha = if (item.isSelectable) 1f else 0.3f
    }
}
