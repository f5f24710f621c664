// Stand-in for the app's backend server (not rebuilt): the view models and App call it in place of
// HTTP. Its state lives in memory, seeded from server.json beside this file when App starts, and
// every answer is worked out from that state. The calls
// of each screen are in the ApiService*.kt files beside this one.
package com.garrilix.common.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.AppConfigBean

object ApiService {
    internal val gson = Gson()
    private var state: JsonObject? = null

    /** Starts again from the seed data. */
    fun reload() {
        state = javaClass.getResourceAsStream("server.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /** The state kept under [name] in server.json; the calls of each screen live beside this file. */
    internal fun section(name: String): JsonObject {
        if (state == null) reload()
        return state!!.getAsJsonObject(name)
    }

    fun appConfig(): AppConfigBean = gson.fromJson(section("config"), AppConfigBean::class.java)
}
