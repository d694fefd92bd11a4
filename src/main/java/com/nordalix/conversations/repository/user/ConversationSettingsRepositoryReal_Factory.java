/*
 * Creates ConversationSettingsRepositoryReal objects for Dagger from three providers: a service
 * creator, telemetry and a CacheLookup parameterised by String. The constructor and create only
 * store the providers. get resolves them and delegates to newInstance, which invokes the
 * repository constructor.
 */
package com.nordalix.conversations.repository.user;

import com.nordalix.conversations.repository.ActiveCampaignServiceCreator;
import com.nordalix.conversations.repository.caches.CacheLookup;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationSettingsRepositoryReal_Factory implements Factory<ConversationSettingsRepositoryReal> {
  private final Provider<ActiveCampaignServiceCreator> activeCampaignServiceCreatorProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * The type argument is part of the binding, so the graph must provide a CacheLookup<String>
   * specifically; a CacheLookup of another type does not satisfy it.
   */
  private final Provider<CacheLookup<String>> cacheLookupProvider;

  public ConversationSettingsRepositoryReal_Factory(
      Provider<ActiveCampaignServiceCreator> activeCampaignServiceCreatorProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<CacheLookup<String>> cacheLookupProvider) {
    this.activeCampaignServiceCreatorProvider = activeCampaignServiceCreatorProvider;
    this.telemetryProvider = telemetryProvider;
    this.cacheLookupProvider = cacheLookupProvider;
  }

  @Override
  public ConversationSettingsRepositoryReal get() {
    // Each get resolves all three providers in order and builds a fresh repository; no instance is
    // cached in this class.
    return newInstance(
        activeCampaignServiceCreatorProvider.get(),
        telemetryProvider.get(),
        cacheLookupProvider.get());
  }

  public static ConversationSettingsRepositoryReal_Factory create(
      Provider<ActiveCampaignServiceCreator> activeCampaignServiceCreatorProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<CacheLookup<String>> cacheLookupProvider) {
    return new ConversationSettingsRepositoryReal_Factory(
        activeCampaignServiceCreatorProvider, telemetryProvider, cacheLookupProvider);
  }

  public static ConversationSettingsRepositoryReal newInstance(
      ActiveCampaignServiceCreator activeCampaignServiceCreator,
      Telemetry telemetry,
      CacheLookup<String> cacheLookup) {
    return new ConversationSettingsRepositoryReal(
        activeCampaignServiceCreator, telemetry, cacheLookup);
  }
}
