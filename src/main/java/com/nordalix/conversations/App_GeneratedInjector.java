package com.nordalix.conversations;

/**
 * Implemented by the singleton component; Hilt_App casts the component to it to inject App.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
