/*
 * Sealed, so a when over size modes can be exhaustive; only c carries a value, its width.
 */
package com.microsoft.clarity.xa

/** The size an image is asked for. */
sealed class b {
    /** The width of the view, cropped. */
    object a : b()

    /** The width of the view, not cropped. */
    object b_2 : b()

    /** A fixed width, cropped. */
    data class c(private val width: Int) : b() {
        fun width(): Int = width
    }

    /** The image as the URL names it. */
    object d : b()
}
