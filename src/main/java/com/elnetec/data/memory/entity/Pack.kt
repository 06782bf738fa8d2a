/*
 * Describes a pack of products, with its rating, image, type and cycle details. Related rows are
 * resolved through DBFlow queries keyed on the inherited id. The products that contain the pack
 * load lazily from the Pack_Product join table and stay cached in the list. Reviews come from a
 * oneToMany query on ProductReview. The companion constants give the table and column names.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.enums.CycleType
import com.elnetec.data.memory.entity.enums.PackType
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import java.util.Date

/**
 * Provides information of a given pack.
 */
data class Pack(
        var name: String = "",
        var description: String = "",
        var rating: Float? = null,
        var ratingCount: Int? = null,
        var imageUrl: String = "",
        var count: Int = 0,
        var isAvailableInSubscription: Boolean? = null,
        var updatedAt: Date = Date(),
        var type: PackType = PackType.PODCAST,
        var cycleType: CycleType? = null,
        var linkProductList: String = ""
) : HalBaseModel() {
    // Filled from the Pack_Product join table on first access while still empty
    var containedIn: List<Product> = arrayListOf()
        get() {
            // Only an empty list triggers the query, so a pack with no linked products runs the
            // query again on every read.
            if (field.isEmpty()) {
                (select from Pack_Product::class where (Pack_Product_Table.pack_id eq id)).queryList().forEach {
                    // Join rows with a null product are skipped; the cast depends on field holding
                    // the mutable ArrayList it was initialised with.
                    it.product?.let { product -> (field as MutableList<Product>).add(product) }
                }
            }
            return field
        }

    var reviews by oneToMany {
        select from ProductReview::class where (ProductReview_Table.fkPack_id eq id)
    }

    companion object {
        const val TABLE_NAME = "Pack"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val RATING = "rating"
        const val RATING_COUNT = "ratingCount"
        const val IMAGE_URL = "imageUrl"
        const val COUNT = "count"
        const val IS_AVAILABLE_IN_SUBSCRIPTION = "isAvailableInSubscription"
        const val UPDATED_AT = "updatedAt"
        const val TYPE = "type"
        const val CYCLE_TYPE = "cycleType"
        const val LINK_PRODUCT_LIST = "linkProductList"
    }
}
