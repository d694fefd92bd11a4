package com.nordalix.conversations.reactive

import pb.a_2
import pb.b_2

/**
 * The default argument gives each handler its own container unless one is injected.
 */
class DisposableHandlerImpl(
    private val compositeDisposable: a_2 = a_2()
) : DisposableHandler {

    override fun addDisposable(disposable: b_2) {
        compositeDisposable.b(disposable)
    }

    override fun addDisposables(vararg disposables: b_2) {
        compositeDisposable.e(*disposables)
    }

    override fun clearDisposables() {
        compositeDisposable.g()
    }
}
