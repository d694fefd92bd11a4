/*
 * Query API over the agent table in the SQLDelight style. Each select comes as a pair: one takes a
 * mapper that receives the nine columns in order and returns any non-null T, and the other returns
 * AgentEntity rows. Results come back as Query objects, which run only when a caller executes
 * them. insert writes one whole AgentEntity, and Transacter lets callers group calls in a
 * transaction.
 */
package com.nordalix.conversations.repository.agents

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AgentEntityQueries : Transacter {
    /**
     * permission and status are the only nullable columns, so only those mapper parameters can be
     * null.
     */
    fun <T : Any> selectAll(mapper: (id: String, userId: Long, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String, permission: Long?, status: String?) -> T): Query<T>

    fun selectAll(): Query<AgentEntity>

    fun <T : Any> selectById(id: String, mapper: (id: String, userId: Long, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String, permission: Long?, status: String?) -> T): Query<T>

    fun selectById(id: String): Query<AgentEntity>

    fun <T : Any> selectByUserId(id: Long, mapper: (id: String, userId: Long, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String, permission: Long?, status: String?) -> T): Query<T>

    fun selectByUserId(id: Long): Query<AgentEntity>

    fun <T : Any> selectAllWithAccess(permission: Long?, mapper: (id: String, userId: Long, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String, permission: Long?, status: String?) -> T): Query<T>

    fun selectAllWithAccess(permission: Long?): Query<AgentEntity>

    fun <T : Any> selectMyself(mapper: (id: String, userId: Long, type: String, avatarUrl: String, displayName: String, createdAt: String, updatedAt: String, permission: Long?, status: String?) -> T): Query<T>

    fun selectMyself(): Query<AgentEntity>

    fun insert(agentEntity: AgentEntity)
}
