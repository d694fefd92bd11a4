/*
 * Fetches a user's conversation permission level as a Single and starts one telemetry trace per
 * call. The response's permission string becomes a level through ConversationPermissions.create.
 * HTTP errors are rethrown to the subscriber, while other errors and a missing service yield
 * NoAccess.
 */
package com.nordalix.conversations.repository.internal.users

import com.nordalix.conversations.extension.friendlyName
import com.nordalix.conversations.extension.putException
import com.nordalix.conversations.extension.putResponse
import com.nordalix.conversations.extension.putUserId
import com.nordalix.conversations.repository.ActiveCampaignServiceCreator
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Single
import retrofit2.HttpException

internal class GetUserConversationsPermission(
    private val activeCampaignServiceCreator: ActiveCampaignServiceCreator,
    private val telemetry: Telemetry,
) {
    fun execute(userId: Long): Single<ConversationPermissions> {
        val trace = telemetry.startTrace("GetUserConversationsPermission#execute")

        trace.putUserId(userId, telemetry)

        // If the service is absent, the whole chain is null and the run block supplies a ready
        // NoAccess result instead.
        val permissionSingle: Single<ConversationPermissions> = activeCampaignServiceCreator.getService()?.getUserConversationPermission(userId)?.map {
            ConversationPermissions.create(it.userConversationsPermission?.permission)
        }?.onErrorReturn {
            trace.putException(it, telemetry)

            when (it) {
                is HttpException -> {
                    // The rethrown error never reaches doOnSuccess, so the trace has to be ended
                    // here.
                    telemetry.endTrace(trace)
                    throw it
                }
                else -> ConversationPermissions.NoAccess
            }
        }?.doOnSuccess {
            trace.putResponse("Success: ${it.friendlyName}")
            telemetry.endTrace(trace)
        } ?: run {
            trace.putResponse("Failure: ActiveCampaignService Was Null", telemetry)
            telemetry.endTrace(trace)

            Single.just(ConversationPermissions.NoAccess)
        }
        return permissionSingle
    }
}
