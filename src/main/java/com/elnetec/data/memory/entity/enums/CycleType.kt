/*
 * Cycle kinds, each keyed by its JSON label.
 */
package com.elnetec.data.memory.entity.enums

enum class CycleType(val jsonLabel: String) {
    GENERIC("generic"),
    SERIES("series"),
    SEASON("season");

    companion object {
        /**
         * Unknown or null labels return null rather than a default.
         */
        fun fromLabel(jsonLabel: String?) =
            values().firstOrNull { it.jsonLabel == jsonLabel }
    }
}
