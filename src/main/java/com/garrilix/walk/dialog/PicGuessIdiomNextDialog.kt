package com.garrilix.walk.dialog

import android.content.Context

/** A right answer: the answer and [index], the questions left to the red packet; [next] or [close]. */
class PicGuessIdiomNextDialog(
    context: Context,
    index: String,
    rightAnswer: String,
    next: () -> Unit,
    close: () -> Unit,
) : PicGuessIdiomDialog(context, "回答正确", "答案：$rightAnswer\n再答对${index}领红包", "下一题", "关闭", next, close)
