package com.nordalix.conversations.presentation.login.sso;

/**
 * Implemented by the fragment component to inject SSOLoginFragment.
 */
public interface SSOLoginFragment_GeneratedInjector {
  void injectSSOLoginFragment(SSOLoginFragment sSOLoginFragment);
}
