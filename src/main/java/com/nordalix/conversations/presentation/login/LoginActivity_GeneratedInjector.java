/*
 * Declares the method a component uses to inject a LoginActivity's fields; Hilt_LoginActivity
 * casts its component to this type.
 */
package com.nordalix.conversations.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
