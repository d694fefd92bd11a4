/*
 * Two conversation status filters with integer codes, which can be turned into the repository's
 * summary request filter.
 */
package com.nordalix.conversations.domain.usecase.inbox

import com.nordalix.conversations.sdk.repository.conversations.summary.RetrieveConversationSummaryRequest

sealed class StatusFilter(val intValue: Int) {
    object All : StatusFilter(0)
    object Open : StatusFilter(1)

    /**
     * No else branch is needed because All and Open are the only subclasses, and a new subclass
     * will not compile until it is mapped here.
     */
    val asRepositoryFilter
        get() = when(this) {
            is All -> RetrieveConversationSummaryRequest.ConversationsStatusFilter.All
            is Open -> RetrieveConversationSummaryRequest.ConversationsStatusFilter.Open
        }

    companion object {
        /**
         * This reverses intValue: 0 gives All, 1 gives Open, and any other value throws
         * IllegalArgumentException.
         */
        fun fromIntValue(intValue: Int) = when (intValue) {
            All.intValue -> All
            Open.intValue -> Open
            else -> throw IllegalArgumentException("Unknown status filter: $intValue")
        }
    }
}
