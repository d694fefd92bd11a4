/*
 * Sends requests through OkHttp with Firebase Performance tracing. I/O failures become a synthetic
 * response instead of an exception.
 */
package com.nordalix.conversations.repository.internal

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

internal class NetworkRequestReal(private val okHttpClient: OkHttpClient) : NetworkRequest {

    override suspend fun execute(request: Request): Response {
        return try {
            FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        } catch (exception: IOException) {
            // Callers get code RESPONSE_CODE_NETWORK_ERROR with the exception message, or its
            // toString if the message is null. Exceptions other than IOException still propagate.
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(NetworkRequest.RESPONSE_CODE_NETWORK_ERROR)
                .message(exception.message ?: exception.toString())
                .build()
        }
    }
}
