package com.microsoft.clarity.p8

/** What differs between builds of the app. */
open class b {
    /** Whether the tabs show their icons only. */
    open val menuIsTitleHidden: Boolean = false

    /** Whether a new user picks a catalog (country) first. */
    open fun isChooseCatalogAndOnboardingEnabled(): Boolean = true

    /** Whether the app may be used without an account. */
    open fun isAnonymousAuthEnabled(): Boolean = true

    /** Whether products show their ratings and reviews. */
    open fun isRatingsAndReviewsEnabled() = true

    /** Whether a product's authors, narrators and publishers open their lists. */
    open fun isAuthorLectorPublisherLinksEnabled() = true
}
