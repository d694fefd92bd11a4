package com.nordalix.conversations.sdk.repository.messages

/**
 * Display value for a message part badge attribute.
 */
sealed class AgentDisplayName(val displayName: String? = null) {
    /**
     * Returns 'You' as a display value. This is where the agent is the logged in agent.
     */
    object You : AgentDisplayName()

    /**
     * Returns 'Yourself' as a display value. This is where both the sending and receiving agent are
     * the same logged in agent.
     */
    object Yourself : AgentDisplayName()

    /**
     * Returns the agent user name.
     */
    class Agent(displayName: String) : AgentDisplayName(displayName)
}
