/*
 * Entry point the activity component implements, so that component can fill a
 * ConversationActivity's injected fields.
 */
package com.nordalix.conversations.presentation.inbox.conversation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConversationActivity_GeneratedInjector {
  /**
   * Called from inject() in Hilt_ConversationActivity, at most once per activity instance.
   */
  void injectConversationActivity(ConversationActivity conversationActivity);
}
