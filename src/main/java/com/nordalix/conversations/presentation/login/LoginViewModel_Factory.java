/*
 * Creates LoginViewModel instances from six stored providers. Each get() pulls one value from
 * every provider and hands them to newInstance, which calls the ViewModel constructor. Callers
 * holding concrete dependencies can call newInstance directly.
 */
package com.nordalix.conversations.presentation.login;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.presentation.common.StringLoader;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.repository.authentication.AuthenticationRepository;
import com.nordalix.conversations.repository.authentication.DomainRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Providers are kept instead of values so each get() resolves afresh; sharing across calls
   * depends only on how each provider is scoped.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<StringLoader> stringLoaderProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  private final Provider<ActiveCampaignAnalytics> analyticsProvider;

  private final Provider<DomainRepository> domainRepositoryProvider;

  public LoginViewModel_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<StringLoader> stringLoaderProvider, Provider<Telemetry> telemetryProvider,
      Provider<RxTransformers> rxTransformersProvider, Provider<ActiveCampaignAnalytics> analyticsProvider,
      Provider<DomainRepository> domainRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.stringLoaderProvider = stringLoaderProvider;
    this.telemetryProvider = telemetryProvider;
    this.rxTransformersProvider = rxTransformersProvider;
    this.analyticsProvider = analyticsProvider;
    this.domainRepositoryProvider = domainRepositoryProvider;
  }

  /**
   * Builds a fresh LoginViewModel per call, asking each provider once in the constructor's
   * argument order.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(authenticationRepositoryProvider.get(), stringLoaderProvider.get(), telemetryProvider.get(), rxTransformersProvider.get(), analyticsProvider.get(), domainRepositoryProvider.get());
  }

  /**
   * Static wiring point for the graph; it captures the providers and resolves none of them.
   */
  public static LoginViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<StringLoader> stringLoaderProvider, Provider<Telemetry> telemetryProvider,
      Provider<RxTransformers> rxTransformersProvider,
      Provider<ActiveCampaignAnalytics> analyticsProvider,
      Provider<DomainRepository> domainRepositoryProvider) {
    return new LoginViewModel_Factory(authenticationRepositoryProvider, stringLoaderProvider, telemetryProvider, rxTransformersProvider, analyticsProvider, domainRepositoryProvider);
  }

  /**
   * Hands its arguments to the constructor unchanged, with no null checks.
   */
  public static LoginViewModel newInstance(AuthenticationRepository authenticationRepository,
      StringLoader stringLoader, Telemetry telemetry, RxTransformers rxTransformers,
      ActiveCampaignAnalytics analytics, DomainRepository domainRepository) {
    return new LoginViewModel(authenticationRepository, stringLoader, telemetry, rxTransformers, analytics, domainRepository);
  }
}
