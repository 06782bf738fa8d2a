/*
 * Declares one method, p, taking the SkuFragment instance to fill.
 */
package com.microsoft.clarity.kg

/** Fills the injected fields of a SkuFragment. */
interface a {
    fun p(fragment: com.elnetec.presentation.screen.sku.SkuFragment)
}
