/*
 * Stores a past search query with its image URLs and creation time, which defaults to
 * construction. The companion names the table and columns, and IMAGE_URLS alone uses a snake_case
 * key.
 */
package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b
import java.util.Date

data class RecentSearch(
    var query: String = "",

    var imageUrls: Array<String> = arrayOf(),

    var createdAt: Date = Date()
): b() {
    companion object {
        const val TABLE_NAME = "RecentSearch"

        const val QUERY = "query"
        const val IMAGE_URLS = "image_urls"
        const val CREATED_AT = "createdAt"

        const val SEARCH_SESSION_ID = "searchSessionId"
    }
}
