/*
 * SQLDelight queries over stored bots; Transacter lets callers group these calls in one
 * transaction.
 */
package com.nordalix.conversations.repository.bots

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface BotEntityQueries : Transacter {
    /**
     * Mapper overloads receive each column in order and may build any non-null type; the plain
     * overloads return BotEntity.
     */
    fun <T : Any> selectAll(mapper: (id: String, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String) -> T): Query<T>

    fun selectAll(): Query<BotEntity>

    fun <T : Any> selectById(id: String, mapper: (id: String, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String) -> T): Query<T>

    fun selectById(id: String): Query<BotEntity>

    fun insert(value: BotEntity)
}
