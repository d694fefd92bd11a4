/*
 * Keeps the latest state and publishes it: updateState applies a function to the stored value and
 * posts the result to the LiveData, so observers get it on the main thread.
 */
package com.nordalix.conversations.presentation.mvi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.presentation.state.ViewState

public class StateMutator<S : ViewState>(
    initialState: S,
) {
    private val _observableState = MutableLiveData<S>()
    public val observableState: LiveData<S> = _observableState
    private var state: S = initialState

    init {
        _observableState.postValue(initialState)
    }

    public fun updateState(updatedState: (S) -> S) {
        synchronized(state) {
            state = updatedState(state)
            _observableState.postValue(state)
        }
    }
}
