package com.microsoft.clarity.p8

/** What differs between builds of the app. */
open class b {
    /** Whether the tabs show their icons only. */
    open val menuIsTitleHidden: Boolean = false

    /** Whether products show their ratings and reviews. */
    open fun isRatingsAndReviewsEnabled() = true

    /** Whether a product's authors, narrators and publishers open their lists. */
    open fun isAuthorLectorPublisherLinksEnabled() = true
}
