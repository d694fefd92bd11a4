/*
 * Declares the method a component uses to inject a ConversationListFragment's fields;
 * Hilt_ConversationListFragment casts its component to this type.
 */
package com.nordalix.conversations.presentation.inbox.list;

public interface ConversationListFragment_GeneratedInjector {
  void injectConversationListFragment(ConversationListFragment conversationListFragment);
}
