/*
 * Sort directions, each carrying its parameter value, "asc" or "desc".
 */
package com.elnetec.data.memory.entity.enums

enum class OrderType(val paramValue: String) {
    ASCENDING("asc"),
    DESCENDING("desc"),
    ;

    /** The other order. */
    fun inverted() = if (this == ASCENDING) DESCENDING else ASCENDING
}
