package com.microsoft.clarity.sf

import com.microsoft.clarity.nm.f

/** A single category tile: shows its args. */
interface e : f {
    fun setData(data: a?)
}
