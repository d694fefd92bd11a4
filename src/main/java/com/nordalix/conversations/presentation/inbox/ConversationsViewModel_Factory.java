/*
 * Creates ConversationsViewModel instances for the injection graph. One factory, made through
 * create() or the constructor, holds six Providers. Each get() resolves all six and passes them to
 * newInstance(), which calls the view model constructor. Nothing is cached, so every get() yields
 * a new view model. The parameter order in the constructor, create(), get() and newInstance() must
 * stay in step.
 */
package com.nordalix.conversations.presentation.inbox;

import com.nordalix.conversations.domain.usecase.agents.UpdateAgentStatusUseCase;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.repository.authentication.AuthenticationRepository;
import com.nordalix.conversations.sdk.repository.agents.AgentsRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds ConversationsViewModel from six dependencies, each fetched from its own Provider.
 */
public final class ConversationsViewModel_Factory implements Factory<ConversationsViewModel> {
  private final Provider<AgentsRepository> agentsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UpdateAgentStatusUseCase> updateAgentStatusUseCaseProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * The fields are stored without checks, so a null Provider only fails later, when get() is called on
   * it.
   */
  public ConversationsViewModel_Factory(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UpdateAgentStatusUseCase> updateAgentStatusUseCaseProvider,
      Provider<RxTransformers> rxTransformersProvider,
      Provider<StringLoader> stringLoaderProvider, Provider<Telemetry> telemetryProvider) {
    this.agentsRepositoryProvider = agentsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.updateAgentStatusUseCaseProvider = updateAgentStatusUseCaseProvider;
    this.rxTransformersProvider = rxTransformersProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ConversationsViewModel get() {
    // Providers are resolved left to right in argument order, agents repository first and
    // telemetry last. If one throws, the later ones are not called and no view model is made.
    // Whether a repository or telemetry object is shared across view models depends on how each
    // Provider is scoped.
    return newInstance(agentsRepositoryProvider.get(), authenticationRepositoryProvider.get(), updateAgentStatusUseCaseProvider.get(), rxTransformersProvider.get(), stringLoaderProvider.get(), telemetryProvider.get());
  }

  /**
   * Only wraps the constructor, passing the six Providers in the same order without changing them.
   */
  public static ConversationsViewModel_Factory create(
      Provider<AgentsRepository> agentsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<UpdateAgentStatusUseCase> updateAgentStatusUseCaseProvider,
      Provider<RxTransformers> rxTransformersProvider,
      Provider<StringLoader> stringLoaderProvider, Provider<Telemetry> telemetryProvider) {
    return new ConversationsViewModel_Factory(agentsRepositoryProvider, authenticationRepositoryProvider, updateAgentStatusUseCaseProvider, rxTransformersProvider, stringLoaderProvider, telemetryProvider);
  }

  /**
   * Takes ready objects instead of Providers, so a caller that already holds the six dependencies
   * can build a view model without the factory. It adds no checks of its own.
   */
  public static ConversationsViewModel newInstance(AgentsRepository agentsRepository,
      AuthenticationRepository authenticationRepository,
      UpdateAgentStatusUseCase updateAgentStatusUseCase, RxTransformers rxTransformers,
      StringLoader stringLoader, Telemetry telemetry) {
    return new ConversationsViewModel(agentsRepository, authenticationRepository, updateAgentStatusUseCase, rxTransformers, stringLoader, telemetry);
  }
}
