/*
 * Lets the activity component inject the members of a ConversationFiltersActivity.
 */
package com.nordalix.conversations.presentation.inbox.filter;

public interface ConversationFiltersActivity_GeneratedInjector {
  void injectConversationFiltersActivity(ConversationFiltersActivity conversationFiltersActivity);
}
