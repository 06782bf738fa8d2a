/*
 * View contract of an item-sets element, fed by its presenter.
 */
package com.microsoft.clarity.gf

import com.microsoft.clarity.nm.f

/** An item-sets element view: shows its args. */
interface e : f {
    fun setData(data: a?)
}
