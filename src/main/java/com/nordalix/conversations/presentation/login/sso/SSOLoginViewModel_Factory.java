/*
 * Dagger factory for SSOLoginViewModel, holding four providers. Each get() resolves telemetry,
 * event handler, string loader and dispatcher in that order and passes them to newInstance, which
 * calls the view model's constructor. create() wraps a given set of providers. The event handler
 * comes from its own provider, so the scope of that binding decides whether view models share one.
 */
package com.nordalix.conversations.presentation.login.sso;

import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.telemetry.Telemetry;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new SSOLoginViewModel on every get(), resolving each provider again.
 */
public final class SSOLoginViewModel_Factory implements Factory<SSOLoginViewModel> {
  private final Provider<Telemetry> telemetryProvider;

  private final Provider<SSOLoginEventHandler> eventHandlerProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  /**
   * The dispatcher is whatever the binding behind this provider supplies. The factory passes it
   * through without choosing or checking it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SSOLoginViewModel_Factory(Provider<Telemetry> telemetryProvider,
      Provider<SSOLoginEventHandler> eventHandlerProvider,
      Provider<StringLoader> stringLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.telemetryProvider = telemetryProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SSOLoginViewModel get() {
    return newInstance(telemetryProvider.get(), eventHandlerProvider.get(), stringLoaderProvider.get(), ioDispatcherProvider.get());
  }

  public static SSOLoginViewModel_Factory create(Provider<Telemetry> telemetryProvider,
      Provider<SSOLoginEventHandler> eventHandlerProvider,
      Provider<StringLoader> stringLoaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SSOLoginViewModel_Factory(telemetryProvider, eventHandlerProvider, stringLoaderProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers entirely, so a caller can build the view model from objects it already
   * holds.
   */
  public static SSOLoginViewModel newInstance(Telemetry telemetry,
      SSOLoginEventHandler eventHandler, StringLoader stringLoader,
      CoroutineDispatcher ioDispatcher) {
    return new SSOLoginViewModel(telemetry, eventHandler, stringLoader, ioDispatcher);
  }
}
