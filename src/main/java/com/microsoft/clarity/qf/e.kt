/*
 * Immutable removal row data read through getter functions. The presenter derives each progress
 * and failure state with copy, so html and the catalogs stay as given.
 */
package com.microsoft.clarity.qf

import com.elnetec.data.memory.entity.Catalog

/**
 * What the account removal shows: the [html] footer, the user's [catalog], the [otherCatalogs] (null for
 * none), whether the last request failed ([hasErrors]), whether a request is under way ([inProgress]).
 */
data class e(
    private val html: String,
    private val catalog: Catalog,
    private val otherCatalogs: List<Catalog>?,
    private val hasErrors: Boolean = false,
    private val inProgress: Boolean = false,
) {
    fun html(): String = html
    fun catalog(): Catalog = catalog
    fun otherCatalogs(): List<Catalog>? = otherCatalogs
    fun hasErrors(): Boolean = hasErrors
    fun inProgress(): Boolean = inProgress
}
