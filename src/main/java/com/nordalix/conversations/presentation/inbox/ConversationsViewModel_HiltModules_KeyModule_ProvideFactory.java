/*
 * Gives Dagger a stateless Factory<String>. get(), create() and provide() all lead back to a
 * single static call.
 */
package com.nordalix.conversations.presentation.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConversationsViewModel's key, the string from ConversationsViewModel_HiltModules.KeyModule.provide().
 */
public final class ConversationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the shared instance only on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(ConversationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
