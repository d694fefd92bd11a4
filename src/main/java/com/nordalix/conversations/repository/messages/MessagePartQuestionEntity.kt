/*
 * Holds a question asked in a message, the title of its field, and a nullable response.
 */
package com.nordalix.conversations.repository.messages

data class MessagePartQuestionEntity(
    val messageId: String,
    val question: String,
    val fieldTitle: String,
    val response: String?,
) {
    override fun toString(): String = """
  |MessagePartQuestionEntity [
  |  messageId: $messageId
  |  question: $question
  |  fieldTitle: $fieldTitle
  |  response: $response
  |]
  """.trimMargin()
}
