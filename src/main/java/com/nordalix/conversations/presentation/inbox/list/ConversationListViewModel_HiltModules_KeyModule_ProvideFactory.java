/*
 * Stateless Factory<String> whose get() delegates to the static provide(), so every path yields
 * the same key.
 */
package com.nordalix.conversations.presentation.inbox.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConversationListViewModel's key, the string from ConversationListViewModel_HiltModules.KeyModule.provide().
 */
public final class ConversationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConversationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance each time; the nested holder class builds it lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing on a null when KeyModule.provide() returns null, so get() is never
    // null.
    return Preconditions.checkNotNullFromProvides(ConversationListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConversationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
