/*
 * Retrofit interface that fetches a body as text from any URL.
 */
package com.nordalix.conversations.sdk.repository.networking

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single

interface FacebookContentService {

    @GET
    fun downloadContent(@Url url: String): Single<String>
}
