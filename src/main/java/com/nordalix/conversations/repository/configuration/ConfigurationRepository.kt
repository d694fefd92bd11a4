/*
 * Exposes remote configuration lookups, where fetchLong emits one Long for a key.
 */
package com.nordalix.conversations.repository.configuration

import io.reactivex.Single

interface ConfigurationRepository {
    fun fetchLong(key: String): Single<Long>
}
