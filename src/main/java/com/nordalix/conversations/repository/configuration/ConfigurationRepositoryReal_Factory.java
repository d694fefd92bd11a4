/*
 * Builds ConfigurationRepositoryReal from a RefreshRemoteConfig step, a FirebaseRemoteConfig
 * instance and telemetry, each behind its own provider. The constructor and create keep the
 * providers without resolving them, and get resolves all three and passes them to newInstance.
 * Everywhere the argument order is RefreshRemoteConfig, FirebaseRemoteConfig, Telemetry, unlike
 * the alphabetical field order.
 */
package com.nordalix.conversations.repository.configuration;

import com.nordalix.conversations.repository.internal.configuration.RefreshRemoteConfig;
import com.nordalix.conversations.telemetry.Telemetry;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigurationRepositoryReal_Factory implements Factory<ConfigurationRepositoryReal> {
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    private final Provider<RefreshRemoteConfig> refreshRemoteConfigProvider;
    private final Provider<Telemetry> telemetryProvider;

    public ConfigurationRepositoryReal_Factory(Provider<RefreshRemoteConfig> provider, Provider<FirebaseRemoteConfig> provider2, Provider<Telemetry> provider3) {
        this.refreshRemoteConfigProvider = provider;
        this.firebaseRemoteConfigProvider = provider2;
        this.telemetryProvider = provider3;
    }

    public static ConfigurationRepositoryReal_Factory create(Provider<RefreshRemoteConfig> provider, Provider<FirebaseRemoteConfig> provider2, Provider<Telemetry> provider3) {
        return new ConfigurationRepositoryReal_Factory(provider, provider2, provider3);
    }

    public static ConfigurationRepositoryReal newInstance(RefreshRemoteConfig refreshRemoteConfig, FirebaseRemoteConfig firebaseRemoteConfig, Telemetry telemetry) {
        return new ConfigurationRepositoryReal(refreshRemoteConfig, firebaseRemoteConfig, telemetry);
    }

    @Override // javax.inject.Provider
    public ConfigurationRepositoryReal get() {
        // Arguments are evaluated left to right, so the RefreshRemoteConfig provider is asked
        // first. If it throws, the Firebase and telemetry providers are never asked and no
        // repository is built.
        return newInstance(this.refreshRemoteConfigProvider.get(), this.firebaseRemoteConfigProvider.get(), this.telemetryProvider.get());
    }
}
