/*
 * Supplies GetUserConversationsPermission objects built from an ActiveCampaignServiceCreator and
 * Telemetry. Providers are stored by the constructor or by the static create, and get() draws one
 * value from each, in constructor order, and hands them to newInstance, which calls the
 * GetUserConversationsPermission constructor.
 */
package com.nordalix.conversations.repository.internal.users;

import com.nordalix.conversations.repository.ActiveCampaignServiceCreator;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUserConversationsPermission_Factory implements Factory<GetUserConversationsPermission> {
  private final Provider<ActiveCampaignServiceCreator> activeCampaignServiceCreatorProvider;

  private final Provider<Telemetry> telemetryProvider;

  public GetUserConversationsPermission_Factory(
      Provider<ActiveCampaignServiceCreator> activeCampaignServiceCreatorProvider,
      Provider<Telemetry> telemetryProvider) {
    this.activeCampaignServiceCreatorProvider = activeCampaignServiceCreatorProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public GetUserConversationsPermission get() {
    // Nothing is kept between calls, so every call asks both providers again and yields a new
    // GetUserConversationsPermission.
    return newInstance(activeCampaignServiceCreatorProvider.get(), telemetryProvider.get());
  }

  public static GetUserConversationsPermission_Factory create(
      Provider<ActiveCampaignServiceCreator> activeCampaignServiceCreatorProvider,
      Provider<Telemetry> telemetryProvider) {
    return new GetUserConversationsPermission_Factory(activeCampaignServiceCreatorProvider, telemetryProvider);
  }

  // Builds the object straight from ready dependencies, skipping the providers; this is the only
  // place in the class that calls the constructor.
  public static GetUserConversationsPermission newInstance(
      ActiveCampaignServiceCreator activeCampaignServiceCreator, Telemetry telemetry) {
    return new GetUserConversationsPermission(activeCampaignServiceCreator, telemetry);
  }
}
