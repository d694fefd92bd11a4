package com.nordalix.conversations.di.modules

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for the main thread (CoroutinesModule.providesMainDispatcher).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
