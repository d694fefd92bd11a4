/*
 * Routes realtime events into local storage. The public entry takes any payload and passes
 * JsonObject ones to a private dispatcher. Failures and non-JSON input are recorded in telemetry
 * rather than thrown. The dispatcher tests event-kind flags in a fixed order and calls one
 * handler. Each handler either parses the event with Gson into a response model and writes it to
 * storage, or only logs it. Message events wait for their content download before the write.
 */
package com.nordalix.conversations.sdk.repository.ably

import com.nordalix.conversations.repository.agents.AgentEntityQueries
import com.nordalix.conversations.repository.networking.model.GetAgentByIdResponse
import com.nordalix.conversations.repository.networking.model.GetConversationByIdResponse
import com.nordalix.conversations.repository.networking.model.GetMessageByIdResponse
import com.nordalix.conversations.repository.networking.model.GetVisitorByIdResponse
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries
import com.nordalix.conversations.sdk.repository.EntityFactory
import com.nordalix.conversations.sdk.repository.conversations.ConversationWriter
import com.nordalix.conversations.sdk.repository.exceptions.AblyEventException
import com.nordalix.conversations.sdk.repository.extensions.included
import com.nordalix.conversations.sdk.repository.extensions.isAgentEvent
import com.nordalix.conversations.sdk.repository.extensions.isConversationEvent
import com.nordalix.conversations.sdk.repository.extensions.isInboxEvent
import com.nordalix.conversations.sdk.repository.extensions.isMessage
import com.nordalix.conversations.sdk.repository.extensions.isMessageEvent
import com.nordalix.conversations.sdk.repository.extensions.isVisitorEvent
import com.nordalix.conversations.sdk.repository.messages.MessageContentDownloader
import com.nordalix.conversations.sdk.repository.messages.MessageWriter
import com.nordalix.conversations.telemetry.Telemetry
import com.google.gson.Gson
import com.google.gson.JsonObject

internal class AblyEventReactor(
    private val gson: Gson,
    private val messageWriter: MessageWriter,
    private val conversationWriter: ConversationWriter,
    private val visitorEntityQueries: VisitorEntityQueries,
    private val agentEntityQueries: AgentEntityQueries,
    private val messageContentDownloader: MessageContentDownloader,
    private val telemetry: Telemetry
) {
    /**
     * Entry point for untyped payloads: only a JsonObject is processed, and anything else is
     * reported as a non-fatal AblyEventException.
     */
    fun handleAblyEvent(ablyEvent: Any) {
        when (ablyEvent) {
            is JsonObject -> try {
                // This calls the private JsonObject overload, picked through the smart cast, so it
                // is not recursion.
                handleAblyEvent(ablyEvent)
            } catch (exception: Exception) {
                // Any Exception from handling is caught here; the full payload and error go to
                // debug, while the info line and the wrapped cause carry no payload.
                val eventPayload = "Event payload=$ablyEvent"
                val errorMessage = "Error encountered while processing ably event error=$exception $eventPayload"
                telemetry.recordDebug(errorMessage)
                telemetry.recordInfo("Error encountered while processing ably event.")
                telemetry.recordNonFatalException(AblyEventException(cause = exception))
            }
            else -> {
                telemetry.recordInfo("Received non json ably event. Event Payload=$ablyEvent")
                val exception = AblyEventException(message = "Received non-JsonObject")
                telemetry.recordNonFatalException(exception)
            }
        }
    }

    private fun handleAblyEvent(ablyEvent: JsonObject) {
        try {
            // Flags are tested top to bottom and the first match wins, so a payload that is both a
            // message and a conversation event is treated as a message.
            when {
                ablyEvent.isMessageEvent -> handleMessageEvent(ablyEvent)
                ablyEvent.isConversationEvent -> handleConversationEvent(ablyEvent)
                ablyEvent.isVisitorEvent -> handleVisitorEvent(ablyEvent)
                ablyEvent.isAgentEvent -> handleAgentEvent(ablyEvent)
                ablyEvent.isInboxEvent -> handleInboxEvent(ablyEvent)
                else -> {
                    telemetry.recordInfo("Received unknown ably event. Event Payload=$ablyEvent")
                    val exception = AblyEventException(message = "Received an unknown ably event.")
                    telemetry.recordNonFatalException(throwable = exception)
                }
            }
        } catch (nullPointerException: NullPointerException) {
            // A NullPointerException is recorded here without the debug and info lines of the
            // outer handler, and other exceptions reach the outer catch.
            telemetry.recordNonFatalException(nullPointerException)
        }
    }

    private fun handleMessageEvent(jsonObjectEvent: JsonObject) {
        val message = gson.fromJson(jsonObjectEvent, GetMessageByIdResponse::class.java)
        // The call blocks until the download completes, and a failure surfaces as an exception, so
        // the message is not written.
        messageContentDownloader.download(message.data).blockingGet()
        // The message is stored under the conversation id read from its own relationship data.
        messageWriter.write(message, message.data.relationships.conversation.data.id)
    }

    private fun handleConversationEvent(jsonObjectEvent: JsonObject) {
        val conversation = gson.fromJson(jsonObjectEvent, GetConversationByIdResponse::class.java)
        // Message resources are dropped from the included list, so the conversation writer
        // receives only the other related entities.
        val included = jsonObjectEvent.included.filter { relationship ->
            !relationship.isMessage
        }
        conversationWriter.write(conversation, included)
    }

    private fun handleVisitorEvent(jsonObjectEvent: JsonObject) {
        val visitor = gson.fromJson(jsonObjectEvent, GetVisitorByIdResponse::class.java).data
        // The visitor is converted to a storage entity and inserted; nothing else is updated.
        visitorEntityQueries.insert(EntityFactory.from(visitor))
    }

    private fun handleAgentEvent(jsonObjectEvent: JsonObject) {
        val agent = gson.fromJson(jsonObjectEvent, GetAgentByIdResponse::class.java).data
        agentEntityQueries.insert(EntityFactory.from(agent))
    }

    private fun handleInboxEvent(jsonObjectEvent: JsonObject) {
        // Inbox events are only logged, and nothing is stored.
        telemetry.recordInfo(message = "Received inbox ably event. Event Payload=$jsonObjectEvent")
    }
}
