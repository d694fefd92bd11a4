/*
 * Marks view states; isProcessing is false unless an implementer overrides it.
 */
package com.nordalix.conversations.presentation.state

interface ViewState {
    val isProcessing: Boolean
        get() = false
}
