/*
 * A closed set of three cache lookup outcomes, each a singleton with its own name as description.
 */
package com.nordalix.conversations.repository.caches

sealed class CacheLookupAction(val description: String) {
    object NotInCache : CacheLookupAction("NotInCache")
    object UseCachedResponse : CacheLookupAction("UseCachedResponse")
    object StaleCachedResponse : CacheLookupAction("StaleCachedResponse")
}
