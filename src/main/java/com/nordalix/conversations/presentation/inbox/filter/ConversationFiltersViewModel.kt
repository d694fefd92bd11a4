/*
 * Holds the filter choice for the filter screen. Every change replaces an immutable State copy and
 * posts it to LiveData. The int constants translate between this sealed filter type and the values
 * carried in intents.
 */
package com.nordalix.conversations.presentation.inbox.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nordalix.conversations.presentation.AbstractViewModel
import com.nordalix.conversations.presentation.state.StatefulModel
import com.nordalix.conversations.presentation.state.ViewState
import com.nordalix.conversations.telemetry.Telemetry

internal class ConversationFiltersViewModel(private val telemetry: Telemetry)
    : AbstractViewModel(), StatefulModel<ConversationFiltersViewModel.State> {

    private val _state = MutableLiveData<State>()

    /**
     * Every method reads and copies this field, and _state only mirrors it. Reads therefore never
     * wait on a posted value being delivered.
     */
    private var currentState = State()

    init {
        // postValue delivers later on the main thread. If several posts happen before delivery,
        // observers see only the last one, so a seeded filter can replace this default Open
        // without the default being shown first.
        _state.postValue(currentState)
    }

    override val state: LiveData<State> = _state

    fun provideFilterStatus(status: Int) {
        when (status) {
            FILTER_ALL -> selectFilterAll()
            FILTER_OPEN -> selectFilterOpen()
        }
    }

    /**
     * Logs the choice and maps it back to an int. The when covers both subclasses, so the result
     * is always FILTER_ALL or FILTER_OPEN.
     */
    fun recordFilterSelection(): Int? {
        val selectedFilter = currentState.selectedFilter
        telemetry.recordInfo("User has filtered by ${
            if (selectedFilter == ConversationFilter.All) "all"
            else "open"
        } conversations")
        return when (selectedFilter) {
            is ConversationFilter.All -> FILTER_ALL
            is ConversationFilter.Open -> FILTER_OPEN
        }
    }

    fun selectFilterAll() {
        currentState = currentState.copy(selectedFilter = ConversationFilter.All)
        _state.postValue(currentState)
    }

    fun selectFilterOpen() {
        currentState = currentState.copy(selectedFilter = ConversationFilter.Open)
        _state.postValue(currentState)
    }

    sealed class ConversationFilter {
        object All: ConversationFilter()
        object Open: ConversationFilter()
    }

    data class State(
        val selectedFilter: ConversationFilter = ConversationFilter.Open,
        override val isProcessing: Boolean = true
    ): ViewState

    companion object {
        /**
         * These are the values passed in the EXTRA_STATUS_FILTER extra. provideFilterStatus acts
         * on these two only.
         */
        const val FILTER_ALL = 0
        const val FILTER_OPEN = 1
    }
}
