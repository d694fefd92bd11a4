package com.nordalix.conversations.sdk.repository.networking

import bf.GET
import bf.Url
import lb.Single

interface FacebookContentService {

    /**
     * The full url passed in replaces the client's base URL for this request.
     */
    @GET
    fun downloadContent(@Url url: String): Single<String>
}
