package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.repository.ConversationsDatabase;

import la.d_2;

import lc.a_2;

public final class DatabaseModule_ConversationsDatabaseFactory implements a_2<ConversationsDatabase> {
  private final DatabaseModule module;

  private final a_2<d_2> driverProvider;

  public DatabaseModule_ConversationsDatabaseFactory(DatabaseModule module,
      a_2<d_2> driverProvider) {
    this.module = module;
    this.driverProvider = driverProvider;
  }

  @Override
  public ConversationsDatabase get() {
    return conversationsDatabase(module, driverProvider.get());
  }

  /**
   * Two classes named d_2 are in play: the imported la.d_2 is the driver type, so the za one has
   * to be written out in full. Each call hands the given driver straight to the module.
   */
  public static ConversationsDatabase conversationsDatabase(DatabaseModule instance,
      d_2 driver) {
    return za.d_2.d(instance.conversationsDatabase(driver));
  }

  public static DatabaseModule_ConversationsDatabaseFactory create(DatabaseModule module,
      a_2<d_2> driverProvider) {
    return new DatabaseModule_ConversationsDatabaseFactory(module, driverProvider);
  }
}
