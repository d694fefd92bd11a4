package com.nordalix.conversations.repository.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Returns a LiveData<R> holding the result of [combineFunction] once both [first] and
 * [second] have emitted at least one value, updated on every later emission of either.
 *
 * @param first the first [LiveData] to combine.
 * @param second the second [LiveData] to combine.
 * @param combineFunction combines the latest values of type [X] and [Y] into [R].
 *
 * @return a [LiveData]<[R]> emitting combined values
 */
@Suppress("UNCHECKED_CAST")
fun <X, Y, R> combineLatest(
    first: LiveData<X>,
    second: LiveData<Y>,
    combineFunction: (value1: X, value2: Y) -> R
): LiveData<R> {
    val finalLiveData = MediatorLiveData<R>()
    val firstEmit = Emit<X>()
    val secondEmit = Emit<Y>()

    fun combine() {
        if (firstEmit.emitted && secondEmit.emitted) {
            // The casts are unchecked; nulls pass through when X or Y is nullable, since only the
            // emitted flags gate the call.
            val value = combineFunction(firstEmit.value as X, secondEmit.value as Y)
            // Plain assignment is fine here because addSource callbacks run on the main thread.
            finalLiveData.value = value
        }
    }
    // Sources are observed only while finalLiveData has an active observer.
    finalLiveData.addSource(first) {
        firstEmit.value = it
        combine()
    }
    finalLiveData.addSource(second) {
        secondEmit.value = it
        combine()
    }
    return finalLiveData
}
