/*
 * A generic view contract that takes one value of type M.
 */
package com.microsoft.clarity.qm

import com.microsoft.clarity.nm.f

/** An MVP view that shows one piece of data. */
interface d<M> : f {
    fun setData(data: M)
}
