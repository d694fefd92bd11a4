/*
 * Stateless Factory<String>: get(), create() and provide() all end in a single static call.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AgentAssignViewModel's key, the string from AgentAssignViewModel_HiltModules.KeyModule.provide().
 */
public final class AgentAssignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AgentAssignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call returns the same instance, built lazily by the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so the key handed out is never null.
    return Preconditions.checkNotNullFromProvides(AgentAssignViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AgentAssignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgentAssignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
