package com.nordalix.conversations.di.modules;

import android.content.Context;

import la.d_2;

import lc.a_2;

public final class DatabaseModule_ProvidesSqlDriverFactory implements a_2<d_2> {
  private final DatabaseModule module;

  private final a_2<Context> contextProvider;

  public DatabaseModule_ProvidesSqlDriverFactory(DatabaseModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public d_2 get() {
    return providesSqlDriver(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesSqlDriverFactory create(DatabaseModule module,
      a_2<Context> contextProvider) {
    return new DatabaseModule_ProvidesSqlDriverFactory(module, contextProvider);
  }

  /**
   * The result is the la.d_2 type that DatabaseModule_ConversationsDatabaseFactory takes as its
   * driver, so za.d_2 is spelled out here to avoid the name clash. Context is used as given.
   */
  public static d_2 providesSqlDriver(DatabaseModule instance, Context context) {
    return za.d_2.d(instance.providesSqlDriver(context));
  }
}
