/*
 * Supplies, asynchronously, the list of domains a user may choose.
 */
package com.nordalix.conversations.repository.authentication

import io.reactivex.Single

interface DomainRepository {

    fun retrieve(): Single<List<Domain>>
}
