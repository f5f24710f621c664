package com.garrilix.common.bean.qcjb

class GameTaskBean {
    class Result(val taskList: List<TaskItemBean>?) {
        /** [status]: 0 to do, 1 reward to claim, 2 claimed. */
        class TaskItemBean(val id: Int, val title: String, val type: Int, val red: String, var status: Int)
    }
}
