/*
 * Loads every stored part of one message by querying six per-type part tables with the message id,
 * mapping each row to its MessagePart subtype and joining the results into one list. Form rows
 * also pull their option rows before they are mapped. All queries run inside a Single callable, so
 * nothing touches the database until the Single is subscribed. They then run on whatever scheduler
 * the caller subscribes on.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.messages.FormOptionEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartConversationUpdateEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartFormEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartMediaEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartQuestionEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartSubjectEntityQueries
import com.nordalix.conversations.repository.messages.MessagePartTextEntityQueries
import io.reactivex.Single
import java.util.UUID

internal class MessagePartReader(
    private val messagePartTextEntityQueries: MessagePartTextEntityQueries,
    private val messagePartSubjectEntityQueries: MessagePartSubjectEntityQueries,
    private val messagePartFormEntityQueries: MessagePartFormEntityQueries,
    private val messagePartMediaEntityQueries: MessagePartMediaEntityQueries,
    private val messagePartQuestionEntityQueries: MessagePartQuestionEntityQueries,
    private val messagePartConversationUpdateEntityQueries: MessagePartConversationUpdateEntityQueries,
    private val formOptionEntitiesQueries: FormOptionEntityQueries,
) {

    /**
     * Converts the UUID to its string form, because the queries are keyed by the message id as a
     * string.
     */
    fun read(messageId: UUID): Single<List<MessagePart>> = read(messageId.toString())

    fun read(messageId: String): Single<List<MessagePart>> = Single.fromCallable {
        val messageParts = messagePartTextEntityQueries.forMessage(messageId).executeAsList()
            .map { MessagePart.Text.from(it) }
        val messageSubjectParts = messagePartSubjectEntityQueries.forMessage(messageId).executeAsList()
            .map { MessagePart.Subject.from(it) }
        val messageFormParts = messagePartFormEntityQueries.forMessage(messageId).executeAsList()
            .map { form ->

                val options = formOptionEntitiesQueries.forMessage(form.messageId).executeAsList()

                MessagePart.Form.from(form, options)
            }
        val mediaParts = messagePartMediaEntityQueries.forMessage(messageId).executeAsList()
            .map { MessagePart.Media.from(it) }
        val messagePartQuestions = messagePartQuestionEntityQueries.forMessage(messageId).executeAsList()
            .map { MessagePart.Question.from(it) }
        val messagePartConversationUpdates = messagePartConversationUpdateEntityQueries.forMessage(messageId).executeAsList()
            .map { MessagePart.ConversationUpdate.from(it) }
        // The list is grouped by type in this fixed order: subject first, then text, form, media,
        // question and conversation update. A message with no rows in any table yields an empty
        // list.
        messageSubjectParts + messageParts + messageFormParts + mediaParts + messagePartQuestions + messagePartConversationUpdates
    }
}
