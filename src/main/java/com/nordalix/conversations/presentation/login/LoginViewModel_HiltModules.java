/*
 * Registers LoginViewModel for ViewModel creation: KeyModule returns its fully qualified class
 * name as the key, and BindsModule binds it to ViewModel.
 */
package com.nordalix.conversations.presentation.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.nordalix.conversations.presentation.login.LoginViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }
}
