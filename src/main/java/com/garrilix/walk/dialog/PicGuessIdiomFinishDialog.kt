package com.garrilix.walk.dialog

import android.content.Context

/** Every question is answered; [cb] when confirmed. */
class PicGuessIdiomFinishDialog(context: Context, cb: () -> Unit) :
    PicGuessIdiomDialog(context, "恭喜通关", "题目已全部答完，明天再来吧", "好的", null, cb)
