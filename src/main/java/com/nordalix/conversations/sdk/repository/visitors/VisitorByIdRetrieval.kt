/*
 * Supplies the database side of a by-id visitor lookup to the shared RepositoryRetrieval flow.
 * getApi does no remote work, and queryDatabase turns matching rows into Visitor values.
 */
package com.nordalix.conversations.sdk.repository.visitors

import com.nordalix.conversations.reactive.RxSchedulers
import com.nordalix.conversations.repository.visitors.VisitorEntityQueries
import com.nordalix.conversations.sdk.repository.RepositoryRetrieval
import com.nordalix.conversations.sdk.repository.extensions.asFlowableList
import com.nordalix.conversations.sdk.repository.visitors.RetrieveVisitorRequest.VisitorById
import com.nordalix.conversations.telemetry.Telemetry
import io.reactivex.Completable
import io.reactivex.Flowable

internal class VisitorByIdRetrieval(
    private val visitorEntityQueries: VisitorEntityQueries,
    override val schedulers: RxSchedulers,
    override val telemetry: Telemetry
) : RepositoryRetrieval<VisitorById, Visitor>() {

    override fun getApi(request: VisitorById): Completable {
        // Completes at once with no network call or cache write.
        return Completable.complete()
    }

    override fun queryDatabase(request: VisitorById): Flowable<List<Visitor>> {
        // Matches on the UUID's string form; each emitted row list becomes a list of Visitor, and
        // an empty row list maps to an empty list.
        return visitorEntityQueries.selectById(
            id = request.visitorId.toString()
        )
            .asFlowableList(schedulers)
            .map { visitors ->
                visitors.map { Visitor.from(it) }
            }
    }
}
