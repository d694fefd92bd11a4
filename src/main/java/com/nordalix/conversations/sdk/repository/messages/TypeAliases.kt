/*
 * Short names for tree nodes keyed by UUID with CursorDate, one for loaded messages and one for
 * deleted messages.
 */
package com.nordalix.conversations.sdk.repository.messages

import java.util.UUID

internal typealias LoadedMessageTreeNode = TreeNode<UUID, Message.LoadedMessage, CursorDate>
internal typealias RemovedMessageTreeNode = TreeNode<UUID, Message.DeletedMessage, CursorDate>
