/*
 * Persists the parts of a Message by turning each part into its entity with EntityFactory and
 * handing that entity, with an insert action, to the matching writer cache taken from
 * ConversationsAppCache. The public write(Message) defers the work until a Completable is
 * subscribed, then walks the parts in list order. A NullPointerException in one part is reported
 * to telemetry and the loop moves on. Forms write the form row before their options, and text
 * parts carrying the download error marker bypass their cache and are inserted straight away.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.messages.FormOptionEntity
import com.nordalix.conversations.repository.messages.FormOptionEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntity
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartFormEntity
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartMediaEntity
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntity
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntity
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartTextEntity
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries
import com.nordalix.conversations.sdk.repository.EntityFactory
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import java.util.UUID

internal class MessagePartWriter(
    private val messagePartTextEntityQueries: MessagePartTextEntityQueries,
    private val messagePartSubjectEntityQueries: MessagePartSubjectEntityQueries,
    private val messagePartFormEntityQueries: MessagePartFormEntityQueries,
    private val formOptionEntityQueries: FormOptionEntityQueries,
    private val messagePartMediaEntityQueries: MessagePartMediaEntityQueries,
    private val messagePartQuestionEntityQueries: MessagePartQuestionEntityQueries,
    private val messagePartConversationUpdateEntityQueries: MessagePartConversationUpdateEntityQueries,
    private val telemetry: Telemetry,
    conversationsAppCache: ConversationsAppCache
) {
    /**
     * Each cache is read from the app cache once, when the writer is built.
     */
    private val messagePartSubjectWriterCache = conversationsAppCache.messagePartSubjectWriterCache
    private val messageFormEntityWriterCache = conversationsAppCache.messageFormEntityWriterCache
    private val formOptionEntityWriterCache = conversationsAppCache.formOptionEntityWriterCache
    private val messagePartMediaWriterCache = conversationsAppCache.messagePartMediaWriterCache
    private val messagePartTextWriterCache = conversationsAppCache.messagePartTextWriterCache
    private val messagePartQuestionWriterCache = conversationsAppCache.messagePartQuestionWriterCache

    private val messagePartConversationUpdateWriterCache =
        conversationsAppCache.messagePartConversationUpdateWriterCache

    /**
     * Dispatches on the part's subtype to the write overload for its entity. Any other subtype
     * falls into the empty else branch and is not stored.
     */
    private fun insertMessagePart(messagePart: MessagePart, messageId: UUID) {
        when (messagePart) {
            is MessagePart.Text -> write(
                entity = EntityFactory.from(messagePart)
            )

            is MessagePart.Subject -> write(
                entity = EntityFactory.from(messagePart)
            )

            is MessagePart.Form -> {
                write(entity = EntityFactory.from(messagePart))
                // Each option gets its list index as its position, so options [a, b, c] are
                // written with positions 0, 1 and 2, keeping their order. Every option is tied to
                // the message id passed in.
                messagePart.formOptions.forEachIndexed { index, formOption ->
                    write(
                        entity = EntityFactory.from(
                            formOption = formOption,
                            messageId = messageId,
                            position = index.toLong()
                        )
                    )
                }
            }

            is MessagePart.Media -> write(
                entity = EntityFactory.from(messagePart)
            )

            is MessagePart.Question -> write(
                entity = EntityFactory.from(messagePart)
            )

            is MessagePart.ConversationUpdate -> write(
                entity = EntityFactory.from(messagePart)
            )

            else -> {}
        }
    }

    private fun insertMessageParts(
        messageParts: List<MessagePart>,
        messageId: UUID
    ) {
        messageParts.forEach {
            try {
                insertMessagePart(messagePart = it, messageId = messageId)
            } catch (e: NullPointerException) {
                telemetry.recordInfo("Error inserting message part for message: $messageId")
                telemetry.recordNonFatalException(e)
            }
        }
    }

    /**
     * Nothing is written until the returned Completable is subscribed, and each subscription runs
     * the whole loop again.
     */
    fun write(message: Message): Completable = Completable.fromAction {
        insertMessageParts(
            messageParts = message.messageParts,
            messageId = message.id
        )
    }

    private fun write(entity: MessagePartTextEntity) {
        // Download error parts skip the writer cache and are inserted directly
        if (entity.text == "android_conversation_download_error") {
            // The text cache's entry under this message id is removed, and the insert then runs
            // outside execute.
            messagePartTextWriterCache.remove(entity.messageId)
            messagePartTextEntityQueries.insert(entity)
        } else {
            // Normal text goes through the cache keyed by message id. The lambda receives the
            // entity given to execute and inserts it.
            messagePartTextWriterCache.execute(entity.messageId, entity) {
                messagePartTextEntityQueries.insert(it)
            }
        }
    }

    private fun write(entity: MessagePartSubjectEntity) {
        messagePartSubjectWriterCache.execute(entity.messageId, entity) {
            messagePartSubjectEntityQueries.insert(it)
        }
    }

    private fun write(entity: MessagePartFormEntity) {
        // Forms and form options are keyed by their own entity id, while the other part types are
        // keyed by message id. As a result, two parts of one of those other types in the same
        // message share a key in their cache.
        messageFormEntityWriterCache.execute(entity.id, entity) {
            messagePartFormEntityQueries.insert(it)
        }
    }

    private fun write(entity: FormOptionEntity) {
        // Option rows have their own cache, separate from the form cache, so each option is passed
        // under its own id even after its form was handled under the form's id.
        formOptionEntityWriterCache.execute(entity.id, entity) {
            formOptionEntityQueries.insert(it)
        }
    }

    private fun write(entity: MessagePartMediaEntity) {
        messagePartMediaWriterCache.execute(entity.messageId, entity) {
            messagePartMediaEntityQueries.insert(it)
        }
    }

    private fun write(entity: MessagePartQuestionEntity) {
        messagePartQuestionWriterCache.execute(entity.messageId, entity) {
            messagePartQuestionEntityQueries.insert(it)
        }
    }

    private fun write(entity: MessagePartConversationUpdateEntity) {
        messagePartConversationUpdateWriterCache.execute(entity.messageId, entity) {
            messagePartConversationUpdateEntityQueries.insert(it)
        }
    }
}
