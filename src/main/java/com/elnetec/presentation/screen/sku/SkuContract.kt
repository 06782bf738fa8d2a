package com.elnetec.presentation.screen.sku

import android.os.Parcelable
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.q9.o
import kotlinx.parcelize.Parcelize

/** The product card's contract. */
object SkuContract {

    /**
     * The card of product [productId] of [productType], shown at [location]; the texts (known before it loads) make
     * its skeleton.
     */
    @Parcelize
    data class SkuArgs(
        val productId: String,
        val productType: ProductType,
        val isLoggedIn: Boolean,
        val hasClub: Boolean,
        val hideCode: Boolean,
        val hidePriceTag: Boolean,
        val title: String?,
        val name: String?,
        val author: String?,
        val description: String?,
        val note: String?,
        val location: o,
        val showRateView: Boolean = true,
        val sortOptions: List<SortType>? = null,
    ) : Parcelable
}
