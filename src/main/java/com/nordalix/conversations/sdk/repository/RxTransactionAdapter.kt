package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.repository.ConversationsDatabase
import jc.a_2
import lb.b_2

/**
 * The transaction body runs inside conversationsDatabase.transaction, and its outcome is reported
 * only through the returned b_2.
 */
class RxTransactionAdapter(private val conversationsDatabase: ConversationsDatabase) {

    fun transaction(body: () -> Unit): b_2 {
        return a_2.B().let { rxSubject ->
            // Runs the body on subscription; the subject completes once the transaction has committed
            rxSubject.o {
                try {
                    conversationsDatabase.transaction(false) {
                        body()
                        // afterCommit runs only after a commit, so a body that throws never
                        // reaches rxSubject.b().
                        afterCommit { rxSubject.b() }
                    }

                } catch (exception: Exception) {
                    rxSubject.a(exception)
                }
            }
        }
    }

    fun blockingTransaction(body: () -> Unit) {
        transaction(body).i()
    }
}
