package com.nordalix.conversations.di.modules

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking IO work (CoroutinesModule.providesIoDispatcher).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
