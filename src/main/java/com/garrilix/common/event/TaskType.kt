package com.garrilix.common.event

/** The tasks a reward video can be shown for. */
object TaskType {
    const val TIPS = 1
    const val REMOVE = 2
    const val REFILL = 3
    const val RED_PACKET = 4
}
