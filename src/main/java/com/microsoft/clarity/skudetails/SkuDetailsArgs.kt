package com.microsoft.clarity.skudetails

import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.protocol.ProductListLink
import com.microsoft.clarity.q9.o
import java.util.Date

/** What the product card's details table shows; a null value hides its row. */
interface SkuDetailsArgs {
    val skuId: String
    val title: String
    val origin: o
    /** Minutes. */
    val duration: Int?
    val authors: List<ProductListLink>?
    val lectors: List<ProductListLink>?
    val publishers: List<ProductListLink>?
    val itemCount: Int?
    val updatedAt: Date?
    val publishedAt: Date?
    /** The packs the product is part of. */
    val products: List<Product>?
    val hasGainAccess: Boolean
    val description: String
}

/** The audiobook details under the name the details table uses. */
typealias AudiobookSkuDetailsArgs = com.microsoft.clarity.og.a
