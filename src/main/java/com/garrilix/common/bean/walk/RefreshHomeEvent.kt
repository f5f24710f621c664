package com.garrilix.common.bean.walk

/** Asks the home page to refresh one of its entries. */
class RefreshHomeEvent {
    companion object {
        const val POSITION_NINE_LOTTERY = 9
    }
}
