package com.garrilix.common.bean

/** A reward video to show: the ad [type] and the task [position] it pays for. */
class RewardVideoParam {
    var position = 0
    var type = 0
    var taskId = ""
    var did = ""
}
