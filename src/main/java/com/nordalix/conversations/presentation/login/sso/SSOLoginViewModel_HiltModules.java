package com.nordalix.conversations.presentation.login.sso;

import androidx.lifecycle.ViewModel;

public final class SSOLoginViewModel_HiltModules {
  private SSOLoginViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match SSOLoginViewModel's fully qualified name. Keep it in sync if the class moves.
      return "com.nordalix.conversations.presentation.login.sso.SSOLoginViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SSOLoginViewModel vm);
  }
}
