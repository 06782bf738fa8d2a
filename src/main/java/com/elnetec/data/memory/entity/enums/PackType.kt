/*
 * Pack kinds, each tied to exactly one ProductType.
 */
package com.elnetec.data.memory.entity.enums

enum class PackType(val productType: ProductType) {
    CYCLE(ProductType.CYCLE),
    PODCAST(ProductType.PODCAST);

    companion object {
        val map = values().associateBy(PackType::productType)

        /**
         * AUDIOBOOK has no pack, so passing it throws IllegalArgumentException.
         */
        fun fromProductType(productType: ProductType) =
            map[productType]
                ?: throw IllegalArgumentException("Unrecognizable product type: $productType")
    }
}
