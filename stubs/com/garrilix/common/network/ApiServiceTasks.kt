// Stand-in for the backend's day-task calls (see ApiService.kt): the game task dialog's two tabs of
// tasks, and claiming a finished task's reward into the balance.
package com.garrilix.common.network

import com.garrilix.common.bean.qcjb.GameTaskBean

/** The tasks of tab [type] ("1" or "2"). */
fun ApiService.gameTasks(type: String): List<GameTaskBean.Result.TaskItemBean> =
    gson.fromJson(section("tasks")[type], Array<GameTaskBean.Result.TaskItemBean>::class.java).toList()

/** Claims task [id]: it turns claimed (status 2) and its red goes to the balance. Refused unless claimable (status 1). */
fun ApiService.claimGameTask(id: Int): GameTaskBean.Result.TaskItemBean {
    val tasks = section("tasks")
    val task = (tasks.getAsJsonArray("1") + tasks.getAsJsonArray("2")).map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
    check(task != null && task["status"].asInt == 1) { "该任务还不能领取" }
    task.addProperty("status", 2)
    tasks.addProperty("balance", (tasks["balance"].asBigDecimal + task["red"].asBigDecimal).toPlainString())
    return gson.fromJson(task, GameTaskBean.Result.TaskItemBean::class.java)
}
