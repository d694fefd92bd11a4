/*
 * Supplies a SqlDriver built by DatabaseModule from an Android Context; get() resolves the Context
 * from the injected provider and delegates to the static providesSqlDriver method, and the result
 * is not cached.
 */
package com.nordalix.conversations.di.modules;

import android.content.Context;

import com.squareup.sqldelight.db.SqlDriver;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSqlDriverFactory implements Factory<SqlDriver> {
  private final DatabaseModule module;

  /**
   * Read on each get() call, so the Context is not needed when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesSqlDriverFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlDriver get() {
    return providesSqlDriver(module, contextProvider.get());
  }

  /**
   * Wraps the constructor; every call returns a new factory.
   */
  public static DatabaseModule_ProvidesSqlDriverFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesSqlDriverFactory(module, contextProvider);
  }

  /**
   * The result is the SqlDriver type that DatabaseModule_ConversationsDatabaseFactory takes as its
   * driver. Context is used as given.
   */
  public static SqlDriver providesSqlDriver(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSqlDriver(context));
  }
}
