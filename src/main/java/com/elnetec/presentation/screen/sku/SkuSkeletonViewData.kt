/*
 * Describes the pack screen while its data is still missing, building a skeleton item followed by
 * h from the screen arguments alone.
 */
package com.elnetec.presentation.screen.sku

import com.elnetec.presentation.screen.sku.SkuContract.SkuArgs
import com.microsoft.clarity.lg.e
import com.microsoft.clarity.lg.h

class SkuSkeletonViewData(override val args: SkuArgs) : SkuViewData() {

    val title = args.title ?: ""

    override val isPodcast = false
    override val isRefreshing = false
    override val isEmpty2 = false

    override fun isSkeleton() = true

    override val items = listOf(
        buildSkeletonItem(),
        h
    )

    /**
     * A null description becomes empty text here.
     */
    private fun buildSkeletonItem() =
        e(com.microsoft.clarity.mg.b(args.name, args.author, args.description ?: "", title, !args.hideCode, !args.hidePriceTag, args.sortOptions))

    /**
     * Equality and the hash rest on args alone, since every other value here is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkuSkeletonViewData) return false

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "SkuSkeletonViewData(args=$args)"
    }
}
