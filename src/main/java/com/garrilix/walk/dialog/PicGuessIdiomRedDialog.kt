package com.garrilix.walk.dialog

import android.content.Context

/** The red packet at the end of a range: [gold] and [exp] by a video ([onReceive]), or [realGold] on [onClose]. */
class PicGuessIdiomRedDialog(
    context: Context,
    gold: Double,
    realGold: Double,
    exp: Int,
    onReceive: () -> Unit,
    onClose: () -> Unit,
) : PicGuessIdiomDialog(
    context, "恭喜获得红包", "¥$gold\n+${exp}经验", "看视频领取¥$gold", "直接领取¥$realGold", onReceive, onClose,
)
