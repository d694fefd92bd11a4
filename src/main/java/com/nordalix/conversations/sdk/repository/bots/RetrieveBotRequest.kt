/*
 * Sealed retrieve request for bots; its only case looks a bot up by UUID.
 */
package com.nordalix.conversations.sdk.repository.bots

import com.nordalix.conversations.sdk.repository.RetrieveRequest

import java.util.UUID

sealed class RetrieveBotRequest : RetrieveRequest {

    data class ById(val botId: UUID) : RetrieveBotRequest()
}
