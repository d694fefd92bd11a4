/*
 * Supplies AcEventsReal instances through Dagger's Factory interface from four Providers: a
 * release-build flag, the LocalUser, an ActiveCampaignServiceCreator and Telemetry. get() draws
 * one value from each Provider in that order and passes them to newInstance, which runs the
 * AcEventsReal constructor. Every get() therefore returns a new object. create() and the public
 * constructor both only store the Providers.
 */
package com.nordalix.conversations.analytics.ac;

import com.nordalix.conversations.repository.ActiveCampaignServiceCreator;
import com.nordalix.conversations.repository.internal.LocalUser;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AcEventsReal_Factory implements Factory<AcEventsReal> {
  private final Provider<Boolean> isReleaseBuildProvider;

  private final Provider<LocalUser> localUserProvider;

  private final Provider<ActiveCampaignServiceCreator> serviceCreatorProvider;

  private final Provider<Telemetry> telemetryProvider;

  public AcEventsReal_Factory(Provider<Boolean> isReleaseBuildProvider,
      Provider<LocalUser> localUserProvider,
      Provider<ActiveCampaignServiceCreator> serviceCreatorProvider,
      Provider<Telemetry> telemetryProvider) {
    this.isReleaseBuildProvider = isReleaseBuildProvider;
    this.localUserProvider = localUserProvider;
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AcEventsReal get() {
    // The Boolean is unboxed with booleanValue(). A provider that yields null makes this throw
    // NullPointerException before AcEventsReal is built.
    return newInstance(isReleaseBuildProvider.get().booleanValue(), localUserProvider.get(), serviceCreatorProvider.get(), telemetryProvider.get());
  }

  public static AcEventsReal_Factory create(Provider<Boolean> isReleaseBuildProvider,
      Provider<LocalUser> localUserProvider,
      Provider<ActiveCampaignServiceCreator> serviceCreatorProvider,
      Provider<Telemetry> telemetryProvider) {
    return new AcEventsReal_Factory(isReleaseBuildProvider, localUserProvider, serviceCreatorProvider, telemetryProvider);
  }

  public static AcEventsReal newInstance(boolean isReleaseBuild, LocalUser localUser,
      ActiveCampaignServiceCreator serviceCreator, Telemetry telemetry) {
    return new AcEventsReal(isReleaseBuild, localUser, serviceCreator, telemetry);
  }
}
