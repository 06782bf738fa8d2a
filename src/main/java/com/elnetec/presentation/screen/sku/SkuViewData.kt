package com.elnetec.presentation.screen.sku

import com.elnetec.presentation.screen.sku.SkuContract.SkuArgs
import com.microsoft.clarity.ad.t
import com.microsoft.clarity.lg.b
import com.microsoft.clarity.lg.j

sealed class SkuViewData : t {

    abstract val args: SkuArgs
    abstract val isPodcast: Boolean
    abstract val isRefreshing: Boolean
    abstract val isEmpty2: Boolean
    abstract val items: List<b>
    open val isFavouriteAvailable = false
    open val usesClub = false
    open val hasSharing = false

    // Position of the first product row, or the full item count when there is none
    val itemCount by lazy {
        // For e, m, l, j, j, h this is 3. With no products, e, m, l, h gives 4.
        items.indexOfFirst { it is j }.let { if (it == -1) items.size else it }
    }
}
