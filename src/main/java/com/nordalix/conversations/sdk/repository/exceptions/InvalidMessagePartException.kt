package com.nordalix.conversations.sdk.repository.exceptions

/**
 * Exception thrown when an erroneous value is passed to the message part transformer.
 *
 * @property message String? The reason for the exception
 * @property cause Throwable? The underlying throwable that caused the error.
 */
class InvalidMessagePartException(
    message: String? = null,
    cause: Throwable? = null
) : RepositoryException(message, cause) {
    companion object {
        private const val invalidPropertiesMessage =
            "Invalid message part properties, expected map but received: %s"
        private const val unexpectedMessagePartMessage = "Unexpected message part: %s"

        /**
         * Fills the %s with toString of the given value. For example, listOf(1) gives "Invalid
         * message part properties, expected map but received: [1]".
         */
        internal fun invalidProperties(
            givenProperties: Any,
            cause: Throwable? = null
        ): InvalidMessagePartException =
            InvalidMessagePartException(
                String.format(
                    invalidPropertiesMessage,
                    givenProperties.toString()
                ),
                cause
            )

        /**
         * Unlike invalidProperties, this never attaches a cause.
         */
        internal fun unexpectedMessagePart(givenPart: Any): InvalidMessagePartException =
            InvalidMessagePartException(
                String.format(unexpectedMessagePartMessage, givenPart.toString())
            )
    }
}
