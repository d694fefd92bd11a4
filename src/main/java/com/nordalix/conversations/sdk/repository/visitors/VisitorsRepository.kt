/*
 * Routes each visitor retrieve request to the retrieval object for its kind; only the by-id kind
 * exists.
 */
package com.nordalix.conversations.sdk.repository.visitors

import com.nordalix.conversations.sdk.repository.RetrieveRepository
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.visitors.RetrieveVisitorRequest.VisitorById
import io.reactivex.Flowable

internal class VisitorsRepository(
    private val visitorByIdRetrieval: VisitorByIdRetrieval
) : RetrieveRepository<RetrieveVisitorRequest, Visitor> {

    override fun retrieve(request: RetrieveVisitorRequest): Flowable<RepositoryResponse<Visitor, RetrieveRepositoryException>> {
        // Exhaustive when over a sealed type: a new request subtype will not compile until it gets
        // a branch here.
        return when (request) {
            is VisitorById -> visitorByIdRetrieval.retrieve(request)
        }
    }
}
