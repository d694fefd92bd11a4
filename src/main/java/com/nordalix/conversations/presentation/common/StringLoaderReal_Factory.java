package com.nordalix.conversations.presentation.common;

import android.content.Context;

import lc.a_2;

public final class StringLoaderReal_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  public StringLoaderReal_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringLoaderReal get() {
    // Each call fetches a Context and wraps it in a new StringLoaderReal. Which Context it gets
    // depends on the a_2 given.
    return newInstance(contextProvider.get());
  }

  public static StringLoaderReal_Factory create(a_2<Context> contextProvider) {
    return new StringLoaderReal_Factory(contextProvider);
  }

  public static StringLoaderReal newInstance(Context context) {
    return new StringLoaderReal(context);
  }
}
