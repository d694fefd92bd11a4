/*
 * Queries over visitor rows that run inside Transacter transactions; each read has one overload
 * that takes a mapper and one that returns VisitorEntity.
 */
package com.nordalix.conversations.repository.visitors

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface VisitorEntityQueries : Transacter {
  /**
   * mapper gets the columns in VisitorEntity's field order and can build any non-null type.
   */
  fun <T : Any> selectById(id: String, mapper: (id: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, lastSeenAt: String?) -> T): Query<T>

  fun selectById(id: String): Query<VisitorEntity>

  fun <T : Any> selectAll(mapper: (id: String, name: String, displayName: String, email: String, phone: String, avatarUrl: String, presenceStatus: Long, lastSeenAt: String?) -> T): Query<T>

  fun selectAll(): Query<VisitorEntity>

  fun insert(data_: VisitorEntity)
}
