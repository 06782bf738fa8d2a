/*
 * A member-injection entry point that the dependency component implements for sku details layouts.
 */
package com.microsoft.clarity.og

/** Fills the injected fields of a SkuDetailsLayout. */
interface d {
    fun i(view: com.elnetec.presentation.screen.sku.details.SkuDetailsLayout)
}
