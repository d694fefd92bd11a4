/*
 * Supplies ValidateVersionSupport objects from a ConfigurationRepository Provider and a Telemetry
 * Provider. create() stores both Providers in a factory, get() resolves each once per call, and
 * newInstance() passes the results to the constructor in that argument order.
 */
package com.nordalix.conversations.domain.usecase.startup;

import com.nordalix.conversations.repository.configuration.ConfigurationRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ValidateVersionSupport_Factory implements Factory<ValidateVersionSupport> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<Telemetry> telemetryProvider;

  public ValidateVersionSupport_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Telemetry> telemetryProvider) {
    // Stored as given without a null check, so a null Provider fails only on the first get().
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ValidateVersionSupport get() {
    // The repository is fetched before the telemetry object. If the first Provider throws, the
    // second is never called and no instance is built.
    return newInstance(configurationRepositoryProvider.get(), telemetryProvider.get());
  }

  public static ValidateVersionSupport_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Telemetry> telemetryProvider) {
    return new ValidateVersionSupport_Factory(configurationRepositoryProvider, telemetryProvider);
  }

  /**
   * Takes the dependencies directly and skips the Provider fields.
   */
  public static ValidateVersionSupport newInstance(
      ConfigurationRepository configurationRepository, Telemetry telemetry) {
    return new ValidateVersionSupport(configurationRepository, telemetry);
  }
}
