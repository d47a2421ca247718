/*
 * Runs a suspending request and turns any thrown Exception into Result.Error wrapping an
 * IOException.
 */
package com.sollano.common.repository

import java.io.IOException

open class BaseRepository {

    //统一处理异常了信息
    suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>): Result<T> {
        return try {
            call()
        } catch (e: Exception) {
            Result.Error(IOException("exception", e))
        }
    }

}
