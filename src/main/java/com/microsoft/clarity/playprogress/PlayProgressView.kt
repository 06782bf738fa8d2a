/*
 * A view that receives an audiobook's play progress, which may be null.
 */
package com.microsoft.clarity.playprogress

import com.elnetec.data.memory.entity.PlayProgress

/** Shows how much of an audiobook was listened to. */
interface PlayProgressView : com.microsoft.clarity.nm.f {
    fun showPlayProgress(playProgress: PlayProgress?)
}
