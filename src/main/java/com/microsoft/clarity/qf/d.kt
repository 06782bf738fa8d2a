/*
 * The view receives the whole removal row data, or null.
 */
package com.microsoft.clarity.qf

import com.microsoft.clarity.nm.f

/** The account removal: shows its data. */
interface d : f {
    fun setData(viewData: e?)
}
