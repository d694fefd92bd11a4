package com.nordalix.conversations.sdk.repository.bots;

import lc.a_2;

public final class BotsRepository_Factory implements a_2<BotsRepository> {
  private final a_2<BotByIdRetrieval> botByIdRetrievalProvider;

  /**
   * No null check here; a null source surfaces as a NullPointerException only when get() runs.
   */
  public BotsRepository_Factory(a_2<BotByIdRetrieval> botByIdRetrievalProvider) {
    this.botByIdRetrievalProvider = botByIdRetrievalProvider;
  }

  public static BotsRepository_Factory create(a_2<BotByIdRetrieval> botByIdRetrievalProvider) {
    return new BotsRepository_Factory(botByIdRetrievalProvider);
  }

  public static BotsRepository newInstance(BotByIdRetrieval botByIdRetrieval) {
    return new BotsRepository(botByIdRetrieval);
  }

  @Override
  public BotsRepository get() {
    // Each call asks the BotByIdRetrieval source again, so any reuse must come from that source,
    // not from this factory.
    return newInstance(botByIdRetrievalProvider.get());
  }
}
