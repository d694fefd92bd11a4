package com.nordalix.conversations.sdk.repository

import com.nordalix.conversations.repository.ConversationsDatabase
import io.reactivex.subjects.CompletableSubject
import io.reactivex.Completable

/**
 * The transaction body runs inside conversationsDatabase.transaction, and its outcome is reported
 * only through the returned Completable.
 */
class RxTransactionAdapter(private val conversationsDatabase: ConversationsDatabase) {

    fun transaction(body: () -> Unit): Completable {
        return CompletableSubject.create().let { rxSubject ->
            // Runs the body on subscription; the subject completes once the transaction has committed
            rxSubject.doOnSubscribe {
                try {
                    conversationsDatabase.transaction(false) {
                        body()
                        // afterCommit runs only after a commit, so a body that throws never
                        // reaches rxSubject.onComplete().
                        afterCommit { rxSubject.onComplete() }
                    }

                } catch (exception: Exception) {
                    rxSubject.onError(exception)
                }
            }
        }
    }

    fun blockingTransaction(body: () -> Unit) {
        transaction(body).blockingAwait()
    }
}
