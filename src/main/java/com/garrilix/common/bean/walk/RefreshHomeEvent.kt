package com.garrilix.common.bean.walk

/** Asks the home page to refresh the entry at [position]. */
class RefreshHomeEvent(val position: Int) {
    companion object {
        const val POSITION_NINE_LOTTERY = 9
    }
}
