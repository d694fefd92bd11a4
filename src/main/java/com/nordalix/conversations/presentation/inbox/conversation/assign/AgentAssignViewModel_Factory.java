/*
 * Builds AgentAssignViewModel instances for Dagger from three providers: conversations, agents and
 * Rx transformers. The constructor only stores the providers. Each get() call reads every provider
 * and hands the values to newInstance, which calls the view model constructor. create() wraps a
 * set of providers in a new factory. newInstance lets code that already holds the three
 * dependencies build a view model without any providers.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign;

import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;
import com.nordalix.conversations.sdk.repository.conversations.ConversationsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentAssignViewModel_Factory implements Factory<AgentAssignViewModel> {
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<AgentsRepository> agentsRepositoryProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  public AgentAssignViewModel_Factory(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<RxTransformers> rxTransformersProvider) {
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.rxTransformersProvider = rxTransformersProvider;
  }

  @Override
  public AgentAssignViewModel get() {
    // Providers are read at request time rather than in the constructor. Each view model therefore
    // receives whatever each provider yields at that moment, and whether that object is fresh or
    // shared is decided by the provider.
    return newInstance(conversationsRepositoryProvider.get(), agentsRepositoryProvider.get(), rxTransformersProvider.get());
  }

  public static AgentAssignViewModel_Factory create(
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<RxTransformers> rxTransformersProvider) {
    return new AgentAssignViewModel_Factory(conversationsRepositoryProvider, agentsRepositoryProvider, rxTransformersProvider);
  }

  /**
   * Takes the same three dependencies in the same order as the view model constructor, so get()
   * and direct callers share one construction path.
   */
  public static AgentAssignViewModel newInstance(ConversationsRepository conversationsRepository,
      AgentsRepository agentsRepository, RxTransformers rxTransformers) {
    return new AgentAssignViewModel(conversationsRepository, agentsRepository, rxTransformers);
  }
}
