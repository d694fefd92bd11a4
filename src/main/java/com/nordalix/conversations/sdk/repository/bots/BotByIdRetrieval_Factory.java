/*
 * Supplies BotByIdRetrieval instances to Dagger by pulling a BotEntityQueries, an RxSchedulers and
 * a Telemetry from three stored providers and passing them to the constructor in that order. The
 * providers are read once per get() call and nothing is cached, so any sharing of those
 * dependencies comes from how the providers themselves are scoped.
 */
package com.nordalix.conversations.sdk.repository.bots;

import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.repository.bots.BotEntityQueries;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BotByIdRetrieval_Factory implements Factory<BotByIdRetrieval> {
  private final Provider<BotEntityQueries> botEntityQueriesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Telemetry> telemetryProvider;

  public BotByIdRetrieval_Factory(Provider<BotEntityQueries> botEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    this.botEntityQueriesProvider = botEntityQueriesProvider;
    this.schedulersProvider = schedulersProvider;
    this.telemetryProvider = telemetryProvider;
  }

  public static BotByIdRetrieval_Factory create(Provider<BotEntityQueries> botEntityQueriesProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Telemetry> telemetryProvider) {
    return new BotByIdRetrieval_Factory(botEntityQueriesProvider, schedulersProvider, telemetryProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold the three
   * dependencies.
   */
  public static BotByIdRetrieval newInstance(BotEntityQueries botEntityQueries,
      RxSchedulers schedulers, Telemetry telemetry) {
    return new BotByIdRetrieval(botEntityQueries, schedulers, telemetry);
  }

  @Override
  public BotByIdRetrieval get() {
    // Java evaluates these provider calls left to right; if one throws, the later providers are
    // not asked and no instance is built.
    return newInstance(botEntityQueriesProvider.get(), schedulersProvider.get(), telemetryProvider.get());
  }
}
