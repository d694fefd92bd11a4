/*
 * Gives Dagger a Factory<String> with no state, whose get() simply delegates to the static
 * provide().
 */
package com.nordalix.conversations.presentation.inbox.conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SendConversationViewModel's key, the string from SendConversationViewModel_HiltModules.KeyModule.provide().
 */
public final class SendConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the nested holder class creates lazily the first time it
    // is needed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null from KeyModule.provide() fail at once rather than
    // reach the caller.
    return Preconditions.checkNotNullFromProvides(SendConversationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SendConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
