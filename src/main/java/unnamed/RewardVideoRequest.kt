package unnamed

import android.app.Activity

/** What a reward video is shown for: the ad type, and the task position and ids reported back. */
class RewardVideoRequest(val activity: Activity, val type: Int) {
    var position = 0
        private set
    var taskId = ""
        private set
    var did = ""
        private set
    var callback: RewardVideoCallback? = null
        private set

    fun setParams(position: Int, taskId: String, did: String) {
        this.position = position
        this.taskId = taskId
        this.did = did
    }

    fun setCallback(callback: RewardVideoCallback?) {
        this.callback = callback
    }

    fun build(): RewardVideoRequest = this
}
