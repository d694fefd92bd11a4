/*
 * Declares the method a component uses to inject a LaunchActivity's fields; Hilt_LaunchActivity
 * casts its component to this type.
 */
package com.nordalix.conversations.presentation.launch;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
