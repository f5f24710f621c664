package com.garrilix.common.bean

/** Draws left, an ad's draws and video type, the nine cells, the notices. */
class NineLotteryBean(
    var cxjdj_num: Int? = null,
    val lingqu_ad_num: Int? = null,
    val lingqu_ad_type: Int? = null,
    val list: List<LotteryData>? = null,
    val lunbo: List<Notice>? = null,
) {
    class Notice(val text: String? = null)
}

/** The progress of the lottery's withdraw task. */
class LotteryTaskData(val xjdrwtx: WithdrawTask? = null)

class WithdrawTask(val finish_num: Int = 0, val need_num: Int = 0, private val tx: Int = 0) {
    /** Whether the task's reward was already withdrawn. */
    fun is_tx() = tx == 1
}
