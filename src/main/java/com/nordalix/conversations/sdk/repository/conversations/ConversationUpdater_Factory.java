package com.nordalix.conversations.sdk.repository.conversations;

import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

public final class ConversationUpdater_Factory implements a_2<ConversationUpdater> {
  private final a_2<ConversationsApiService> conversationsApiServiceProvider;

  private final a_2<Telemetry> telemetryProvider;

  public ConversationUpdater_Factory(a_2<ConversationsApiService> conversationsApiServiceProvider,
      a_2<Telemetry> telemetryProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static ConversationUpdater_Factory create(
      a_2<ConversationsApiService> conversationsApiServiceProvider,
      a_2<Telemetry> telemetryProvider) {
    return new ConversationUpdater_Factory(conversationsApiServiceProvider, telemetryProvider);
  }

  /**
   * Lets callers pass ready instances directly, bypassing the stored sources. Argument order
   * follows the ConversationUpdater constructor: API service first, then telemetry.
   */
  public static ConversationUpdater newInstance(ConversationsApiService conversationsApiService,
      Telemetry telemetry) {
    return new ConversationUpdater(conversationsApiService, telemetry);
  }

  @Override
  public ConversationUpdater get() {
    // The API service is fetched before telemetry, so a failure there leaves telemetry
    // unrequested.
    return newInstance(conversationsApiServiceProvider.get(), telemetryProvider.get());
  }
}
