/*
 * Gives Dagger a stateless Factory<String>; get(), create() and provide() all lead back to one
 * static call.
 */
package com.nordalix.conversations.presentation.inbox.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConversationFiltersViewModel's key, the string from ConversationFiltersViewModel_HiltModules.KeyModule.provide().
 */
public final class ConversationFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared instance, which the nested holder class creates only when create() first
    // runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so callers always get a
    // non-null key.
    return Preconditions.checkNotNullFromProvides(ConversationFiltersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversationFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
