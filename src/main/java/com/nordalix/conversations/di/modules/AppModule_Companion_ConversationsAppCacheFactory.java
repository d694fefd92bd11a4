/*
 * Supplies ConversationsAppCache from AppModule.Companion with no dependencies, so one shared
 * factory instance serves every create() call.
 */
package com.nordalix.conversations.di.modules;

import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_Companion_ConversationsAppCacheFactory implements Factory<ConversationsAppCache> {
  @Override
  public ConversationsAppCache get() {
    return conversationsAppCache();
  }

  public static AppModule_Companion_ConversationsAppCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationsAppCache conversationsAppCache() {
    // Throws NullPointerException if the module method returns null. get() calls this each time
    // and keeps no copy of the result.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.conversationsAppCache());
  }

  /**
   * INSTANCE is built lazily, on the first create().
   */
  private static final class InstanceHolder {
    static final AppModule_Companion_ConversationsAppCacheFactory INSTANCE = new AppModule_Companion_ConversationsAppCacheFactory();
  }
}
