package com.nordalix.conversations.presentation.login.sso;

/**
 * Implemented by the fragment component to inject SSOWebViewFragment.
 */
public interface SSOWebViewFragment_GeneratedInjector {
  void injectSSOWebViewFragment(SSOWebViewFragment sSOWebViewFragment);
}
