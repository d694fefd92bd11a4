package com.nordalix.conversations.domain.usecase.startup;

import com.nordalix.conversations.repository.configuration.ConfigurationRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import lc.a_2;

/**
 * Builds ValidateVersionSupport from a ConfigurationRepository and a Telemetry.
 */
public final class ValidateVersionSupport_Factory implements a_2 {
  private final a_2<ConfigurationRepository> configurationRepositoryProvider;

  private final a_2<Telemetry> telemetryProvider;

  public ValidateVersionSupport_Factory(
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<Telemetry> telemetryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ValidateVersionSupport get() {
    // Each call fetches both dependencies again and constructs a new object. The repository is
    // fetched before telemetry, so if its get() throws, telemetry is never fetched.
    return newInstance(configurationRepositoryProvider.get(), telemetryProvider.get());
  }

  public static ValidateVersionSupport_Factory create(
      a_2<ConfigurationRepository> configurationRepositoryProvider,
      a_2<Telemetry> telemetryProvider) {
    return new ValidateVersionSupport_Factory(configurationRepositoryProvider, telemetryProvider);
  }

  /**
   * Takes the dependencies directly and skips the a_2 fields.
   */
  public static ValidateVersionSupport newInstance(
      ConfigurationRepository configurationRepository, Telemetry telemetry) {
    return new ValidateVersionSupport(configurationRepository, telemetry);
  }
}
