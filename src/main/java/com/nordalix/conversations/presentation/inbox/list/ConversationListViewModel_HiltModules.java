/*
 * Registers ConversationListViewModel with the ViewModel factory in two parts: KeyModule supplies
 * a string key equal to the class's fully qualified name, and BindsModule binds the class to
 * ViewModel.
 */
package com.nordalix.conversations.presentation.inbox.list;

import androidx.lifecycle.ViewModel;

public final class ConversationListViewModel_HiltModules {
  private ConversationListViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.nordalix.conversations.presentation.inbox.list.ConversationListViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ConversationListViewModel vm);
  }
}
