/*
 * Stateless Factory<String>: get() and provide() both return the key from a single static call.
 */
package com.nordalix.conversations.presentation.inbox.conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConversationViewModel's key, the string from ConversationViewModel_HiltModules.KeyModule.provide().
 */
public final class ConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same holder instance comes back on every call; the holder creates it lazily on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null when KeyModule.provide() gives null, so callers need no
    // null check.
    return Preconditions.checkNotNullFromProvides(ConversationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
