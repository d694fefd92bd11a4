/*
 * Creates ProcessWebViewResponse objects for the injection graph. create() or the constructor
 * stores two Providers, each get() pulls a Moshi and a CoroutineDispatcher from them, and
 * newInstance() passes both to the constructor.
 */
package com.nordalix.conversations.domain.usecase.sso;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;

/**
 * Builds ProcessWebViewResponse from a Moshi instance and a CoroutineDispatcher, each taken from its own Provider.
 */
public final class ProcessWebViewResponse_Factory implements Factory<ProcessWebViewResponse> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProcessWebViewResponse_Factory(Provider<Moshi> moshiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.moshiProvider = moshiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProcessWebViewResponse get() {
    // Both Providers are called on every get(), Moshi first. Each call therefore yields a new
    // ProcessWebViewResponse, and nothing is cached in the factory.
    return newInstance(moshiProvider.get(), ioDispatcherProvider.get());
  }

  public static ProcessWebViewResponse_Factory create(Provider<Moshi> moshiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProcessWebViewResponse_Factory(moshiProvider, ioDispatcherProvider);
  }

  public static ProcessWebViewResponse newInstance(Moshi moshi,
      CoroutineDispatcher ioDispatcher) {
    return new ProcessWebViewResponse(moshi, ioDispatcher);
  }
}
