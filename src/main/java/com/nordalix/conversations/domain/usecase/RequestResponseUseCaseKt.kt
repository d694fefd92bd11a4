/*
 * Non-suspending no-argument execute for EmptyRequest use cases, creating a new EmptyRequest each
 * call.
 */
@file:JvmName("RequestResponseUseCaseKt")

package com.nordalix.conversations.domain.usecase

fun <R> RequestResponseUseCase<in EmptyRequest, out R>.execute(): R {
    return this.execute(EmptyRequest())
}
