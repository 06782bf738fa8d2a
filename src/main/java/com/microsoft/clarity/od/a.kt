package com.microsoft.clarity.od

import com.microsoft.clarity.pager.ParallaxPageTransformer

/** [ParallaxPageTransformer] under the names the first-run onboarding uses. */
class a : ParallaxPageTransformer() {

    /** Adds [effect]; returns this transformer. */
    fun withEffect(effect: a_2) = apply { addEffect(effect) }

    /** A [ParallaxPageTransformer.ParallaxEffect]. */
    class a_2(viewId: Int, enterFactor: Float, exitFactor: Float) : ParallaxEffect(viewId, enterFactor, exitFactor)
}
