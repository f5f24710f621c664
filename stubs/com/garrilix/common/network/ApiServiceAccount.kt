// Stand-in for the backend's account calls (see ApiService.kt).
package com.garrilix.common.network

/** Cancels the user's account: the server keeps it marked cancelled. */
fun ApiService.cancelAccount() {
    section("account").addProperty("cancelled", true)
}
