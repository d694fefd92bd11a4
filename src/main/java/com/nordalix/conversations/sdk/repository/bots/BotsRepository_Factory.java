/*
 * Builds BotsRepository objects around a BotByIdRetrieval taken from one provider, which is asked
 * once for each get() call, so every call makes a new repository.
 */
package com.nordalix.conversations.sdk.repository.bots;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BotsRepository_Factory implements Factory<BotsRepository> {
  private final Provider<BotByIdRetrieval> botByIdRetrievalProvider;

  public BotsRepository_Factory(Provider<BotByIdRetrieval> botByIdRetrievalProvider) {
    this.botByIdRetrievalProvider = botByIdRetrievalProvider;
  }

  public static BotsRepository_Factory create(Provider<BotByIdRetrieval> botByIdRetrievalProvider) {
    return new BotsRepository_Factory(botByIdRetrievalProvider);
  }

  /**
   * Used by get(), and usable directly when a BotByIdRetrieval is already at hand.
   */
  public static BotsRepository newInstance(BotByIdRetrieval botByIdRetrieval) {
    return new BotsRepository(botByIdRetrieval);
  }

  @Override
  public BotsRepository get() {
    return newInstance(botByIdRetrievalProvider.get());
  }
}
