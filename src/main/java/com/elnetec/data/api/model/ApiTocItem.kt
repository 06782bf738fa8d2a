/*
 * One table-of-contents entry: a title and a duration in milliseconds, both non-null.
 */
package com.elnetec.data.api.model

class ApiTocItem(
        var title: String = "",
        var duration_in_ms: Long = 0
)
