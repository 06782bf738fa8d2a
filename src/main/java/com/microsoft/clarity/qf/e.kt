package com.microsoft.clarity.qf

import com.elnetec.data.memory.entity.Catalog

/**
 * What the account removal shows: [a] the HTML footer, [b] the user's catalog, [c] the other catalogs (null for
 * none), [d] whether the last request failed, [e] whether a request is under way.
 */
data class e(
    private val html: String,
    private val catalog: Catalog,
    private val otherCatalogs: List<Catalog>?,
    private val hasErrors: Boolean = false,
    private val inProgress: Boolean = false,
) {
    fun a(): String = html
    fun b(): Catalog = catalog
    fun c(): List<Catalog>? = otherCatalogs
    fun d(): Boolean = hasErrors
    fun e(): Boolean = inProgress
}
