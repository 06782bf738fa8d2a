/*
 * Declares the single call that sets the toggle's shown state.
 */
package com.microsoft.clarity.cf

import com.microsoft.clarity.nm.f

/** A club toggle view: shows whether the club filter is on. */
interface e : f {
    fun setClubFilterEnabled(enabled: Boolean)
}
