/*
 * Builds AgentStatusUpdater objects from providers of the conversations API service and telemetry.
 * get() resolves both, in that order, and newInstance constructs the updater, so each get() call
 * yields a separate instance.
 */
package com.nordalix.conversations.sdk.repository.agents;

import com.nordalix.conversations.sdk.repository.networking.ConversationsApiService;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AgentStatusUpdater_Factory implements Factory<AgentStatusUpdater> {
  private final Provider<ConversationsApiService> conversationsApiServiceProvider;

  private final Provider<Telemetry> telemetryProvider;

  public AgentStatusUpdater_Factory(Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<Telemetry> telemetryProvider) {
    this.conversationsApiServiceProvider = conversationsApiServiceProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AgentStatusUpdater get() {
    return newInstance(conversationsApiServiceProvider.get(), telemetryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same effect. It keeps no cache, so two create
   * calls return two independent factories.
   */
  public static AgentStatusUpdater_Factory create(
      Provider<ConversationsApiService> conversationsApiServiceProvider,
      Provider<Telemetry> telemetryProvider) {
    return new AgentStatusUpdater_Factory(conversationsApiServiceProvider, telemetryProvider);
  }

  /**
   * Takes ready-made dependencies and bypasses the providers entirely.
   */
  public static AgentStatusUpdater newInstance(
      ConversationsApiService conversationsApiService, Telemetry telemetry) {
    return new AgentStatusUpdater(conversationsApiService, telemetry);
  }
}
