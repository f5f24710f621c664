package com.garrilix.common.event

/** Posted when a reward video finishes: [type] is a [TaskType], [data] the reward's id. */
class TaskDoneEvent(val type: Int, val data: String?)
