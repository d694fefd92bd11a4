/*
 * Wraps each app analytics action as a call that builds an AnalyticsEvent and passes it to
 * sendEvent. Events without variable data are top-level values, created once and reused. Events
 * with a parameter are built on each call as a PrimaryEvent with a one-entry parameter map.
 * Several actions share an event name and differ only by a parameter value, so reports must read
 * the parameter to tell them apart.
 */
package com.nordalix.conversations.extension

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics
import com.nordalix.conversations.analytics.AnalyticsEvent

internal fun ActiveCampaignAnalytics.appOpen() {
    sendEvent(appOpenEvent)
}

internal fun ActiveCampaignAnalytics.loginError(error: String) {
    sendEvent(loginErrorEvent(error))
}

/**
 * Shares the name login with loginSuccessfulEvent, but this one is a PrimaryEvent carrying the
 * error text as error_description.
 */
private fun loginErrorEvent(error: String): AnalyticsEvent {
    val paramTuples = mapOf(
        "error_description" to error
    )

    return AnalyticsEvent.PrimaryEvent("login", paramTuples)
}

internal fun ActiveCampaignAnalytics.loginSuccessful() {
    sendEvent(loginSuccessfulEvent)
}

internal fun ActiveCampaignAnalytics.markComplete() {
    sendEvent(completeConversationEvent)
}

internal fun ActiveCampaignAnalytics.markReopened() {
    sendEvent(reopenConversationEvent)
}

internal fun ActiveCampaignAnalytics.sendMessageAsChat() {
    val event = sendMessageEvent("chat")
    sendEvent(event)
}

internal fun ActiveCampaignAnalytics.sendMessageAsEmail() {
    val event = sendMessageEvent("email")
    sendEvent(event)
}

internal fun ActiveCampaignAnalytics.sendMessageAsFacebookMessage() {
    val event = sendMessageEvent("facebook")
    sendEvent(event)
}

/**
 * The method parameter is chat, email or facebook, depending on which public function calls it.
 */
private fun sendMessageEvent(messageType: String): AnalyticsEvent {
    val paramTuples = mapOf(
        "method" to messageType
    )
    return AnalyticsEvent.PrimaryEvent("send_message", paramTuples)
}

private fun tapConversationEvent(from: String): AnalyticsEvent {
    val paramTuples = mapOf(
        "source" to from
    )

    return AnalyticsEvent.PrimaryEvent("tap_conversation_detail", paramTuples)
}

internal fun ActiveCampaignAnalytics.tapConversationFromList() {
    val event = tapConversationEvent("from_list")
    sendEvent(event)
}

internal fun ActiveCampaignAnalytics.tapConversationFromNotification() {
    val event = tapConversationEvent("from_notification")
    sendEvent(event)
}

private val appOpenEvent = AnalyticsEvent.Both(
    "app_open",
    mapOf(),
    "android_conversations_app_open"
)

/**
 * Complete and reopen both log mark_conversation and are told apart only by the method value.
 */
private val completeConversationEvent = AnalyticsEvent.PrimaryEvent(
    "mark_conversation",
    mapOf("method" to "complete")
)

private val loginSuccessfulEvent = AnalyticsEvent.Both(
    "login",
    mapOf(),
    "android_conversations_login"
)

private val reopenConversationEvent = AnalyticsEvent.PrimaryEvent(
    "mark_conversation",
    mapOf("method" to "reopen")
)
