/*
 * setData(null) hides the changer, and non-null args show it.
 */
package com.microsoft.clarity.uf

import com.microsoft.clarity.nm.f

/** A tab changer view: shows its args, or hides without them. */
interface e : f {
    fun setData(data: a?)
}
