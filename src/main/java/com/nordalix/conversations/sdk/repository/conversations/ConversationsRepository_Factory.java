/*
 * Produces ConversationsRepository instances, each wrapping a ConversationUpdater fetched from the
 * stored provider at the time get() is called.
 */
package com.nordalix.conversations.sdk.repository.conversations;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationsRepository_Factory implements Factory<ConversationsRepository> {
  private final Provider<ConversationUpdater> conversationUpdaterProvider;

  public ConversationsRepository_Factory(Provider<ConversationUpdater> conversationUpdaterProvider) {
    this.conversationUpdaterProvider = conversationUpdaterProvider;
  }

  public static ConversationsRepository_Factory create(
      Provider<ConversationUpdater> conversationUpdaterProvider) {
    return new ConversationsRepository_Factory(conversationUpdaterProvider);
  }

  public static ConversationsRepository newInstance(ConversationUpdater conversationUpdater) {
    return new ConversationsRepository(conversationUpdater);
  }

  @Override
  public ConversationsRepository get() {
    // Returns a new repository per call; if the updater provider is scoped, several repositories
    // can end up sharing one updater.
    return newInstance(conversationUpdaterProvider.get());
  }
}
