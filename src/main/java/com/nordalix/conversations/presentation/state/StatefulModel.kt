/*
 * Gives a model one observable LiveData stream of its ViewState type.
 */
package com.nordalix.conversations.presentation.state

import androidx.lifecycle.LiveData

interface StatefulModel<T : ViewState> {
    val state: LiveData<T>
}
