/*
 * Converts the SDK's conversation summary into the app's Conversation model and maps conversation
 * status in both directions between the SDK and app status types. The summary mapper takes the
 * last message as a separate argument and uses the private reverse status mapping for its status
 * field.
 */
package com.nordalix.conversations.repository.mapper

import com.nordalix.conversations.repository.data.AcMessage
import com.nordalix.conversations.repository.data.Conversation
import com.nordalix.conversations.sdk.repository.conversations.summary.ConversationSummary
import org.threeten.bp.DateTimeUtils

/**
 * Identifiers become strings, and a null assignee stays null. createdAt is converted to a
 * java.util.Date through threeten's DateTimeUtils. Any nonzero unread count marks the conversation
 * unread, so a count of 3 gives isUnread = true and 0 gives false.
 */
internal fun ConversationSummary.fromConversationSummary(lastMessage: AcMessage): Conversation {
    return Conversation(
        id = id.toString(),
        visitorUri = visitor.id.toString(),
        visitorDisplayName = visitor.displayName,
        visitorEmailAddress = visitor.email,
        isUnread = unreadCount != 0,
        lastMessage = lastMessage,
        createdAt = DateTimeUtils.toDate(createdAt.toInstant()),
        status = status.toStatus(),
        fbMessengerEnabled = fbMessengerEnabled,
        fbMessengerConnectionStatus = fbMessengerConnectionStatus,
        assigneeId = assigneeId?.toString()
    )
}

internal fun Conversation.Status.toSdkStatus():
    com.nordalix.conversations.sdk.repository.conversations.Conversation.Status {
    // Because this when is used as a value without an else branch, it must cover every status
    // subtype, so adding a status in the app model requires a matching branch here.
    return when (this) {
        is Conversation.Status.Open ->
            com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.Open
        is Conversation.Status.Closed ->
            com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.Closed
        is Conversation.Status.Unknown ->
            com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.Unknown
    }
}

/**
 * This is the reverse of toSdkStatus and maps Open, Closed and Unknown one to one.
 */
private fun com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.toStatus() =
    when (this) {
        is com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.Open ->
            Conversation.Status.Open
        is com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.Closed ->
            Conversation.Status.Closed
        is com.nordalix.conversations.sdk.repository.conversations.Conversation.Status.Unknown ->
            Conversation.Status.Unknown
    }
