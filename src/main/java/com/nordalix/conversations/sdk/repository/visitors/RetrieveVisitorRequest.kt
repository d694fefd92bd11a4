/*
 * Sealed set of visitor lookup requests.
 */
package com.nordalix.conversations.sdk.repository.visitors

import com.nordalix.conversations.sdk.repository.RetrieveRequest
import java.util.Date
import java.util.UUID

sealed class RetrieveVisitorRequest : RetrieveRequest {
    data class VisitorById(val visitorId: UUID): RetrieveVisitorRequest()

    /**
     * Outside the data constructor, so VisitorById equality ignores it.
     */
    var lastUpdate: Date? = null
}
