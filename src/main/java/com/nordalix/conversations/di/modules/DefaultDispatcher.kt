package com.nordalix.conversations.di.modules

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for CPU-bound work (CoroutinesModule.providesDefaultDispatcher).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
