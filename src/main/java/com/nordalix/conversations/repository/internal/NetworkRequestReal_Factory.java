/*
 * Supplies NetworkRequestReal instances built around an OkHttpClient: get() takes a client from
 * the stored provider and passes it through newInstance to the constructor, with create as the
 * static way to make the factory.
 */
package com.nordalix.conversations.repository.internal;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkRequestReal_Factory implements Factory<NetworkRequestReal> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkRequestReal_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkRequestReal get() {
    // Nothing is cached, so each call makes a new NetworkRequestReal around whatever client the
    // provider returns then.
    return newInstance(okHttpClientProvider.get());
  }

  public static NetworkRequestReal_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkRequestReal_Factory(okHttpClientProvider);
  }

  public static NetworkRequestReal newInstance(OkHttpClient okHttpClient) {
    return new NetworkRequestReal(okHttpClient);
  }
}
