/*
 * Connects ConversationFiltersViewModel to Hilt's view model lookup. BindsModule maps the concrete
 * class to ViewModel, and KeyModule supplies the class name used as its key.
 */
package com.nordalix.conversations.presentation.inbox.filter;

import androidx.lifecycle.ViewModel;

public final class ConversationFiltersViewModel_HiltModules {
  private ConversationFiltersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ConversationFiltersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is written as a literal, so it does not change if the view model class is renamed
      // or moved.
      return "com.nordalix.conversations.presentation.inbox.filter.ConversationFiltersViewModel";
    }
  }
}
