package com.garrilix.walk.home.model

/**
 * A character: as an answer slot, [status] is 0 empty, 1 active, 2 right, 3 wrong; as a tile it is
 * [isSelectable] until placed in a slot and [isRemoved] once taken away as a wrong one.
 */
class PicGuessIdiomItem(
    var word: String? = null,
    var status: Int = 0,
    var isRemoved: Boolean = false,
    var isSelectable: Boolean = true,
)
