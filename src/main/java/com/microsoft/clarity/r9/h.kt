/*
 * Adds width and crop query parameters to an image URL.
 */
package com.microsoft.clarity.r9

import android.net.Uri

/** Builds the URLs of sized images. */
class h {
    /**
     * [url] asking the image server for [width] pixels, cropped to the requested shape when [crop] holds.
     * A width Glide doesn't know (its original-size marker) keeps the URL as it is.
     */
    fun sizedUrl(url: String, width: Int, crop: Boolean): String {
        if (width <= 0) return url
        // The parameters are appended after any existing query: width 300 with crop true adds
        // w=300&crop=true.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("w", width.toString())
            .appendQueryParameter("crop", crop.toString())
            .build().toString()
    }
}
