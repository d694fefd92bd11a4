/*
 * Creates LaunchViewModel instances from six providers held since construction. get() resolves one
 * value from each provider and forwards them to newInstance, which calls the ViewModel
 * constructor. newInstance can also be called directly when concrete dependencies are already at
 * hand.
 */
package com.nordalix.conversations.presentation.launch;

import com.nordalix.conversations.AppConfig;
import com.nordalix.conversations.domain.usecase.startup.ValidateVersionSupport;
import com.nordalix.conversations.reactive.RxSchedulers;
import com.nordalix.conversations.reactive.RxTransformers;
import com.nordalix.conversations.repository.authentication.AuthenticationRepository;
import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  /**
   * Only providers are stored, so nothing is resolved until get() runs; whether a provider hands
   * back a shared or a new object is decided by its own scope.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ValidateVersionSupport> validateVersionSupportProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<RxTransformers> rxTransformersProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AppConfig> appConfigProvider;

  public LaunchViewModel_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ValidateVersionSupport> validateVersionSupportProvider,
      Provider<Telemetry> telemetryProvider, Provider<RxTransformers> rxTransformersProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<AppConfig> appConfigProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.validateVersionSupportProvider = validateVersionSupportProvider;
    this.telemetryProvider = telemetryProvider;
    this.rxTransformersProvider = rxTransformersProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Every call yields a new LaunchViewModel and asks each of the six providers once, in
   * constructor argument order.
   */
  @Override
  public LaunchViewModel get() {
    return newInstance(authenticationRepositoryProvider.get(), validateVersionSupportProvider.get(), telemetryProvider.get(), rxTransformersProvider.get(), rxSchedulersProvider.get(), appConfigProvider.get());
  }

  /**
   * Static wiring point for the graph; it only captures the providers.
   */
  public static LaunchViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ValidateVersionSupport> validateVersionSupportProvider,
      Provider<Telemetry> telemetryProvider, Provider<RxTransformers> rxTransformersProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<AppConfig> appConfigProvider) {
    return new LaunchViewModel_Factory(authenticationRepositoryProvider, validateVersionSupportProvider, telemetryProvider, rxTransformersProvider, rxSchedulersProvider, appConfigProvider);
  }

  /**
   * Forwards its arguments unchanged to the constructor, so any null reaches the ViewModel as is.
   */
  public static LaunchViewModel newInstance(AuthenticationRepository authenticationRepository,
      ValidateVersionSupport validateVersionSupport, Telemetry telemetry,
      RxTransformers rxTransformers, RxSchedulers rxSchedulers, AppConfig appConfig) {
    return new LaunchViewModel(authenticationRepository, validateVersionSupport, telemetry, rxTransformers, rxSchedulers, appConfig);
  }
}
