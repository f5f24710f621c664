/*
 * Declares the single refresh method that implementers provide.
 */
package com.garrilix.common.network

interface Refreshable {
    fun refresh()
}
