/*
 * Builds ConversationFiltersViewModel instances for Dagger from a single Telemetry provider. get()
 * reads the provider and passes the value to newInstance. create() wraps a provider in a new
 * factory.
 */
package com.nordalix.conversations.presentation.inbox.filter;

import com.nordalix.conversations.telemetry.Telemetry;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConversationFiltersViewModel_Factory implements Factory<ConversationFiltersViewModel> {
  private final Provider<Telemetry> telemetryProvider;

  public ConversationFiltersViewModel_Factory(Provider<Telemetry> telemetryProvider) {
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ConversationFiltersViewModel get() {
    // The provider is read on every call rather than once in the constructor, so the provider
    // alone decides whether telemetry objects are shared.
    return newInstance(telemetryProvider.get());
  }

  public static ConversationFiltersViewModel_Factory create(
      Provider<Telemetry> telemetryProvider) {
    return new ConversationFiltersViewModel_Factory(telemetryProvider);
  }

  /**
   * Lets code that already holds a Telemetry build the view model without a provider.
   */
  public static ConversationFiltersViewModel newInstance(Telemetry telemetry) {
    return new ConversationFiltersViewModel(telemetry);
  }
}
