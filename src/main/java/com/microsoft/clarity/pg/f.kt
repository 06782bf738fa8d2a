/*
 * The row view receives the whole episode data at once, or null.
 */
package com.microsoft.clarity.pg

/** A pack's episode row. */
interface f : com.microsoft.clarity.nm.f {
    fun setData(viewData: d?)
}
