/*
 * Abstraction for sending one OkHttp request, with a shared code that marks network failures.
 */
package com.nordalix.conversations.repository.internal

import okhttp3.Request
import okhttp3.Response

internal interface NetworkRequest {
    suspend fun execute(request: Request): Response

    companion object {
        const val RESPONSE_CODE_NETWORK_ERROR = 20031
    }
}
