/*
 * The view a recommendation countdown presenter updates on each tick and on each pause or resume.
 */
package com.microsoft.clarity.of

import com.microsoft.clarity.nm.f

/** A recommendation countdown: shows the seconds left and the part of the wait gone, and whether it runs. */
interface g : f {
    fun showCountdown(seconds: Int, fraction: Float)

    fun setAutoPlayResumed(isAutoPlayResumed: Boolean)
}
