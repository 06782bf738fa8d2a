package com.microsoft.clarity.jc

import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.screen.sku.SkuContract
import com.elnetec.presentation.screen.sku.SkuPackViewData

/** What the product card asks its data for. */
sealed class af {
    /** [pack]'s first page of episodes in [sortType]. */
    data class a(val pack: SkuPackViewData, val sortType: SortType) : af()

    /** [pack] with its other tab shown. */
    data class b(val pack: SkuPackViewData) : af()

    /** The card of [args], for the view model [requesterId]; [refresh] when the user asked for fresh data. */
    data class c(val args: SkuContract.SkuArgs, val refresh: Boolean, val requesterId: String) : af()

    /** [pack] with its next page of episodes. */
    data class d(val pack: SkuPackViewData) : af()
}
