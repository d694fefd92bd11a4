/*
 * Dagger factory that builds SSOLoginEventHandler from three injected dependencies. The
 * constructor only stores the providers. Each get() pulls one value from every provider, in the
 * order the handler's constructor declares them, and passes them to newInstance, which calls that
 * constructor. create() is the static way to wrap a set of providers. Code that already holds the
 * three objects can call newInstance directly.
 */
package com.nordalix.conversations.presentation.login.sso;

import com.nordalix.conversations.analytics.ActiveCampaignAnalytics;
import com.nordalix.conversations.domain.usecase.sso.ProcessWebViewResponse;
import com.nordalix.conversations.repository.authentication.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SSOLoginEventHandler on every get().
 */
public final class SSOLoginEventHandler_Factory implements Factory<SSOLoginEventHandler> {
  /**
   * Providers are kept unresolved, so building the factory fetches no dependency. Resolution waits
   * until each get().
   */
  private final Provider<ProcessWebViewResponse> processWebViewResponseProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider;

  public SSOLoginEventHandler_Factory(
      Provider<ProcessWebViewResponse> processWebViewResponseProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider) {
    this.processWebViewResponseProvider = processWebViewResponseProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.activeCampaignAnalyticsProvider = activeCampaignAnalyticsProvider;
  }

  /**
   * Whether two get() calls share one repository or analytics object depends on how those
   * providers are bound. The handler itself is always newly constructed.
   */
  @Override
  public SSOLoginEventHandler get() {
    return newInstance(processWebViewResponseProvider.get(), authenticationRepositoryProvider.get(), activeCampaignAnalyticsProvider.get());
  }

  public static SSOLoginEventHandler_Factory create(
      Provider<ProcessWebViewResponse> processWebViewResponseProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ActiveCampaignAnalytics> activeCampaignAnalyticsProvider) {
    return new SSOLoginEventHandler_Factory(processWebViewResponseProvider, authenticationRepositoryProvider, activeCampaignAnalyticsProvider);
  }

  public static SSOLoginEventHandler newInstance(ProcessWebViewResponse processWebViewResponse,
      AuthenticationRepository authenticationRepository,
      ActiveCampaignAnalytics activeCampaignAnalytics) {
    return new SSOLoginEventHandler(processWebViewResponse, authenticationRepository, activeCampaignAnalytics);
  }
}
