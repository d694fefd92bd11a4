/*
 * Aliases the networking Visitor model, avoiding a clash with this package's Visitor.
 */
package com.nordalix.conversations.sdk.repository.visitors

internal typealias VisitorApiModel = com.nordalix.conversations.repository.networking.model.Visitor
