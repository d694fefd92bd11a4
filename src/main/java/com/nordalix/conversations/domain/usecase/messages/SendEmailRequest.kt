/*
 * Holds the target conversation URI, subject and body that SendEmail posts.
 */
package com.nordalix.conversations.domain.usecase.messages

class SendEmailRequest(
    val conversationUri: String,
    val subject: String,
    val body: String,
)
