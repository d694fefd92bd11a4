package com.nordalix.conversations.sdk.repository.pagination

class RepositoryPaginationHandlerReal : RepositoryPaginationHandler {

    override fun getPageSize() = PAGE_SIZE

    override fun getTotalPages(totalRecords: Long?): Long {
        return if (totalRecords == null) {
            // No record count gives zero pages rather than an error.
            0
        } else {
            // 61 records: 61 / 30 = 2, and the remainder of 1 adds a page, so 3.
            val division = (totalRecords / getPageSize())
            // The modulo-check ends up being false if there's a remainder (i.e. the dividend was *not* an
            // even multiple of the divisor), which adds one more page
            division + if (totalRecords % getPageSize() == 0L) 0 else 1
        }
    }

    override fun getOffsetFromPage(page: Long): Long {
        // Pages are zero-based: page 0 starts at offset 0, page 2 at offset 60.
        return page.takeIf { it != 0L }?.let {
            (PAGE_SIZE * it)
        } ?: 0
    }

    companion object {
        const val PAGE_SIZE = 30L
    }
}
