/*
 * Stores messages, taken either from an API response or from a Message already built, and writes
 * each message row together with its parts. A row for a message without an error goes through the
 * app's shared message writer cache under the message id. A row for an error message is inserted
 * directly.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.repository.messages.MessageEntityQueries
import com.nordalix.conversations.repository.networking.model.GetMessageByIdResponse
import com.nordalix.conversations.sdk.repository.EntityFactory
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.nordalix.conversations.sdk.repository.telemetry.asAnonymousString
import com.nordalix.conversations.telemetry.Telemetry
import java.util.UUID
import io.reactivex.Completable

internal class MessageWriter(
  private val messageEntityQueries: MessageEntityQueries,
  private val messagePartWriter: MessagePartWriter,
  private val telemetry: Telemetry,
  conversationsAppCache: ConversationsAppCache
) {

  private val messageWriterCache = conversationsAppCache.messageWriterCache

  /**
   * If converting the response or writing fails, the failure is reported with an anonymized
   * description of the response data and as a non-fatal exception, then rethrown to the caller.
   */
  fun write(apiResponse: GetMessageByIdResponse, conversationId: UUID) {
    try {
      val message = Message.from(apiResponse.data, conversationId)
      write(message)
    } catch (e: Exception) {
      telemetry.recordInfo(
        "apiMessage - ${apiResponse.data.asAnonymousString}"
      )
      telemetry.recordNonFatalException(e)
      throw e
    }
  }

  /**
   * The row and its parts are written in one transaction (joining the caller's, if any), so a
   * reader notified of the row also finds its parts.
   */
  fun write(message: Message) = messageEntityQueries.transaction {
    // fromCallable is lazy, and blockingAwait runs the row insert and then the part write while
    // the transaction block is still open; without the wait, nothing would run inside it.
    Completable.fromCallable {
      with(EntityFactory.from(message)) {
        // An error message removes any cache entry under its id and is inserted at once; any other
        // message passes the entity and its insert to the cache's execute under the same id.
        if (message.hasMessageError) {
          messageWriterCache.remove(id)
          messageEntityQueries.insert(this)
        } else {
          messageWriterCache.execute(id, this) { entity ->
            messageEntityQueries.insert(entity)
          }
        }
      }
    }
      .andThen(messagePartWriter.write(message))
      .blockingAwait()
  }
}
