package com.microsoft.clarity.ad

/** What a screen's view model publishes: its data, or a skeleton of it while that loads. */
interface t {
    /** Whether the data holds nothing to show. */
    val isEmpty: Boolean get() = false

    /** Whether this is the skeleton shown before the data is loaded. */
    fun isSkeleton(): Boolean = false
}
