/*
 * Entry point through which views send events to a view model.
 */
package com.nordalix.conversations.presentation.mvi

public interface ViewModelEventHandler<S> {
    public fun onEvent(event: S)
}
