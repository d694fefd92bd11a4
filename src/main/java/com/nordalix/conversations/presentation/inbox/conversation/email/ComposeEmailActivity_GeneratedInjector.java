/*
 * Lets the activity component inject the members of a ComposeEmailActivity.
 */
package com.nordalix.conversations.presentation.inbox.conversation.email;

public interface ComposeEmailActivity_GeneratedInjector {
  void injectComposeEmailActivity(ComposeEmailActivity composeEmailActivity);
}
