package com.nordalix.conversations.presentation.inbox.conversation;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.domain.usecase.inbox.SendMessageUseCase;
import com.nordalix.conversations.reactive.RxTransformers;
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
public final class SendConversationViewModel_Factory implements Factory<SendConversationViewModel> {
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  public SendConversationViewModel_Factory(Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider,
      Provider<Telemetry> telemetryProvider, Provider<RxTransformers> rxTransformersProvider) {
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.activeCampaignAnalyticsProvider = activeCampaignAnalyticsProvider;
    this.telemetryProvider = telemetryProvider;
    this.rxTransformersProvider = rxTransformersProvider;
  }

  @Override
  public SendConversationViewModel get() {
    return newInstance(sendMessageUseCaseProvider.get(), activeCampaignAnalyticsProvider.get(), telemetryProvider.get(), rxTransformersProvider.get());
  }

  public static SendConversationViewModel_Factory create(
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider,
      Provider<Telemetry> telemetryProvider, Provider<RxTransformers> rxTransformersProvider) {
    return new SendConversationViewModel_Factory(sendMessageUseCaseProvider, activeCampaignAnalyticsProvider, telemetryProvider, rxTransformersProvider);
  }

  public static SendConversationViewModel newInstance(SendMessageUseCase sendMessageUseCase,
      ActiveCampaignAnalytics activeCampaignAnalytics, Telemetry telemetry,
      RxTransformers rxTransformers) {
    return new SendConversationViewModel(sendMessageUseCase, activeCampaignAnalytics, telemetry, rxTransformers);
  }
}
