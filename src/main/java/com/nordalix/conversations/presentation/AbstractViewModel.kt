/*
 * Base ViewModel that delegates DisposableHandler to a DisposableHandlerImpl and calls
 * clearDisposables when the ViewModel is cleared.
 */
package com.nordalix.conversations.presentation

import androidx.lifecycle.ViewModel
import com.nordalix.conversations.reactive.DisposableHandler
import com.nordalix.conversations.reactive.DisposableHandlerImpl

abstract class AbstractViewModel : ViewModel(), DisposableHandler by DisposableHandlerImpl() {

    override fun onCleared() {
        super.onCleared()
        clearDisposables()
    }
}
