package com.microsoft.clarity.xa

/** How an image is shown. */
enum class a { COVER, IMAGE, CIRCLE, BLURRED_BACKGROUND }
