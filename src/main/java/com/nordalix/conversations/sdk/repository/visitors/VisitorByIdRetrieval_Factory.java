/*
 * Dagger factory for VisitorByIdRetrieval, which is built from visitor entity queries,
 * RxSchedulers and Telemetry. Each provider stays unresolved until get runs; get then fetches all
 * three and hands them to newInstance, which gives a new retrieval object per call.
 */
package com.nordalix.conversations.sdk.repository.visitors;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class VisitorByIdRetrieval_Factory implements Factory<VisitorByIdRetrieval> {
  private final Provider<VisitorEntityQueries> visitorEntityQueriesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * The providers are stored but not resolved, so building the factory creates none of its
   * dependencies.
   */
  public VisitorByIdRetrieval_Factory(Provider<VisitorEntityQueries> visitorEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    this.visitorEntityQueriesProvider = visitorEntityQueriesProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public VisitorByIdRetrieval get() {
    return newInstance(visitorEntityQueriesProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }

  public static VisitorByIdRetrieval_Factory create(
      Provider<VisitorEntityQueries> visitorEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    return new VisitorByIdRetrieval_Factory(visitorEntityQueriesProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * Direct construction path for dependencies that are already resolved; the argument order
   * follows the VisitorByIdRetrieval constructor.
   */
  public static VisitorByIdRetrieval newInstance(VisitorEntityQueries visitorEntityQueries,
      RxSchedulers schedulers, Telemetry telemetry) {
    return new VisitorByIdRetrieval(visitorEntityQueries, schedulers, telemetry);
  }
}
