package com.microsoft.clarity.xa

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images into views. */
class c {
    /** Loads the image at [url] into [imageView], cropped to a circle for [a.CIRCLE]. */
    fun b(url: String?, imageView: ImageView, type: a) {
        val request = Glide.with(imageView).load(url)
        (if (type == a.CIRCLE) request.circleCrop() else request.centerCrop()).into(imageView)
    }
}
