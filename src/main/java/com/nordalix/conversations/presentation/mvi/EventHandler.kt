/*
 * Maps an event and a possibly null current state to new states.
 */
package com.nordalix.conversations.presentation.mvi

import kotlinx.coroutines.flow.Flow

public interface EventHandler<in E, S> {
    public fun process(event: E, currentState: S?): Flow<S>
}
