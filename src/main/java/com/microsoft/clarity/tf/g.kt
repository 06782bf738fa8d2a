/*
 * setData(null) hides the row, and non-null args show the sort.
 */
package com.microsoft.clarity.tf

import com.microsoft.clarity.nm.f

/** A sort row view: shows its args, or hides without them. */
interface g : f {
    fun setData(data: a?)
}
