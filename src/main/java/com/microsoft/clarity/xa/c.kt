/*
 * Wraps each non-null URL in an e with size mode b.a before handing it to Glide, so the app's
 * Glide module picks the size. show ties the request to the lifecycle of the view's host, while
 * load ties it to the application and reports success.
 */
package com.microsoft.clarity.xa

import android.widget.ImageView
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.microsoft.clarity.ya.e

/** Loads images into views, each at the width of its view (through the app's Glide module). */
class c {
    /**
     * Loads the image at [url] into [imageView], cropped to a circle for [a.CIRCLE]; for [a.BLURRED_BACKGROUND] it is
     * loaded tiny and shown stretched, which blurs it.
     */
    fun show(url: String?, imageView: ImageView, type: a) {
        // A null URL reaches Glide as a null model, not wrapped.
        val request = Glide.with(imageView).load(url?.let(::model))
        when (type) {
            a.CIRCLE -> request.circleCrop()
            // override(12) asks for a 12 by 12 image, which the view then scales up.
            a.BLURRED_BACKGROUND -> request.override(BLUR_SIZE).centerCrop()
            else -> request.centerCrop()
        }.into(imageView)
    }

    /**
     * Loads the image at [url] into [imageView] as [show] does, then calls [onLoaded] once it shows. The load is tied
     * to the application, so a row bound while its screen closes still loads.
     */
    fun load(url: String?, imageView: ImageView, type: a, onLoaded: () -> Unit = {}) {
        // Unlike show, only CIRCLE changes the crop here; BLURRED_BACKGROUND is center-cropped
        // without the small override.
        val request = Glide.with(imageView.context.applicationContext).load(url?.let(::model)).listener(object : RequestListener<Drawable> {
            // Returning false from both callbacks lets Glide put the result or error into the view
            // itself; onLoaded runs on success only.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean,
            ): Boolean {
                onLoaded()
                return false
            }
        })
        (if (type == a.CIRCLE) request.circleCrop() else request.centerCrop()).into(imageView)
    }

    private fun model(url: String) = e(url, b.a)

    private companion object {
        const val BLUR_SIZE = 12
    }
}
