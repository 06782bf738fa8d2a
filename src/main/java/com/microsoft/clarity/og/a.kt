/*
 * Adapts an audiobook or a pack to SkuDetailsArgs, the values a product's details view reads. The
 * audiobook variant carries its contributors, its length and the products it belongs to. The pack
 * variant fills only its count, update time and description, and leaves the rest null.
 */
package com.microsoft.clarity.og

import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.jc.n
import com.microsoft.clarity.q9.o
import com.microsoft.clarity.skudetails.SkuDetailsArgs

/** An audiobook's details: its contributors, length, date, packs and categories, and the ways to get it. */
class a(private val audiobook: Audiobook, private val info: n, location: o, val showRateView: Boolean) : SkuDetailsArgs {
    /**
     * Typed as nullable, yet it always returns the audiobook these args were built from.
     */
    fun audiobook(): Audiobook? = audiobook
    fun license() = info
    override val skuId = audiobook.id
    override val title = audiobook.name
    override val origin = location
    override val duration: Int? = audiobook.durationInM
    override val authors = audiobook.authors
    override val lectors = audiobook.lectors
    override val publishers = audiobook.publishers
    override val itemCount: Int? = null
    override val updatedAt = null
    override val publishedAt = audiobook.publishedAt
    override val products = audiobook.containedIn
    /**
     * True only when info.b() gives null and at least one of info's channels has canBuy set.
     */
    override val hasGainAccess = info.b() == null && info.channels.any { it.canBuy }
    override val description = audiobook.description
}

/** A pack's details: its episode count, last update and description. */
class b(pack: Pack, val sortOptions: List<SortType>?, val note: String?) : SkuDetailsArgs {
    override val skuId = pack.id
    override val title = pack.name
    /**
     * A pack always reports the standalone product card as its origin, and never offers a way to
     * get it.
     */
    override val origin = o.PRODUCT_CARD
    override val duration: Int? = null
    override val authors = null
    override val lectors = null
    override val publishers = null
    override val itemCount: Int? = pack.count
    override val updatedAt = pack.updatedAt
    override val publishedAt = null
    override val products = null
    override val hasGainAccess = false
    override val description = pack.description
}
