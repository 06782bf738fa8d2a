package com.microsoft.clarity.ed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.list.ListFragment
import com.elnetec.presentation.screen.sku.SkuContract
import com.elnetec.presentation.screen.sku.SkuFragment
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.list.ListViewState

/** The kinds of fragment a screen can show; [create] makes one with its arguments. */
enum class b(private val fragmentClass: Class<out Fragment>) {
    LIST(ListFragment::class.java),
    ERROR(com.microsoft.clarity.wd.ErrorFragment::class.java),
    SKU(SkuFragment::class.java),
    CARDS(com.elnetec.presentation.screen.cards.CardsFragment::class.java),
    ;

    /** A new fragment of this type, handed [args] under [HasArgs.ARGS_KEY]. */
    fun create(args: Parcelable?): Fragment = fragmentClass.getDeclaredConstructor().newInstance().apply {
        arguments = Bundle().apply { putParcelable(HasArgs.ARGS_KEY, args) }
    }

    companion object {
        /** The arguments of a [LIST] of the resource at [link]. */
        fun listArgs(link: String): Parcelable = ListViewState(link)

        /** The arguments of a [SKU] card of product [productId] of [type], for the user signed in or not. */
        fun skuArgs(productId: String, type: ProductType): Parcelable = SkuContract.SkuArgs(
            productId, type, com.microsoft.clarity.ec.e().h(), false, false, false, null, null, null, null, null, com.microsoft.clarity.q9.o.PRODUCT_CARD,
        )

        /** The arguments of the [CARDS] pager over the products [ids], shown from [activeId]; [nextLink] pages on. */
        fun cardsArgs(activeId: String, nextLink: String?, ids: List<String>): Parcelable =
            com.microsoft.clarity.be.a(activeId, nextLink, ids)
    }
}
