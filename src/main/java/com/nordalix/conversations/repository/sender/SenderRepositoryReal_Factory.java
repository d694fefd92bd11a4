/*
 * Supplies SenderRepositoryReal objects to Dagger from four providers: visitors, bots, agents and
 * the app cache. The constructor and create only store the providers, so nothing is resolved until
 * get runs. get resolves each provider and passes the results to newInstance, which calls the
 * repository constructor with the same argument order. newInstance can also be called directly
 * with ready objects, bypassing the providers.
 */
package com.nordalix.conversations.repository.sender;

import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;
import com.nordalix.conversations.sdk.repository.bots.BotsRepository;
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache;
import com.nordalix.conversations.sdk.repository.visitors.VisitorsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SenderRepositoryReal_Factory implements Factory<SenderRepositoryReal> {
  /**
   * Providers are kept rather than resolved values, so no dependency is built until get runs.
   */
  private final Provider<VisitorsRepository> visitorsRepositoryProvider;

  private final Provider<BotsRepository> botsRepositoryProvider;

  private final Provider<AgentsRepository> agentsRepositoryProvider;

  private final Provider<ConversationsAppCache> conversationsAppCacheProvider;

  public SenderRepositoryReal_Factory(
      Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<BotsRepository> botsRepositoryProvider,
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<ConversationsAppCache> conversationsAppCacheProvider) {
    this.visitorsRepositoryProvider = visitorsRepositoryProvider;
    this.botsRepositoryProvider = botsRepositoryProvider;
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.conversationsAppCacheProvider = conversationsAppCacheProvider;
  }

  @Override
  public SenderRepositoryReal get() {
    // Providers are resolved left to right in constructor parameter order, once each per call. A
    // provider that throws aborts construction before the repository exists.
    return newInstance(
        visitorsRepositoryProvider.get(),
        botsRepositoryProvider.get(),
        agentsRepositoryProvider.get(),
        conversationsAppCacheProvider.get());
  }

  public static SenderRepositoryReal_Factory create(
      Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<BotsRepository> botsRepositoryProvider,
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<ConversationsAppCache> conversationsAppCacheProvider) {
    return new SenderRepositoryReal_Factory(
        visitorsRepositoryProvider,
        botsRepositoryProvider,
        agentsRepositoryProvider,
        conversationsAppCacheProvider);
  }

  /**
   * Each of the four parameters has a distinct type, so a misordered call fails to compile rather
   * than wiring the wrong dependency.
   */
  public static SenderRepositoryReal newInstance(
      VisitorsRepository visitorsRepository,
      BotsRepository botsRepository,
      AgentsRepository agentsRepository,
      ConversationsAppCache conversationsAppCache) {
    return new SenderRepositoryReal(
        visitorsRepository, botsRepository, agentsRepository, conversationsAppCache);
  }
}
