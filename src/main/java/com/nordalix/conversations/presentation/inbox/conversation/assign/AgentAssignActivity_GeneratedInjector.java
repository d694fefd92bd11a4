/*
 * Lets the activity component inject the members of an AgentAssignActivity.
 */
package com.nordalix.conversations.presentation.inbox.conversation.assign;

public interface AgentAssignActivity_GeneratedInjector {
  void injectAgentAssignActivity(AgentAssignActivity agentAssignActivity);
}
