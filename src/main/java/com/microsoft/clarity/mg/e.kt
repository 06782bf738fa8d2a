/*
 * Declares one member-injection method, named v, for SkuCoverLayout.
 */
package com.microsoft.clarity.mg

/** Fills the injected fields of a SkuCoverLayout. */
interface e {
    fun v(view: com.elnetec.presentation.screen.sku.cover.SkuCoverLayout)
}
