/*
 * The view contract for review rows; it receives null data whenever the args are null.
 */
package com.microsoft.clarity.mf

/** A product review row. */
interface h : com.microsoft.clarity.nm.f {
    fun setData(data: b?)
}
