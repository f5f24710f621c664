/*
 * Loads game tasks and claims their rewards, publishing results through LiveData. loadTasks posts
 * a tab's list wrapped in an ApiResult, and receiveReward posts the claimed task. Both set values
 * directly, so they are called on the main thread.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.ApiService
import com.garrilix.common.network.claimGameTask
import com.garrilix.common.network.gameTasks
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnswerHomeViewModel : BaseViewModel() {
    /** The last task list of each tab of the game task dialog. */
    val tabDataMap = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()
    val taskListLiveData = MutableLiveData<ApiResult<GameTaskBean.Result>>()

    /** The task just claimed, carrying its reward `red`. */
    val rewardLiveData = MutableLiveData<GameTaskBean.Result.TaskItemBean?>()

    fun loadTasks(type: String) {
        val tasks = ApiService.gameTasks(type)
        // An empty list becomes an EMPTY result with null data, not SUCCESS with an empty list.
        taskListLiveData.value = if (tasks.isEmpty()) ApiResult.empty() else ApiResult.success(GameTaskBean.Result(tasks))
    }

    fun receiveReward(id: String) {
        // The id is converted inside runCatching, so an id such as "abc" fails like a rejected
        // claim. Its error message is shown as a toast and rewardLiveData stays unchanged.
        runCatching { ApiService.claimGameTask(id.toInt()) }
            .onSuccess { rewardLiveData.value = it }
            .onFailure { ToastHelper.show(it.message.toString()) }
    }
}
