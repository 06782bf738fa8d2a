/*
 * A list item view that offers to remove outdated media. Dagger injects the presenter lazily
 * through createPresenter. Once the view is attached, each click on the remove-files button sends
 * the id from args to the presenter.
 */
package com.elnetec.presentation.screen.list.view.mediaoutdated

import android.content.Context
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewMediaOutdatedBinding
import com.microsoft.clarity.mediaoutdated.MediaOutdatedArgs
import com.microsoft.clarity.mediaoutdated.MediaOutdatedPresenter
import com.microsoft.clarity.pics.PicsLoader
import com.jakewharton.rxbinding4.view.clicks

/**
 * This is element we show in list, when there is media outdated file to remove.
 */
class MediaOutdatedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MediaOutdatedBase<com.microsoft.clarity.nm.f, MediaOutdatedPresenter>(context, attrs, defStyleAttr), com.microsoft.clarity.nm.f {

    private val binding: ViewMediaOutdatedBinding by viewBinding(ViewMediaOutdatedBinding::bind)

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    /**
     * Wrapped in dagger.Lazy, so the presenter is built only when createPresenter first calls get.
     */
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<MediaOutdatedPresenter>

    @javax.inject.Inject lateinit var prettyTime: org.ocpsoft.prettytime.PrettyTime

    /**
     * While this is null, clicks on the remove button do nothing.
     */
    var args: MediaOutdatedArgs? = null

    override fun createPresenter(): MediaOutdatedPresenter {
        return lazyPresenter.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // args is read inside the click handler, not captured at subscribe time, so a value set
        // after attach still reaches the next click.
        subscribeTo(binding.mediaOutdatedRemoveFiles.clicks()) {
            args?.let { presenter.remove(it.id) }
        }
    }

    override val layoutRes: Int get() {
        return R.layout.view_media_outdated
    }
}
