package com.microsoft.clarity.skucover

/** The product card's cover. */
interface SkuCoverView : com.microsoft.clarity.nm.f {
    fun setData(model: SkuModel?)
    fun setLoading(loading: Boolean)
    fun showFamilyShareShowcase()
    fun showAccessShowcase()
}
