/*
 * Registers LaunchViewModel for ViewModel creation: KeyModule returns its fully qualified class
 * name as the lookup key, and BindsModule binds it to ViewModel.
 */
package com.nordalix.conversations.presentation.launch;

import androidx.lifecycle.ViewModel;

public final class LaunchViewModel_HiltModules {
  private LaunchViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.nordalix.conversations.presentation.launch.LaunchViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LaunchViewModel vm);
  }
}
