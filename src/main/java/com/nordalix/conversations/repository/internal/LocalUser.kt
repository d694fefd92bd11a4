/*
 * Contract for a locally persisted user record: credentials, identity, environment and two list
 * sync times, all nullable, plus an existence check.
 */
package com.nordalix.conversations.repository.internal

import java.util.Date

internal interface LocalUser {

    var apiKey: String?
    var username: String?
    var email: String?
    var userId: String?
    var accountName: String?
    var domain: String?
    var environmentType: EnvironmentType?
    var assignedConversationLastSync : Date?
    var unassignedConversationLastSync : Date?

    fun getExists(): Boolean
}
