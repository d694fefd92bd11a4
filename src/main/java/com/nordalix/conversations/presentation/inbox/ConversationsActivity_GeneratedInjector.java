/*
 * Hilt_ConversationsActivity casts its component to this interface and calls it once to inject
 * itself.
 */
package com.nordalix.conversations.presentation.inbox;

public interface ConversationsActivity_GeneratedInjector {
  void injectConversationsActivity(ConversationsActivity conversationsActivity);
}
