/*
 * Clears local app state: it empties in-memory caches, deletes every row from the app's SQLite
 * tables, then deinitializes the Ably repository. The database work sits inside a fromCallable, so
 * it runs only on subscription, and the Ably step starts only after that work completes.
 */
package com.nordalix.conversations.repository.authentication

import com.nordalix.conversations.domain.usecase.CompletableUseCase
import com.nordalix.conversations.domain.usecase.EmptyRequest
import com.nordalix.conversations.sdk.repository.ably.AblyRepository
import com.nordalix.conversations.sdk.repository.internal.ConversationsAppCache
import com.squareup.sqldelight.db.SqlDriver
import io.reactivex.Completable

class DeinitializeConversationsApp internal constructor(
  private val ablyRepository: AblyRepository,
  private val sqlDriver: SqlDriver,
  private val conversationsAppCache: ConversationsAppCache
) : CompletableUseCase<EmptyRequest> {

  /**
   * deleteDatabase() is built before ablyRepository.deinitialize() is evaluated as the argument to
   * andThen.
   */
  override fun execute(request: EmptyRequest): Completable =
      deleteDatabase()
          .andThen(ablyRepository.deinitialize())

  private fun deleteDatabase(): Completable {
    return Completable.fromCallable {
      // Caches are cleared first, inside the callable, so this step is also deferred until
      // subscription.
      conversationsAppCache.clearAllCaches()
      val cursor = sqlDriver.executeQuery(
          identifier = null,
          sql = SELECT_TABLES_NAMES_QUERY,
          parameters = 0
      )
      // DELETE FROM removes rows but keeps each table and its schema; the finally closes the
      // cursor even if a delete throws.
      try {
        while (cursor.next()) {
          val tableName = cursor.getString(0)
          tableName?.let {
            sqlDriver.execute(
                identifier = null,
                sql = "DELETE FROM $tableName",
                parameters = 0
            )
          }
        }
      } finally {
        cursor.close()
      }
    }
  }

  companion object {
    /**
     * Lists only the app's own tables; names starting with sqlite_ and the android_metadata table
     * are excluded and left untouched.
     */
    private const val SELECT_TABLES_NAMES_QUERY = "SELECT name FROM sqlite_master \n" +
        "WHERE type ='table'  \n" +
        "AND name NOT LIKE 'sqlite_%' \n" +
        "AND name != 'android_metadata'"
  }
}
