package com.microsoft.clarity.config

/** The app's feature switches. */
object FeatureFlags {
    /** Carousels share one pool of item views. */
    fun isViewPoolSharingEnabled() = true
}
