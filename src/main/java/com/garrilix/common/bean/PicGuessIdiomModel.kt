package com.garrilix.common.bean

/** The picture idiom game's question, as the server sends it. */
class PicGuessIdiomModel {
    class Result(
        private val finish: Int = 0,
        val qestion: Question = Question(),
        /** Where the question stands in its red packet range: [Progress.start] of [Progress.end]. */
        val redPacketProgress: Progress = Progress(),
        val redNum: Int = 0,
        val allRealGold: Double = 0.0,
        val xRealGold: Double = 0.0,
        val exp: Int? = null,
        val kdcAdRate: Int = 0,
        val withdrawalLimit: String = "",
        val tipNum: Int = 0,
        val tipNumAdd: Int = 0,
        val removeInterferenceNum: Int = 0,
        val removeInterferenceNumAdd: Int = 0,
    ) {
        /** 1 when every question is solved. */
        fun isFinish() = finish
    }

    /** [topic] is the picture's URL; [mixedCharacter] the tiles, [rightStr] among them. */
    class Question(
        val id: Int = 0,
        val topic: String = "",
        val rightStr: String = "",
        val mixedCharacter: List<String> = emptyList(),
    )

    class Progress(val start: Int = 1, val end: Int = 1)
}
