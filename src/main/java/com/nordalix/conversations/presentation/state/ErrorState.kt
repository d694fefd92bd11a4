package com.nordalix.conversations.presentation.state

/**
 * Implemented by states that can carry an error; the message is null while none is shown.
 */
interface ErrorState {
    val errorMessage: String?
}
