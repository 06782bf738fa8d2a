/*
 * Maps each episode sort choice to its order: newest descending, oldest ascending.
 */
package com.elnetec.data.memory.entity.enums

/**
 * The order of a pack's episodes.
 */
enum class SortType(val orderType: OrderType) {
    NEWEST(OrderType.DESCENDING),
    OLDEST(OrderType.ASCENDING)
}
