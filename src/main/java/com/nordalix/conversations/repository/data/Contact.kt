/*
 * Holds optional contact details, and each one defaults to null when omitted.
 */
package com.nordalix.conversations.repository.data

data class Contact(val email: String? = null,
                   val fullName: String? = null,
                   val organization: String? = null,
                   val phoneNumber: String? = null)
