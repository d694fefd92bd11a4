/*
 * Builds ConversationListViewModel instances for the dependency graph. The six providers are
 * stored at construction, and each get() call takes one value from every provider and hands them
 * to newInstance, which calls the ViewModel constructor. Callers that already hold concrete
 * dependencies can call newInstance directly and skip the providers.
 */
package com.nordalix.conversations.presentation.inbox.list;

import com.nordalix.conversations.domain.usecase.presence.ObserveVisitorPresenceUseCase;
import com.nordalix.conversations.presentation.common.DateFormatter;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.repository.conversations.ConversationsRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationListViewModel_Factory implements Factory<ConversationListViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() asks them again; whether that
   * gives a shared or a fresh dependency depends on each provider's own scope.
   */
  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  private final Provider<Telemetry> telemetryProvider;

  public ConversationListViewModel_Factory(Provider<StringLoader> stringLoaderProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<RxTransformers> rxTransformersProvider,
      Provider<Telemetry> telemetryProvider) {
    this.stringLoaderProvider = stringLoaderProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.observeVisitorPresenceUseCaseProvider = observeVisitorPresenceUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.rxTransformersProvider = rxTransformersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  /**
   * Returns a new ViewModel on every call, with each provider asked exactly once per call, in the
   * order the constructor takes its arguments.
   */
  @Override
  public ConversationListViewModel get() {
    return newInstance(stringLoaderProvider.get(), conversationsRepositoryProvider.get(), observeVisitorPresenceUseCaseProvider.get(), dateFormatterProvider.get(), rxTransformersProvider.get(), telemetryProvider.get());
  }

  /**
   * This is the static entry point used to wire the factory; it only stores the providers and
   * resolves nothing until get() runs.
   */
  public static ConversationListViewModel_Factory create(
      Provider<StringLoader> stringLoaderProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<RxTransformers> rxTransformersProvider,
      Provider<Telemetry> telemetryProvider) {
    return new ConversationListViewModel_Factory(stringLoaderProvider, conversationsRepositoryProvider, observeVisitorPresenceUseCaseProvider, dateFormatterProvider, rxTransformersProvider, telemetryProvider);
  }

  /**
   * Passes the dependencies straight to the constructor with no checks, so a null argument reaches
   * the ViewModel unchanged.
   */
  public static ConversationListViewModel newInstance(StringLoader stringLoader,
      ConversationsRepository conversationsRepository,
      ObserveVisitorPresenceUseCase observeVisitorPresenceUseCase, DateFormatter dateFormatter,
      RxTransformers rxTransformers, Telemetry telemetry) {
    return new ConversationListViewModel(stringLoader, conversationsRepository, observeVisitorPresenceUseCase, dateFormatter, rxTransformers, telemetry);
  }
}
