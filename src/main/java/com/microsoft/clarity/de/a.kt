/*
 * Declares one method that supplies CatalogCountryActivity with its injected dependencies.
 */
package com.microsoft.clarity.de

import com.elnetec.presentation.screen.catalogcountry.CatalogCountryActivity

/** Injects the catalog/country screen. */
interface a {
    fun h(activity: CatalogCountryActivity)
}
