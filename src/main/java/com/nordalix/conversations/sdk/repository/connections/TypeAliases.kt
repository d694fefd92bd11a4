/*
 * Gives the connection model and its status enum alternative names for callers.
 */
package com.nordalix.conversations.sdk.repository.connections

typealias ConversationsConnection = Connection
typealias ConversationsConnectionStatus = Connection.ConnectionStatus
