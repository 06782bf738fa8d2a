/*
 * Adds one method, setData, which also accepts a null model.
 */
package com.microsoft.clarity.lf

import com.microsoft.clarity.nm.f

/** A product grid view: shows its model. */
interface e : f {
    fun setData(model: a?)
}
