/*
 * Declares Retrofit endpoints that return RxJava Singles. One reads conversation settings and the
 * other reads one user's conversation permission. Each request runs on subscription, and non-2xx
 * responses arrive as errors.
 */
package com.nordalix.conversations.repository.internal

import retrofit2.http.GET
import retrofit2.http.Path

import com.nordalix.conversations.repository.internal.settings.GetConversationSettingsResponse
import com.nordalix.conversations.repository.internal.users.UserConversationsPermissionResponse

import io.reactivex.Single

internal interface ActiveCampaignService {

    @GET("conversations/settings")
    fun getConversationSettings(): Single<GetConversationSettingsResponse>

    @GET("users/{userId}/userConversationsPermission")
    fun getUserConversationPermission(@Path("userId") userId: Long): Single<UserConversationsPermissionResponse>
}
