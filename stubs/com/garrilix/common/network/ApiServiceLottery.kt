// Stand-in for the backend's nine-grid lottery calls (not rebuilt): draws, video rewards and
// withdrawals, worked out from the state under "lottery" in server.json.
package com.garrilix.common.network

import com.garrilix.common.bean.LotteryTaskData
import com.garrilix.common.bean.NineLotteryBean
import java.math.BigDecimal

private val lottery get() = ApiService.section("lottery")

private fun add(key: String, n: Int) = lottery.addProperty(key, lottery[key].asInt + n)

/** The page: draws left, the ad's draws, the cells (centre at 4), the notices. */
fun ApiService.lotteryInfo(): NineLotteryBean = gson.fromJson(lottery, NineLotteryBean::class.java)

/** The withdraw task's progress. */
fun ApiService.lotteryTask(): LotteryTaskData = gson.fromJson(lottery, LotteryTaskData::class.java)

/** A draw: costs one, picks a prize cell at random and pays its gold; the cell and the draws left, null if none is left. */
fun ApiService.lotteryDraw(): Pair<Int, Int>? {
    if (lottery["cxjdj_num"].asInt <= 0) return null
    add("cxjdj_num", -1)
    val cell = (0..8).filter { it != 4 }.random()
    val prize = lottery.getAsJsonArray("list")[cell].asJsonObject
    if (prize["type"].asInt == 1) add("gold", prize["gold"].asInt)
    return cell to lottery["cxjdj_num"].asInt
}

/** A video's reward: 20081 the ad's draws, 20080 the gold gift of [videoType]; the draws left and the gold paid. */
fun ApiService.lotteryVideoReward(adPos: Int, videoType: Int): Pair<Int, Int> {
    var gold = 0
    when (adPos) {
        20081 -> add("cxjdj_num", lottery["lingqu_ad_num"].asInt)
        20080 -> {
            gold = lottery.getAsJsonObject("gifts")[videoType.toString()]?.asInt ?: 0
            add("gold", gold)
        }
    }
    return lottery["cxjdj_num"].asInt to gold
}

/** A withdrawal of [money] yuan for the withdraw task: null when paid, else 0 balance too low, 1 none left today. */
fun ApiService.lotteryWithdraw(money: String?): Int? {
    val amount = BigDecimal(money ?: "0")
    val balance = BigDecimal(lottery["balance"].asString)
    if (amount > balance) return 0
    if (lottery["tx_left_today"].asInt <= 0) return 1
    lottery.addProperty("balance", (balance - amount).toPlainString())
    add("tx_left_today", -1)
    val task = lottery.getAsJsonObject("xjdrwtx")
    task.addProperty("finish_num", task["finish_num"].asInt + 1)
    return null
}
