/*
 * Wraps a load's outcome: success carries its data, while empty has the EMPTY status and null
 * data.
 */
package com.garrilix.common.network

class ApiResult<T>(val status: Status, val data: T?) {
    companion object {
        fun <T> success(data: T) = ApiResult(Status.SUCCESS, data)
        fun <T> empty() = ApiResult<T>(Status.EMPTY, null)
    }
}

enum class Status { SUCCESS, EMPTY }
