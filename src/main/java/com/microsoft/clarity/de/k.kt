package com.microsoft.clarity.de

import com.elnetec.data.memory.entity.Catalog
import com.microsoft.clarity.sc.e

/** The catalog/country screen. */
interface k : e {
    /** Shows [catalogs] to choose from, the first one selected. */
    fun showCatalogs(catalogs: List<Catalog>)

    /** Shows the progress. */
    fun showProgress()

    /** Shows [e] with a tap to retry. */
    fun showError(e: Throwable)
}
