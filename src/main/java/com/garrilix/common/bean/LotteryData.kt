package com.garrilix.common.bean

/** A lottery cell: type 1 gold, 2 withdraw, 3 and 4 gifts (0 the centre). */
class LotteryData(
    val name: String? = null,
    val type: Int? = null,
    val gold: Int? = null,
    val tixian_gui_ze: WithdrawInfoData? = null,
) {
    /** Whether the running highlight is on this cell. */
    var isSelect = false
}
