package com.nordalix.conversations.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A Use Case represents an atomic function of the business logic.
 *
 * This is a suspend version of [RequestResponseUseCase]
 */
interface CoRequestResponseUseCase<T, R> {

    suspend fun execute(request: T): R

    /**
     * Cold flow: execute runs again on every collection and emits exactly one value.
     */
    open fun executeSingleFlow(request: T): Flow<R> {
        return flow {
            emit(execute(request))
        }
    }
}
