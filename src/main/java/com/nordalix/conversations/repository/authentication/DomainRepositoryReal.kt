/*
 * Serves a fixed list of domains, filtered by build type, as a Single that builds the list when it
 * is subscribed to.
 */
package com.nordalix.conversations.repository.authentication

import io.reactivex.Single

class DomainRepositoryReal(
    private val isReleaseBuild: Boolean
) : DomainRepository {

    // Release builds only offer production domains.
    override fun retrieve(): Single<List<Domain>> =
        Single.fromCallable {
            // In a release build this keeps the two Production entries, main-server.example and
            // alt-server.example, and drops Staging.
            availableDomains
                .filter { domain ->
                    if (isReleaseBuild) domain is Domain.Production else true
                }
        }

    companion object {
        /**
         * The list of available domains to choose from.
         */
        private val availableDomains: List<Domain> = listOf(
            Domain.Staging(),
            Domain.Production(),
            Domain.Production("alt-server.example")
        )
    }
}
