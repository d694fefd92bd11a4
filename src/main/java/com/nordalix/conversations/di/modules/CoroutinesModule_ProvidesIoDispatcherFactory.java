/*
 * Supplies the IO coroutine dispatcher to Dagger by asking the shared CoroutinesModule.INSTANCE;
 * since the factory holds no fields, one instance serves every caller.
 */
package com.nordalix.conversations.di.modules;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CoroutinesModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutinesModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks CoroutinesModule.INSTANCE again on every call and passes the result through Preconditions.checkNotNullFromProvides; this
   * factory caches nothing.
   */
  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * The JVM initializes this holder once, on first use of create(), so the single factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final CoroutinesModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIoDispatcherFactory();
  }
}
