package com.garrilix.common.bean

/** A reward paid: [red] yuan and [exp] gained, the new balance [money] and the level reached. */
class IdentifyWordsRedBean(
    val exp: Int? = null,
    val red: Double = 0.0,
    val money: String? = null,
    val current_level: Int = 1,
    val current_level_exp: Int? = null,
    val next_level_exp: Int? = null,
)
