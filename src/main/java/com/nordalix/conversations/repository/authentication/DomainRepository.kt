package com.nordalix.conversations.repository.authentication

import lb.t_2

interface DomainRepository {

    /**
     * Lists the domains a user may pick from.
     */
    fun retrieve(): t_2<List<Domain>>
}
