/*
 * Fills each row of the game task list from one task item: its title, its reward formatted through
 * the game_task_red string, and a button whose text and background color follow the item's status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {
    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        // Status 0 gives the go label and color, 1 the claim pair, and every other value, 2
        // included, the done pair.
        val (text, color) = when (item.status) {
            0 -> R.string.game_task_go to R.color.game_task_go
            1 -> R.string.game_task_claim to R.color.game_task_claim
            else -> R.string.game_task_done to R.color.game_task_done
        }
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_red, context.getString(R.string.game_task_red, item.red))
            .setBackgroundColor(R.id.stv_btn, ContextCompat.getColor(context, color))
            .setText(R.id.stv_btn, text)
    }
}
