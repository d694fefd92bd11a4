/*
 * Builds ActiveCampaignServiceCreator objects from a LocalUser and a Telemetry, each taken from
 * its own injected provider. The constructor and create only store the providers, and nothing is
 * resolved until get. get then asks each provider for a value and passes both values to
 * newInstance.
 */
package com.nordalix.conversations.repository;

import com.nordalix.conversations.repository.internal.LocalUser;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ActiveCampaignServiceCreator_Factory implements Factory<ActiveCampaignServiceCreator> {
    private final Provider<LocalUser> localUserProvider;
    private final Provider<Telemetry> telemetryProvider;

    public ActiveCampaignServiceCreator_Factory(Provider<LocalUser> provider, Provider<Telemetry> provider2) {
        this.localUserProvider = provider;
        this.telemetryProvider = provider2;
    }

    public static ActiveCampaignServiceCreator_Factory create(Provider<LocalUser> provider, Provider<Telemetry> provider2) {
        return new ActiveCampaignServiceCreator_Factory(provider, provider2);
    }

    /**
     * Static path for callers that already hold both values; get funnels through it, so
     * construction is written in one place only.
     */
    public static ActiveCampaignServiceCreator newInstance(LocalUser localUser, Telemetry telemetry) {
        return new ActiveCampaignServiceCreator(localUser, telemetry);
    }

    @Override // javax.inject.Provider
    public ActiveCampaignServiceCreator get() {
        return newInstance(this.localUserProvider.get(), this.telemetryProvider.get());
    }
}
