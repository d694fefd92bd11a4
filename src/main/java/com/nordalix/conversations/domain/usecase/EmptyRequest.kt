package com.nordalix.conversations.domain.usecase

/**
 * Instance used on functions that don't require a request value.
 *
 * You can provide such an instance using [execute] extension function.
 */
class EmptyRequest
