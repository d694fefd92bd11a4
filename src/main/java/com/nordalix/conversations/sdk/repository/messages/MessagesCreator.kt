/*
 * Sends a new chat, email or Facebook message and reports the outcome as a repository response.
 * create first reads the current agent, then builds a request body tagged with that agent's id and
 * the caller's message id, then posts it. On success the returned data becomes a single Message
 * tied to the caller's conversation id. A failure at any step is recorded in telemetry and turned
 * into an Error response, not an error signal.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.networking.model.MessageRequestBody
import com.nordalix.conversations.repository.networking.model.PostMessageResponse
import com.nordalix.conversations.sdk.repository.agents.AgentReader
import com.nordalix.conversations.sdk.repository.exceptions.CreateRepositoryException
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveAgentMyselfException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService
import com.nordalix.conversations.telemetry.Telemetry

import java.util.UUID

import io.reactivex.Single

class MessagesCreator internal constructor(
    private val conversationsApiService: ConversationsApiService,
    private val agentReader: AgentReader,
    private val telemetry: Telemetry,
) {

    /**
     * The conversation id comes from the original request, not from the response, and the success
     * list always holds exactly one message.
     */
    private fun buildRepoSuccessResponse(
        response: PostMessageResponse,
        conversationId: UUID,
    ): RepositoryResponse<Message, CreateRepositoryException> {
        val data = response.data
        val message = Message.from(data, conversationId)
        return RepositoryResponse.Success(listOf(message))
    }

    private fun createMessageRequest(
        createMessageRequest: CreateMessageRequest,
        agentId: UUID,
        messageId: UUID,
    ): MessageRequestBody {
        // Chooses the body builder by request kind, and every builder gets the same agent id and
        // message id.
        return when (createMessageRequest) {
            is CreateMessageRequest.SendChat -> MessageRequestBodyBuilder.chatMessage(createMessageRequest, agentId, messageId)
            is CreateMessageRequest.SendEmail -> MessageRequestBodyBuilder.emailMessage(createMessageRequest, agentId, messageId)
            is CreateMessageRequest.SendFacebookMessage -> MessageRequestBodyBuilder.facebookMessage(
                createMessageRequest,
                agentId,
                messageId,
            )
        }
    }

    private fun postMessageRequest(
        request: MessageRequestBody,
        conversationId: UUID,
    ): Single<RepositoryResponse<Message, CreateRepositoryException>> {
        // The success mapping only runs on what messagesPost emits, so an error from the call
        // passes through to create's onErrorReturn.
        return conversationsApiService.rxConversationApi { mcApi ->
            mcApi.messagesPost(request)
                .map { buildRepoSuccessResponse(it, conversationId) }
        }
    }

    fun create(createMessageRequest: CreateMessageRequest): Single<RepositoryResponse<Message, CreateRepositoryException>> {
        // firstOrError takes only the first emission of the agent stream, so the chain finishes
        // once. An empty stream errors and is converted below like any other failure.
        return agentReader.readAgentMyself().firstOrError()
            .map {
                // An empty agent list raises RetrieveAgentMyselfException, so no request is built
                // or posted.
                it.firstOrNull() ?: throw RetrieveAgentMyselfException()
            }.map { agent ->
                createMessageRequest(
                    createMessageRequest = createMessageRequest,
                    agentId = agent.id,
                    messageId = createMessageRequest.messageId,
                )
            }.flatMap { request ->
                postMessageRequest(request = request, conversationId = createMessageRequest.conversationId)
            }.onErrorReturn { error ->
                telemetry.recordInfo("Error creating message.")
                telemetry.recordNonFatalException(error)
                // Because of onErrorReturn, the returned Single succeeds even when the send fails,
                // so callers must check for an Error response.
                RepositoryResponse.Error(CreateRepositoryException(cause = error))
            }
    }
}
