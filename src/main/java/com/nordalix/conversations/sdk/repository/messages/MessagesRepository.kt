/*
 * Gives one entry point for creating and retrieving messages. Creation goes to MessagesCreator,
 * and both retrieval and retry go to the by-conversation retrieval. Requests are dispatched by
 * kind with when, and ForConversation is the only retrieval kind handled.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.sdk.repository.CreateRepository
import com.nordalix.conversations.sdk.repository.RelaxedRetrieveRepository
import com.nordalix.conversations.sdk.repository.exceptions.CreateRepositoryException
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RelaxedRepositoryResponse
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class MessagesRepository internal constructor(
    private val messagesByConversationIdRetrieval: MessagesByConversationIdRetrieval,
    private val messagesCreator: MessagesCreator,
) : CreateRepository<CreateMessageRequest, Message>,
    RelaxedRetrieveRepository<RetrieveMessageRequest, Message> {

    /**
     * Returns the Completable from getApi for the same request. It signals only completion or
     * error and carries no messages, unlike retrieve's Flowable.
     */
    fun retryRetrieval(request: RetrieveMessageRequest): Completable =
        when (request) {
            is RetrieveMessageRequest.ForConversation ->
                messagesByConversationIdRetrieval.getApi(request)
        }

    override fun create(
        request: CreateMessageRequest,
    ): Single<RepositoryResponse<Message, CreateRepositoryException>> =
        messagesCreator.create(request)

    override fun retrieve(
        request: RetrieveMessageRequest,
    ): Flowable<RelaxedRepositoryResponse<Message, RetrieveRepositoryException>> {
        // Every ForConversation request goes to the same retrieval object that retryRetrieval
        // uses.
        return when (request) {
            is RetrieveMessageRequest.ForConversation ->
                messagesByConversationIdRetrieval.retrieve(request)
        }
    }
}
