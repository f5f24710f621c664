package com.garrilix.walk.dialog

import android.content.Context

/** The tip: the answer's first character. */
class PicGuessIdiomTipsDialog(context: Context, rightAnswer: String, cb: () -> Unit) :
    PicGuessIdiomDialog(context, "提示", "第一个字是「${rightAnswer.first()}」", "知道了", null, cb)
