/*
 * Builds a ConversationsDatabase, the type every query factory here consumes, from a SqlDriver
 * obtained through an injected provider; get() reads the driver and delegates to the static
 * conversationsDatabase method.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;

import com.squareup.sqldelight.db.SqlDriver;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ConversationsDatabaseFactory implements Factory<ConversationsDatabase> {
  private final DatabaseModule module;

  /**
   * Read on each get(), so the driver is resolved only when a database is requested.
   */
  private final Provider<SqlDriver> driverProvider;

  public DatabaseModule_ConversationsDatabaseFactory(DatabaseModule module,
      Provider<SqlDriver> driverProvider) {
    this.module = module;
    this.driverProvider = driverProvider;
  }

  @Override
  public ConversationsDatabase get() {
    return conversationsDatabase(module, driverProvider.get());
  }

  /**
   * Each call hands the given driver straight to the module.
   */
  public static ConversationsDatabase conversationsDatabase(DatabaseModule instance,
      SqlDriver driver) {
    // A null database from the module becomes a NullPointerException from
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.conversationsDatabase(driver));
  }

  public static DatabaseModule_ConversationsDatabaseFactory create(DatabaseModule module,
      Provider<SqlDriver> driverProvider) {
    return new DatabaseModule_ConversationsDatabaseFactory(module, driverProvider);
  }
}
