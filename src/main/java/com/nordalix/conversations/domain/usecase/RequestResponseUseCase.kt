package com.nordalix.conversations.domain.usecase

/**
 * A Use Case represents an atomic function of the business logic.
 */
interface RequestResponseUseCase<T, R> {
    /**
     * Non-suspending; for a suspend variant implement CoRequestResponseUseCase instead.
     */
    fun execute(request: T): R
}
