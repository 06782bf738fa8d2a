/*
 * Carries what an episode row needs: the episode, its sibling list for playback, the podcast flag
 * and the next-page link, all exposed through getter functions over private fields.
 */
package com.microsoft.clarity.pg

import com.elnetec.data.memory.entity.Product

/** Episode row args: the [product] among the pack's [products], a podcast's when [isPodcast]; [moreLink] the next page. */
data class a(private val product: Product, private val products: List<Product>, private val isPodcast: Boolean, private val moreLink: String?) {
    /** The next page of the pack's episodes, or null. */
    fun moreLink() = moreLink
    fun product() = product
    /** The episodes listed with it: the playlist a listen starts. */
    fun products() = products
    fun isPodcast() = isPodcast
    /** The id of the episode's audiobook, or null for a pack. */
    fun audiobookId() = com.microsoft.clarity.yg.h.audiobookIdOf(product)
}
