/*
 * Maps each kind of screen to its fragment class and builds that fragment by reflection. Every
 * fragment gets one Parcelable argument under a single shared key. The companion builds the
 * argument objects the fragments expect. A caller picks an entry, builds its args with the
 * matching companion function, then passes them to create. SKU and PLAYER_DETAILS use the same
 * fragment class.
 */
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
    AUTH(com.elnetec.presentation.screen.auth.AuthFragment::class.java),
    DEVICES(com.elnetec.presentation.screen.kids.DevicesFragment::class.java),
    /**
     * Uses the same fragment class as SKU.
     */
    PLAYER_DETAILS(SkuFragment::class.java),
    PLAYER_CONTROLS(com.elnetec.presentation.screen.player.controls.PlayerControlsFragment::class.java),
    PLAYER_PLAYLIST(com.elnetec.presentation.screen.player.playlist.PlayerPlaylistFragment::class.java),
    CARDS(com.elnetec.presentation.screen.cards.CardsFragment::class.java),
    ACCOUNT_SETTINGS(com.elnetec.presentation.screen.settings.AccountSettingsFragment::class.java),
    ;

    /** A new fragment of this type, handed [args] under [HasArgs.ARGS_KEY]. */
    fun create(args: Parcelable?): Fragment = fragmentClass.getDeclaredConstructor().newInstance().apply {
        // getDeclaredConstructor needs each fragment class to have a no-argument constructor, and
        // newInstance throws otherwise. A null args is still stored under the key.
        arguments = Bundle().apply { putParcelable(HasArgs.ARGS_KEY, args) }
    }

    /**
     * skuArgs reads the sign-in state from the database on every call, so the args carry the state
     * at the moment they are built. The other builders only wrap their inputs.
     */
    companion object {
        /** The arguments of a [LIST] of the resource at [link]. */
        fun listArgs(link: String): Parcelable = ListViewState(link)

        /** The arguments of a [SKU] card of product [productId] of [type], for the user signed in or not. */
        fun skuArgs(productId: String, type: ProductType): Parcelable = SkuContract.SkuArgs(
            productId, type, com.microsoft.clarity.ec.e().isSignedIn(), false, false, false, null, null, null, null, null, com.microsoft.clarity.q9.o.PRODUCT_CARD,
        )

        /** The arguments of an [AUTH] screen in [mode]; in NORMAL mode a [registration] or a sign-in. */
        fun authArgs(mode: com.elnetec.presentation.screen.auth.common.CredentialsLayout.DisplayMode, registration: Boolean = false):
            Parcelable = com.elnetec.presentation.screen.auth.AuthArgs(mode, registration)

        /** The arguments of the [DEVICES] screen; a new family device starts sharing [audiobookId] when given. */
        fun devicesArgs(audiobookId: String?): Parcelable = com.elnetec.presentation.screen.kids.DevicesArgs(audiobookId)

        /** The arguments of the [CARDS] pager over the products [ids], shown from [activeId]; [nextLink] pages on. */
        fun cardsArgs(activeId: String, nextLink: String?, ids: List<String>): Parcelable =
            com.microsoft.clarity.be.a(activeId, nextLink, ids)
    }
}
