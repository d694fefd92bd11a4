/*
 * Builds RxTransactionAdapter objects around a ConversationsDatabase supplied by a provider. The
 * database is resolved in get, not in the constructor, so creating this factory does not require
 * the database to exist yet.
 */
package com.nordalix.conversations.sdk.repository;

import com.nordalix.conversations.repository.ConversationsDatabase;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RxTransactionAdapter_Factory implements Factory<RxTransactionAdapter> {
  private final Provider<ConversationsDatabase> conversationsDatabaseProvider;

  public RxTransactionAdapter_Factory(
      Provider<ConversationsDatabase> conversationsDatabaseProvider) {
    this.conversationsDatabaseProvider = conversationsDatabaseProvider;
  }

  @Override
  public RxTransactionAdapter get() {
    return newInstance(conversationsDatabaseProvider.get());
  }

  public static RxTransactionAdapter_Factory create(
      Provider<ConversationsDatabase> conversationsDatabaseProvider) {
    return new RxTransactionAdapter_Factory(conversationsDatabaseProvider);
  }

  public static RxTransactionAdapter newInstance(ConversationsDatabase conversationsDatabase) {
    // Callers already holding a database can construct the adapter here without going through a
    // provider.
    return new RxTransactionAdapter(conversationsDatabase);
  }
}
