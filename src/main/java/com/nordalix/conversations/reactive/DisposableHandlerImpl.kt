/*
 * Keeps every added Disposable in one CompositeDisposable and disposes of them together when
 * clearDisposables is called.
 */
package com.nordalix.conversations.reactive

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableHandlerImpl(
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : DisposableHandler {

    override fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun addDisposables(vararg disposables: Disposable) {
        compositeDisposable.addAll(*disposables)
    }

    /**
     * clear disposes of the held items but leaves the composite usable, so the handler can take
     * new disposables afterwards; a disposed composite would dispose of each later addition at
     * once.
     */
    override fun clearDisposables() {
        compositeDisposable.clear()
    }
}
