/*
 * Table-of-contents entry whose title defaults to empty text and whose duration defaults to zero
 * milliseconds.
 */
package com.elnetec.data.memory.entity

data class TocItem(
    var title: String = "",
    var durationInMs: Long = 0L
)
