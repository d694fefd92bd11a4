/*
 * Builds a CoroutineScope by handing a CoroutineDispatcher from ioDispatcherProvider to the
 * CoroutinesModule singleton instance. The dispatcher is resolved inside get(), and the scope is
 * checked for null before it is returned.
 */
package com.nordalix.conversations.di.modules;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CoroutinesModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutinesModule_ProvidesCoroutineScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Every call resolves the dispatcher and asks the module again; this factory caches no scope.
    return providesCoroutineScope(ioDispatcherProvider.get());
  }

  public static CoroutinesModule_ProvidesCoroutineScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutinesModule_ProvidesCoroutineScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineDispatcher ioDispatcher) {
    // A null scope becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesCoroutineScope(ioDispatcher));
  }
}
