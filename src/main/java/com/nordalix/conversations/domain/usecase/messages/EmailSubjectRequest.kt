/*
 * Carries the timestamp text that GetEmailSubject puts into the subject template.
 */
package com.nordalix.conversations.domain.usecase.messages

class EmailSubjectRequest(
    val currentTimestamp: String,
)
