/*
 * Loads stored messages with their parts attached, either as a stream of one conversation's
 * messages or as a single lookup by id. Both reads go through readMessageWithParts, which reads
 * the row's parts, maps them with ConversationUpdateMapper and builds a Message from the row and
 * the result.
 */
package com.nordalix.conversations.sdk.repository.messages

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.messages.MessageEntity
import com.nordalix.conversations.repository.messages.MessageEntityQueries
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import io.reactivex.Flowable
import io.reactivex.Single

internal class MessageReader(
  private val messageEntityQueries: MessageEntityQueries,
  private val messagePartReader: MessagePartReader,
  private val conversationUpdateMapper: ConversationUpdateMapper,
  private val schedulers: RxSchedulers,
) {

  /**
   * Blocks once per row on its part read, so a list of n rows waits for n part reads in turn, all
   * inside a single map step, before the list is emitted.
   */
  private fun mapToMessageList(source: Flowable<List<MessageEntity>>): Flowable<List<Message>> =
    source.map {
      it.map { messageEntity ->
        readMessageWithParts(messageEntity).blockingGet()
      }
    }

  private fun readMessageWithParts(messageEntity: MessageEntity): Single<Message> {
    return messagePartReader.read(messageEntity.id)
      .map { messagePartEntities ->
        conversationUpdateMapper.mapMessageParts(messageEntity, messagePartEntities)
      }.map { Message.from(messageEntity, it) }
  }

  /**
   * distinctUntilChanged compares each new list with the previous one by equals, so a database
   * change that yields an equal list is not emitted again.
   */
  fun readForConversation(conversationId: String): Flowable<List<Message>> =
    mapToMessageList(messageEntityQueries.forConversation(conversationId).asFlowableList(schedulers))
      .distinctUntilChanged()

  fun readForId(messageId: String): Single<ReadForIdResult> =
    Single.fromCallable {
      // executeAsOneOrNull gives null when no row matches, which ends as None; a found message
      // that carries an error becomes Error, any other becomes Success.
      val messageEntity = messageEntityQueries.forMessage(messageId).executeAsOneOrNull()
      return@fromCallable messageEntity?.let {
        val message = readMessageWithParts(messageEntity).blockingGet()
        if (message.hasMessageError) ReadForIdResult.Error(message) else ReadForIdResult.Success(
          message,
        )
      } ?: ReadForIdResult.None
    }

  sealed class ReadForIdResult {
    data class Success(val message: Message) : ReadForIdResult()
    data class Error(val message: Message) : ReadForIdResult()
    object None : ReadForIdResult()
  }
}
