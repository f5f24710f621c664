package unnamed

import com.garrilix.common.event.TaskDoneEvent
import org.greenrobot.eventbus.EventBus

/** Told when a reward video has earned its reward: posts the task of [request] as done. */
open class RewardVideoCallback(private val request: RewardVideoRequest) {
    open fun onRewardVerify() {
        EventBus.getDefault().post(TaskDoneEvent(request.position, request.did.ifEmpty { null }))
    }
}
