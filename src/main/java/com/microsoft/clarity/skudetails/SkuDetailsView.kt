/*
 * The presenter passes args, null included, straight to setData.
 */
package com.microsoft.clarity.skudetails

/** The product card's details table. */
interface SkuDetailsView : com.microsoft.clarity.nm.f {
    fun setData(args: SkuDetailsArgs?)
}
