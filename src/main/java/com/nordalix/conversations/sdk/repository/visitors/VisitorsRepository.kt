package com.nordalix.conversations.sdk.repository.visitors

import com.nordalix.conversations.sdk.repository.RetrieveRepository
import com.nordalix.conversations.sdk.repository.exceptions.RetrieveRepositoryException
import com.nordalix.conversations.sdk.repository.facade.RepositoryResponse
import com.nordalix.conversations.sdk.repository.visitors.RetrieveVisitorRequest.VisitorById
import lb.i_2

internal class VisitorsRepository(
    private val visitorByIdRetrieval: VisitorByIdRetrieval
) : RetrieveRepository<RetrieveVisitorRequest, Visitor> {

    /**
     * Exhaustive `when` over the sealed request type with no else, so a new subtype fails
     * compilation until routed here.
     */
    override fun retrieve(request: RetrieveVisitorRequest): i_2<RepositoryResponse<Visitor, RetrieveRepositoryException>> {
        return when (request) {
            is VisitorById -> visitorByIdRetrieval.retrieve(request)
        }
    }
}
