package com.nordalix.conversations.reactive

import pb.b_2

/**
 * Lets an owner collect items as they are created and clear them all in one call.
 */
interface DisposableHandler {
    fun addDisposable(disposable: b_2)
    fun addDisposables(vararg disposables: b_2)
    fun clearDisposables()
}
