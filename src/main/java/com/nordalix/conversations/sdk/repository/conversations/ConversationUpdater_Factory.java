/*
 * Creates ConversationUpdater instances for Dagger from two providers, one for
 * ConversationsApiService and one for Telemetry. Construction only stores the providers. Each
 * get() asks both, in that order, and hands the results to newInstance, which builds a new updater
 * every time.
 */
package com.nordalix.conversations.sdk.repository.conversations;

import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationUpdater_Factory implements Factory<ConversationUpdater> {
  private final Provider<ConversationsApiService> conversationsApiServiceProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * Providers are not null-checked here; a null one surfaces as a NullPointerException only when
   * get() dereferences it.
   */
  public ConversationUpdater_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<Telemetry> telemetryProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static ConversationUpdater_Factory create(
      Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<Telemetry> telemetryProvider) {
    return new ConversationUpdater_Factory(conversationsApiServiceProvider, telemetryProvider);
  }

  public static ConversationUpdater newInstance(ConversationsApiService conversationsApiService,
      Telemetry telemetry) {
    return new ConversationUpdater(conversationsApiService, telemetry);
  }

  @Override
  public ConversationUpdater get() {
    return newInstance(conversationsApiServiceProvider.get(), telemetryProvider.get());
  }
}
