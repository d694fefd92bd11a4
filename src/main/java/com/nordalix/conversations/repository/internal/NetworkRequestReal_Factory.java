package com.nordalix.conversations.repository.internal;

import lc.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkRequestReal_Factory implements Provider {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkRequestReal_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkRequestReal get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static NetworkRequestReal_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkRequestReal_Factory(okHttpClientProvider);
  }

  // Direct construction path for when the client is already at hand.
  public static NetworkRequestReal newInstance(OkHttpClient okHttpClient) {
    return new NetworkRequestReal(okHttpClient);
  }
}
