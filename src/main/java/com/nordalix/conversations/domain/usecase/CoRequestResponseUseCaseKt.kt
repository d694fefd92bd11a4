/*
 * Suspending no-argument execute for EmptyRequest use cases, passing a new EmptyRequest each call.
 */
@file:JvmName("CoRequestResponseUseCaseKt")

package com.nordalix.conversations.domain.usecase

suspend fun <R> CoRequestResponseUseCase<in EmptyRequest, out R>.execute(): R {
    return this.execute(EmptyRequest())
}
