/*
 * Collects Rx subscriptions so an owner can dispose of them all in one call.
 */
package com.nordalix.conversations.reactive

import io.reactivex.disposables.Disposable

interface DisposableHandler {
    fun addDisposable(disposable: Disposable)
    fun addDisposables(vararg disposables: Disposable)
    fun clearDisposables()
}
