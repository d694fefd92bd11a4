package com.nordalix.conversations.presentation.state

/**
 * Implemented by states that carry an error; the message is non-null.
 */
interface ErrorState {
    val errorMessage: String
}
