/*
 * Gives Dagger a Factory<String> without state, whose get() forwards to the static provide().
 */
package com.nordalix.conversations.presentation.inbox.conversation.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ComposeEmailViewModel's key, the string from ComposeEmailViewModel_HiltModules.KeyModule.provide().
 */
public final class ComposeEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComposeEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the holder class defers building it until create() is first
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() makes checkNotNullFromProvides throw, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(ComposeEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComposeEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
