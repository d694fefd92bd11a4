/*
 * Supplies the default CoroutineDispatcher from the CoroutinesModule singleton through one shared
 * factory with no fields.
 */
package com.nordalix.conversations.di.modules;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static CoroutinesModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    // A null dispatcher from the module throws NullPointerException; no dispatcher is kept between
    // calls.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesDefaultDispatcher());
  }

  /**
   * INSTANCE is created on first access from create().
   */
  private static final class InstanceHolder {
    static final CoroutinesModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesDefaultDispatcherFactory();
  }
}
