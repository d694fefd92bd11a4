/*
 * Produces VisitorPresenceRepositoryReal objects for Dagger from a visitors repository provider
 * and a telemetry provider. get resolves both and forwards them through newInstance to the
 * constructor, in the same order as the fields.
 */
package com.nordalix.conversations.repository.visitor;

import com.nordalix.conversations.sdk.repository.visitors.VisitorsRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class VisitorPresenceRepositoryReal_Factory implements Factory<VisitorPresenceRepositoryReal> {
  private final Provider<VisitorsRepository> visitorsRepositoryProvider;

  private final Provider<Telemetry> telemetryProvider;

  public VisitorPresenceRepositoryReal_Factory(
      Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<Telemetry> telemetryProvider) {
    this.visitorsRepositoryProvider = visitorsRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public VisitorPresenceRepositoryReal get() {
    // The visitors repository is resolved before telemetry. Each call constructs a new presence
    // repository, while whether the dependencies are shared depends on how their providers are
    // bound.
    return newInstance(visitorsRepositoryProvider.get(), telemetryProvider.get());
  }

  public static VisitorPresenceRepositoryReal_Factory create(
      Provider<VisitorsRepository> visitorsRepositoryProvider,
      Provider<Telemetry> telemetryProvider) {
    return new VisitorPresenceRepositoryReal_Factory(visitorsRepositoryProvider, telemetryProvider);
  }

  public static VisitorPresenceRepositoryReal newInstance(
      VisitorsRepository visitorsRepository, Telemetry telemetry) {
    return new VisitorPresenceRepositoryReal(visitorsRepository, telemetry);
  }
}
