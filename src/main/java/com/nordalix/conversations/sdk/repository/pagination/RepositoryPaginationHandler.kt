package com.nordalix.conversations.sdk.repository.pagination

interface RepositoryPaginationHandler {

    /**
     * Records per page; page counts and offsets are derived from it.
     */
    fun getPageSize(): Long

    /**
     * Calculates total pages using page size.
     */
    fun getTotalPages(totalRecords: Long?): Long

    /**
     * Calculates the offset based on the page.
     */
    fun getOffsetFromPage(page: Long): Long
}
