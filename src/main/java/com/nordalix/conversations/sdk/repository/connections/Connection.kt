/*
 * Maps a connection from the network model into the SDK's own data class. The numeric id is
 * converted with toInt, the channel is copied, and the raw status string is turned into a
 * ConnectionStatus enum by the string overload of from. Any status string it does not recognise
 * becomes UNKNOWN rather than failing.
 */
package com.nordalix.conversations.sdk.repository.connections

data class Connection(
    val id: Int,
    val channel: String,
    val status: ConnectionStatus
) {

    /**
     * Each constant keeps its API wire string in asString. UNKNOWN is the fallback and matches no
     * real API value.
     */
    enum class ConnectionStatus(val asString: String) {
        ACTIVE(STATUS_ACTIVE),
        INACTIVE(STATUS_INACTIVE),
        DELETED(STATUS_DELETED),
        ERROR(STATUS_ERROR),
        UNKNOWN("");
    }

    companion object {
        const val FACEBOOK = "facebook"

        private const val STATUS_ACTIVE = "active"
        private const val STATUS_INACTIVE = "inactive"
        private const val STATUS_DELETED = "deleted"
        private const val STATUS_ERROR = "error"

        /**
         * Matching is exact and case-sensitive, so "Active" or null both give UNKNOWN.
         */
        fun from(apiConnectionStatus: String?): ConnectionStatus {
            return when (apiConnectionStatus) {
                STATUS_ACTIVE -> ConnectionStatus.ACTIVE
                STATUS_INACTIVE -> ConnectionStatus.INACTIVE
                STATUS_ERROR -> ConnectionStatus.ERROR
                STATUS_DELETED -> ConnectionStatus.DELETED
                else -> ConnectionStatus.UNKNOWN
            }
        }

        /**
         * Resolves the status through the String overload above, so an unexpected value from the
         * server never throws here.
         */
        fun from(apiConnection: com.nordalix.conversations.repository.networking.model.Connection): Connection {
            return Connection(
                id = apiConnection.id.toInt(),
                channel = apiConnection.attributes.channel,
                status = from(apiConnection.attributes.status)
            )
        }
    }
}
