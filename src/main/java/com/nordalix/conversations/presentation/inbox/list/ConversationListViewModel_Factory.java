package com.nordalix.conversations.presentation.inbox.list;

import com.nordalix.conversations.domain.usecase.presence.ObserveVisitorPresenceUseCase;
import com.nordalix.conversations.presentation.common.DateFormatter;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.repository.conversations.ConversationsRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * Builds a ConversationListViewModel from six providers. Every get() call creates a new view model
 * and asks each provider again.
 */
public final class ConversationListViewModel_Factory implements a_2<ConversationListViewModel> {
  private final a_2<StringLoader> stringLoaderProvider;

  private final a_2<ConversationsRepository> conversationsRepositoryProvider;

  private final a_2<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider;

  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<RxTransformers> rxTransformersProvider;

  private final a_2<Telemetry> telemetryProvider;

  /**
   * Only the providers are stored here. Dependencies are fetched later, when get() runs, not when
   * the factory is built.
   */
  public ConversationListViewModel_Factory(a_2<StringLoader> stringLoaderProvider,
      a_2<ConversationsRepository> conversationsRepositoryProvider,
      a_2<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider,
      a_2<DateFormatter> dateFormatterProvider, a_2<RxTransformers> rxTransformersProvider,
      a_2<Telemetry> telemetryProvider) {
    this.stringLoaderProvider = stringLoaderProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.observeVisitorPresenceUseCaseProvider = observeVisitorPresenceUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.rxTransformersProvider = rxTransformersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ConversationListViewModel get() {
    // Resolves each provider in the view model's constructor order, once for every view model
    // built.
    return newInstance(stringLoaderProvider.get(), conversationsRepositoryProvider.get(), observeVisitorPresenceUseCaseProvider.get(), dateFormatterProvider.get(), rxTransformersProvider.get(), telemetryProvider.get());
  }

  /**
   * Static entry point for the generated component. It builds the same factory as the constructor.
   */
  public static ConversationListViewModel_Factory create(
      a_2<StringLoader> stringLoaderProvider,
      a_2<ConversationsRepository> conversationsRepositoryProvider,
      a_2<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider,
      a_2<DateFormatter> dateFormatterProvider, a_2<RxTransformers> rxTransformersProvider,
      a_2<Telemetry> telemetryProvider) {
    return new ConversationListViewModel_Factory(stringLoaderProvider, conversationsRepositoryProvider, observeVisitorPresenceUseCaseProvider, dateFormatterProvider, rxTransformersProvider, telemetryProvider);
  }

  /**
   * Builds the view model from ready instances, with no provider involved.
   */
  public static ConversationListViewModel newInstance(StringLoader stringLoader,
      ConversationsRepository conversationsRepository,
      ObserveVisitorPresenceUseCase observeVisitorPresenceUseCase, DateFormatter dateFormatter,
      RxTransformers rxTransformers, Telemetry telemetry) {
    return new ConversationListViewModel(stringLoader, conversationsRepository, observeVisitorPresenceUseCase, dateFormatter, rxTransformers, telemetry);
  }
}
