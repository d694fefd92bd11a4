package com.nordalix.conversations.presentation.inbox.conversation;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.domain.usecase.GetConversationSettingsUseCase;
import com.nordalix.conversations.domain.usecase.inbox.ConversationUseCase;
import com.nordalix.conversations.domain.usecase.inbox.MarkConversationReadUseCase;
import com.nordalix.conversations.domain.usecase.inbox.UpdateConversationStatusUseCase;
import com.nordalix.conversations.domain.usecase.presence.ObserveVisitorPresenceUseCase;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.repository.messages.MessagesRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<ConversationUseCase> conversationUseCaseProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<GetConversationSettingsUseCase> getConversationSettingsUseCaseProvider;

  private final Provider<UpdateConversationStatusUseCase> updateConversationStatusUseCaseProvider;

  private final Provider<MarkConversationReadUseCase> markConversationReadUseCaseProvider;

  private final Provider<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<MessageTypeConverter> messageTypeConverterProvider;

  private final Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider;

  private final Provider<Telemetry> telemetryProvider;

  public ConversationViewModel_Factory(
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<GetConversationSettingsUseCase> getConversationSettingsUseCaseProvider,
      Provider<UpdateConversationStatusUseCase> updateConversationStatusUseCaseProvider,
      Provider<MarkConversationReadUseCase> markConversationReadUseCaseProvider,
      Provider<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider,
      Provider<RxTransformers> rxTransformersProvider, Provider<StringLoader> stringLoaderProvider,
      Provider<MessageTypeConverter> messageTypeConverterProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider,
      Provider<Telemetry> telemetryProvider) {
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.getConversationSettingsUseCaseProvider = getConversationSettingsUseCaseProvider;
    this.updateConversationStatusUseCaseProvider = updateConversationStatusUseCaseProvider;
    this.markConversationReadUseCaseProvider = markConversationReadUseCaseProvider;
    this.observeVisitorPresenceUseCaseProvider = observeVisitorPresenceUseCaseProvider;
    this.rxTransformersProvider = rxTransformersProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.messageTypeConverterProvider = messageTypeConverterProvider;
    this.activeCampaignAnalyticsProvider = activeCampaignAnalyticsProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ConversationViewModel get() {
    return newInstance(conversationUseCaseProvider.get(), messagesRepositoryProvider.get(), getConversationSettingsUseCaseProvider.get(), updateConversationStatusUseCaseProvider.get(), markConversationReadUseCaseProvider.get(), observeVisitorPresenceUseCaseProvider.get(), rxTransformersProvider.get(), stringLoaderProvider.get(), messageTypeConverterProvider.get(), activeCampaignAnalyticsProvider.get(), telemetryProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<ConversationUseCase> conversationUseCaseProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<GetConversationSettingsUseCase> getConversationSettingsUseCaseProvider,
      Provider<UpdateConversationStatusUseCase> updateConversationStatusUseCaseProvider,
      Provider<MarkConversationReadUseCase> markConversationReadUseCaseProvider,
      Provider<ObserveVisitorPresenceUseCase> observeVisitorPresenceUseCaseProvider,
      Provider<RxTransformers> rxTransformersProvider, Provider<StringLoader> stringLoaderProvider,
      Provider<MessageTypeConverter> messageTypeConverterProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider,
      Provider<Telemetry> telemetryProvider) {
    return new ConversationViewModel_Factory(conversationUseCaseProvider, messagesRepositoryProvider, getConversationSettingsUseCaseProvider, updateConversationStatusUseCaseProvider, markConversationReadUseCaseProvider, observeVisitorPresenceUseCaseProvider, rxTransformersProvider, stringLoaderProvider, messageTypeConverterProvider, activeCampaignAnalyticsProvider, telemetryProvider);
  }

  public static ConversationViewModel newInstance(ConversationUseCase conversationUseCase,
      MessagesRepository messagesRepository,
      GetConversationSettingsUseCase getConversationSettingsUseCase,
      UpdateConversationStatusUseCase updateConversationStatusUseCase,
      MarkConversationReadUseCase markConversationReadUseCase,
      ObserveVisitorPresenceUseCase observeVisitorPresenceUseCase, RxTransformers rxTransformers,
      StringLoader stringLoader, MessageTypeConverter messageTypeConverter,
      ActiveCampaignAnalytics activeCampaignAnalytics, Telemetry telemetry) {
    return new ConversationViewModel(conversationUseCase, messagesRepository, getConversationSettingsUseCase, updateConversationStatusUseCase, markConversationReadUseCase, observeVisitorPresenceUseCase, rxTransformers, stringLoader, messageTypeConverter, activeCampaignAnalytics, telemetry);
  }
}
