package com.garrilix.common.bean.walk

/** A page closed after gold dialogs closed themselves, showing [gold] in all. */
class GoldCloseEvent(val title: String, val isAutoClose: Boolean, val gold: Int)
