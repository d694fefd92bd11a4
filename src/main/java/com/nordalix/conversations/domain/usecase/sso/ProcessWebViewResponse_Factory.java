package com.nordalix.conversations.domain.usecase.sso;

import com.squareup.moshi.Moshi;

import lc.a_2;

import md.j0_2;

/**
 * Builds ProcessWebViewResponse from a Moshi instance and a j0_2, each taken from its own a_2.
 */
public final class ProcessWebViewResponse_Factory implements a_2 {
  private final a_2<Moshi> moshiProvider;

  private final a_2<j0_2> ioDispatcherProvider;

  public ProcessWebViewResponse_Factory(a_2<Moshi> moshiProvider,
      a_2<j0_2> ioDispatcherProvider) {
    this.moshiProvider = moshiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProcessWebViewResponse get() {
    // Both get() calls run on every call, Moshi first, and each call returns a new
    // ProcessWebViewResponse.
    return newInstance(moshiProvider.get(), ioDispatcherProvider.get());
  }

  public static ProcessWebViewResponse_Factory create(a_2<Moshi> moshiProvider,
      a_2<j0_2> ioDispatcherProvider) {
    return new ProcessWebViewResponse_Factory(moshiProvider, ioDispatcherProvider);
  }

  public static ProcessWebViewResponse newInstance(Moshi moshi,
      j0_2 ioDispatcher) {
    return new ProcessWebViewResponse(moshi, ioDispatcher);
  }
}
