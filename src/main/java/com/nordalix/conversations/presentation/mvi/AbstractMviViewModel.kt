/*
 * Base MVI view model: each event goes with the current LiveData value to an EventHandler, whose
 * states are written into a StateMutator backing the observed state. The handler, onEach and catch
 * all run on ioDispatcher, because flowOn sits below them. A failure is sent to telemetry, turned
 * into a state by the subclass's errorState, and ends that event's flow.
 */
package com.nordalix.conversations.presentation.mvi

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.telemetry.Telemetry
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineDispatcher

public abstract class AbstractMviViewModel<State : ViewState, Event>(
    public val telemetry: Telemetry,
    private val eventHandler: EventHandler<Event, State>,
    private val ioDispatcher: CoroutineDispatcher,
    internal val initialState: State,
) : AbstractViewModel(),
    ViewModelEventHandler<Event>,
    StatefulModel<State> {

    private val stateMutator = StateMutator(initialState)
    override val state: LiveData<State> = stateMutator.observableState

    public open fun emitState(state: State) {
        stateMutator.updateState { state }
    }

    /**
     * Every call starts its own collection in viewModelScope, so states from overlapping events
     * can interleave, and all of them stop when the view model is cleared.
     */
    override fun onEvent(event: Event) {
        eventHandler.process(event, state.value)
            .onEach { emitState(it) }
            .catch { throwable: Throwable ->
                telemetry.recordNonFatalException(throwable)
                stateMutator.updateState { errorState(state.value, throwable) }
            }
            .flowOn(ioDispatcher)
            .launchIn(viewModelScope)
    }

    public abstract fun errorState(currentState: State?, throwable: Throwable): State
}
