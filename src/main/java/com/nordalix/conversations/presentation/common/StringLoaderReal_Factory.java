package com.nordalix.conversations.presentation.common;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StringLoaderReal_Factory implements Factory<StringLoaderReal> {
  private final Provider<Context> contextProvider;

  public StringLoaderReal_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringLoaderReal get() {
    // Each call fetches a Context and wraps it in a new StringLoaderReal. Which Context it gets
    // depends on the Provider given.
    return newInstance(contextProvider.get());
  }

  public static StringLoaderReal_Factory create(Provider<Context> contextProvider) {
    return new StringLoaderReal_Factory(contextProvider);
  }

  public static StringLoaderReal newInstance(Context context) {
    return new StringLoaderReal(context);
  }
}
