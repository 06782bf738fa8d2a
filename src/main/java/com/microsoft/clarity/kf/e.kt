/*
 * Adds one method, setData, which also accepts null args.
 */
package com.microsoft.clarity.kf

import com.microsoft.clarity.nm.f

/** An onboarding intro: shows its args. */
interface e : f {
    fun setData(model: a?)
}
