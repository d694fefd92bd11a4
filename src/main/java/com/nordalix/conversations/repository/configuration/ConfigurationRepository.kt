package com.nordalix.conversations.repository.configuration

import lb.t_2

interface ConfigurationRepository {
    /**
     * Yields the configured value stored under key as a Long.
     */
    fun fetchLong(key: String): t_2<Long>
}
