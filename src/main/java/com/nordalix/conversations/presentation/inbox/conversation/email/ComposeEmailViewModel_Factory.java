/*
 * Builds ComposeEmailViewModel instances for Dagger from eight providers. The providers cover a
 * starting ComposeEmailState, the SendEmail and GetEmailSubject use cases, a ConversationUseCase,
 * string loading, telemetry, analytics and Rx transformers. The constructor only stores them. Each
 * get() call reads all eight and forwards the values to newInstance, which calls the view model
 * constructor. create() is the static way to wrap providers in a factory.
 */
package com.nordalix.conversations.presentation.inbox.conversation.email;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.domain.usecase.inbox.ConversationUseCase;
import com.nordalix.conversations.domain.usecase.messages.GetEmailSubject;
import com.nordalix.conversations.domain.usecase.messages.SendEmail;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ComposeEmailViewModel_Factory implements Factory<ComposeEmailViewModel> {
  /**
   * The starting state also comes from a provider, so each view model receives the state that
   * provider yields when get() runs, not one captured when the factory was built.
   */
  private final Provider<ComposeEmailState> defaultStateProvider;

  private final Provider<SendEmail> sendEmailProvider;

  private final Provider<GetEmailSubject> getEmailSubjectProvider;

  private final Provider<ConversationUseCase> conversationUseCaseProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  /**
   * Stores the providers without calling them, so building the factory does not build any
   * dependency.
   */
  public ComposeEmailViewModel_Factory(Provider<ComposeEmailState> defaultStateProvider,
      Provider<SendEmail> sendEmailProvider, Provider<GetEmailSubject> getEmailSubjectProvider,
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<StringLoader> stringLoaderProvider, Provider<Telemetry> telemetryProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider,
      Provider<RxTransformers> rxTransformersProvider) {
    this.defaultStateProvider = defaultStateProvider;
    this.sendEmailProvider = sendEmailProvider;
    this.getEmailSubjectProvider = getEmailSubjectProvider;
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.telemetryProvider = telemetryProvider;
    this.activeCampaignAnalyticsProvider = activeCampaignAnalyticsProvider;
    this.rxTransformersProvider = rxTransformersProvider;
  }

  @Override
  public ComposeEmailViewModel get() {
    // Every provider is read on each call, in the order of the view model constructor's
    // parameters. If a provider throws, get() throws, and no view model is built.
    return newInstance(defaultStateProvider.get(), sendEmailProvider.get(), getEmailSubjectProvider.get(), conversationUseCaseProvider.get(), stringLoaderProvider.get(), telemetryProvider.get(), activeCampaignAnalyticsProvider.get(), rxTransformersProvider.get());
  }

  /**
   * Same effect as calling the constructor. It gives a static entry point for code that wires
   * factories together.
   */
  public static ComposeEmailViewModel_Factory create(
      Provider<ComposeEmailState> defaultStateProvider, Provider<SendEmail> sendEmailProvider,
      Provider<GetEmailSubject> getEmailSubjectProvider,
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<StringLoader> stringLoaderProvider, Provider<Telemetry> telemetryProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider,
      Provider<RxTransformers> rxTransformersProvider) {
    return new ComposeEmailViewModel_Factory(defaultStateProvider, sendEmailProvider, getEmailSubjectProvider, conversationUseCaseProvider, stringLoaderProvider, telemetryProvider, activeCampaignAnalyticsProvider, rxTransformersProvider);
  }

  /**
   * Argument order follows the view model constructor exactly. Adding or reordering a dependency
   * means changing the constructor, this method, create(), get() and the fields together.
   */
  public static ComposeEmailViewModel newInstance(ComposeEmailState defaultState,
      SendEmail sendEmail, GetEmailSubject getEmailSubject,
      ConversationUseCase conversationUseCase, StringLoader stringLoader, Telemetry telemetry,
      ActiveCampaignAnalytics activeCampaignAnalytics, RxTransformers rxTransformers) {
    return new ComposeEmailViewModel(defaultState, sendEmail, getEmailSubject, conversationUseCase, stringLoader, telemetry, activeCampaignAnalytics, rxTransformers);
  }
}
