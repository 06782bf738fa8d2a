package com.elnetec.domain.feature.pics.glide

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.microsoft.clarity.r9.c
import com.microsoft.clarity.r9.h
import com.microsoft.clarity.xa.b
import com.microsoft.clarity.ya.e
import timber.log.Timber
import java.io.InputStream

/**
 * Turns a model into a URL string and hands the actual fetch to the loader passed in for GlideUrl.
 */
class GlideImageUrlLoader(
    private val context: Context,
    private val urlHelper: h,
    modelLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<e, GlideUrl>
) : BaseGlideUrlLoader<e>(
    modelLoader, modelCache
) {

    override fun handles(pixelPerfectModel: e): Boolean {
        return true
    }

    override fun getUrl(model: e, width: Int, height: Int, options: Options): String? {
        // Gated by c.isGlideLogsOn() and by the logger check, so the message string is only built when both
        // allow it.
        if (c.isGlideLogsOn()) Timber.let {
            if (it.treeCount > 0) it.d(" #GLD# getUrl [model $model] [width $width] [height $height] [options $options]")
        }
        // Used as an expression, so this when must stay exhaustive over model.sizeMode(); b.d keeps the
        // URL as is, and b.c uses its own width instead of the requested one.
        val url = when (model.sizeMode()) {
            b.d -> model.url
            b.a -> urlHelper.sizedUrl(model.url, width, true)
            b.b_2 -> urlHelper.sizedUrl(model.url, width, false)
            is b.c -> urlHelper.sizedUrl(model.url, (model.sizeMode() as b.c).width(), true)
        }

        if (c.isGlideLogsOn()) Timber.let {
            if (it.treeCount > 0) it.d(" #GLD# getUrl [urlToReturn $url]")
        }

        return url
    }

    /**
     * Stands as a factory for the GlideImageUrlLoader class.
     */
    class Factory(private val context: Context, private val urlHelper: h) :
        ModelLoaderFactory<e, InputStream> {

        // Shared cache of models resolved to URLs
        private val modelCache: ModelCache<e, GlideUrl> = ModelCache(500)

        /**
         * Every loader built here shares the factory's 500-entry model cache, so a model resolved
         * once is reused by the others.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<e, InputStream> {
            val modelLoader: ModelLoader<GlideUrl, InputStream> = multiFactory.build(
                GlideUrl::class.java,
                InputStream::class.java
            )
            return GlideImageUrlLoader(context, urlHelper, modelLoader, modelCache)
        }

        override fun teardown() {}
    }
}
