/*
 * Reads and writes the current user's id in userMeEntity through SQLDelight. selectUserMe returns
 * the stored ids as strings. Insert writes one id and then notifies the listeners of both
 * selectUserMe and the agent selectMyself query.
 */
package com.nordalix.conversations.repository.app

import com.nordalix.conversations.repository.agents.UserMeEntity
import com.nordalix.conversations.repository.agents.UserMeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class UserMeQueriesImpl(
  private val database: ConversationsDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserMeQueries {
  internal val selectUserMe: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Has no WHERE or LIMIT, so it yields the first column of every stored row; a null there throws
   * at the !!.
   */
  override fun selectUserMe(): Query<String> = Query(1525829825, selectUserMe, driver, "UserMe.sq",
      "selectUserMe", """
  |SELECT *
  |FROM userMeEntity
  """.trimMargin()) { cursor ->
    cursor.getString(0)!!
  }

  override fun insert(userMeEntity: UserMeEntity): Unit {
    driver.execute(-1632566757, """
        |INSERT INTO userMeEntity (id)
        |VALUES (?)
        """.trimMargin(), 1) {
          bindString(1, userMeEntity.id)
        }
    // Inserting the current user also refreshes the agent "myself" query.
    notifyQueries(-1632566757) {
        database.userMeQueries.selectUserMe + database.agentEntityQueries.selectMyself }
  }
}
