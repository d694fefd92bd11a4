/*
 * Stateless singleton that supplies ConversationSummaryDelegate's default implementations
 * unchanged.
 */
package com.nordalix.conversations.sdk.repository.conversations.summary

internal object ConversationSummaryDelegateReal : ConversationSummaryDelegate
