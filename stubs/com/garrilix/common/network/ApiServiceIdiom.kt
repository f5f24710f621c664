// The server stand-in's calls for the picture idiom game, on its state under "idiom" (server.json).
package com.garrilix.common.network

import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.PicGuessIdiomModel
import java.math.BigDecimal

/** The first unsolved question with its place in its red packet range; isFinish() 1 when none is left. */
fun ApiService.idiomQuestion(): PicGuessIdiomModel.Result {
    val s = section("idiom")
    val questions = s.getAsJsonArray("questions")
    val solved = s["solved"].asInt
    val range = s["range"].asInt
    val result = s.deepCopy()
    if (solved >= questions.size()) {
        result.addProperty("finish", 1)
    } else {
        val q = questions[solved].asJsonObject.deepCopy()
        q.add("mixedCharacter", gson.toJsonTree(q["mixedCharacter"].asString.map { it.toString() }))
        result.add("qestion", q)
        result.add("redPacketProgress", gson.toJsonTree(PicGuessIdiomModel.Progress(solved % range + 1, range)))
    }
    return gson.fromJson(result, PicGuessIdiomModel.Result::class.java)
}

/** Counts question [id] as solved when it is the one asked. */
fun ApiService.idiomSolve(id: Int) {
    val s = section("idiom")
    val solved = s["solved"].asInt
    val questions = s.getAsJsonArray("questions")
    if (solved < questions.size() && questions[solved].asJsonObject["id"].asInt == id) {
        s.addProperty("solved", solved + 1)
    }
}

/**
 * Pays a reward into the balance: "all" the red packet by video, "one" the red packet without it
 * (both with exp), "cai" a red paper refilled, while any is left to refill (no exp).
 */
fun ApiService.idiomReward(type: String): IdentifyWordsRedBean {
    val s = section("idiom")
    val redNum = s["redNum"].asInt
    val red = when (type) {
        "all" -> s["allRealGold"].asDouble
        "one" -> s["xRealGold"].asDouble
        else -> if (redNum > 0) s["refillGold"].asDouble else 0.0
    }
    if (type == "cai" && redNum > 0) s.addProperty("redNum", redNum - 1)
    val exp = if (type == "cai") 0 else s["exp"].asInt
    var level = s["level"].asInt
    var levelExp = s["levelExp"].asInt + exp
    // Level n takes 50 * n exp
    while (levelExp >= 50 * level) {
        levelExp -= 50 * level
        level++
    }
    val money = BigDecimal(s["money"].asString).add(BigDecimal.valueOf(red)).toPlainString()
    s.addProperty("level", level)
    s.addProperty("levelExp", levelExp)
    s.addProperty("money", money)
    return IdentifyWordsRedBean(exp, red, money, level, levelExp, 50 * level)
}
