/*
 * Configures Glide for the app. It fetches every GlideUrl through the injected OkHttpClient, adds
 * GlideImageUrlLoader for e models, and sets the memory category, bitmap format, default
 * transition and a disk cache. Glide creates this module itself, so its fields are injected lazily
 * through the Injector entry point. Both applyOptions and registerComponents call injectIfNeeded,
 * and whichever runs first performs the injection. Several of these choices depend on
 * performanceDetector.isHighPerformance() and on whether animations are enabled.
 */
package com.elnetec.domain.feature.pics.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.NoTransition
import com.microsoft.clarity.r9.h
import com.microsoft.clarity.xo.b
import com.microsoft.clarity.ya.e
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient

class MyAppGlideModule : AppGlideModule() {

    /**
     * Dependency injection interface
     */
    interface Injector {
        fun inject(module: MyAppGlideModule)
    }

    /**
     * Prevents a second injection, since both Glide callbacks call injectIfNeeded.
     */
    private var injected = false

    @Inject lateinit var urlHelper: h
    @Inject lateinit var performanceDetector: com.microsoft.clarity.wa.a
    @Inject lateinit var okHttpClient: OkHttpClient

    private fun injectIfNeeded(context: Context) {
        if (injected) {
            return
        }
        context.applicationContext.let {
            // Resolves the Injector from the application context and fills this module's @Inject
            // fields.
            b.a(it, Injector::class.java).inject(this)
        }
        injected = true
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        injectIfNeeded(context)

        // Define model type, datatype returned from Loader and Factory that creates ModelLoader<Model, DataType>
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))

        // Add loader to loaders registry for passed data object type and handle it with Loader
        registry.append(e::class.java, InputStream::class.java, GlideImageUrlLoader.Factory(context, urlHelper))

        // Devices that are not high performance get LOW, a smaller memory cache and bitmap pool
        // than NORMAL.
        if (performanceDetector.isHighPerformance()) {
            glide.setMemoryCategory(MemoryCategory.NORMAL)
        } else {
            glide.setMemoryCategory(MemoryCategory.LOW)
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        injectIfNeeded(context)

        // Read once when Glide is built, so changing the animation setting later does not change
        // the default transition.
        val animationsEnabled = com.microsoft.clarity.r9.c.areAnimationsEnabled()
        builder.setDefaultTransitionOptions(
            Drawable::class.java,
            if (animationsEnabled) DrawableTransitionOptions.withCrossFade() else DrawableTransitionOptions.with(NoTransition.getFactory())
        )

        val requestOptions = RequestOptions()
        // ALL caches both the fetched source data and the decoded, transformed result on disk.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)

        if (performanceDetector.isHighPerformance()) {
            requestOptions.format(DecodeFormat.PREFER_ARGB_8888)
        } else {
            // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory but dropping
            // alpha.
            requestOptions.format(DecodeFormat.PREFER_RGB_565)
        }
        builder.setDefaultRequestOptions(requestOptions)
        // 100L * 1024 * 1024 = 104,857,600 bytes; the Long literal keeps the product in Long
        // arithmetic.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "pics_cache", 100L * 1024 * 1024))
    }

    /**
     * Only this module configures Glide; Glide modules declared in the manifest are not parsed.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
