/*
 * Holds two nested classes, each with only a private constructor. BindsModule declares binds(),
 * which takes a ConversationsViewModel and returns it as a ViewModel. KeyModule returns the view
 * model's fully qualified class name.
 */
package com.nordalix.conversations.presentation.inbox;

import androidx.lifecycle.ViewModel;

public final class ConversationsViewModel_HiltModules {
  private ConversationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ConversationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
        return "com.nordalix.conversations.presentation.inbox.ConversationsViewModel";
    }
  }
}
