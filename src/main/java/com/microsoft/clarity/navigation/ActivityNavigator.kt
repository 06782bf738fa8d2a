package com.microsoft.clarity.navigation

import android.os.Parcelable
import com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity
import com.microsoft.clarity.ed.b

/** Opens the app's screens. */
interface ActivityNavigator {
    /** Opens the main shell. */
    fun openMain()

    /** Opens the catalog/country choice with [args]. */
    fun openCatalogCountry(args: CatalogCountryActivity.Args)

    /** Opens the error screen with [args] (from `wd.c.a`); [closeOnDeeplink] as for the container. */
    fun openError(args: Parcelable, closeOnDeeplink: Boolean)

    /** Closes the current screen. */
    fun close()

    /** Goes back from the current screen, as the back key does. */
    fun goBack()

    /** Opens the container screen showing a fragment of [type] with [args]. */
    fun openContainer(type: b, args: Parcelable, forceHomeAsUp: Boolean? = null, closeOnDeeplink: Boolean = false)

    /** Opens the search, for [query] when given. */
    fun openSearch(query: String? = null)

    /** Opens the registration (the register header's button). */
    fun openRegistration()

    /** Opens the sign-in (the register header's link). */
    fun openLogin()

    /** Opens the first-run onboarding (branch reach). */
    fun openOnboarding()

    /** Opens the club onboarding, its steps and the club logo (branch reach). */
    fun openClubOnboarding()

    /** Opens the player screen of what plays. */
    fun openPlayer()
}
