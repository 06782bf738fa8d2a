/*
 * A toggle view for marking an item as favourite, driven by the presenter it gets from the
 * injected lazyPresenter. When attached it sends args to the presenter, forwards clicks on the
 * action view to toggleFavourite and sets the content description. setData stores the model and
 * picks the on or off icon. The showcase hint is given a callback that dispatches the same toggle.
 * A click or hint callback before setData does nothing, because presModel is still null.
 */
package com.elnetec.presentation.screen.actions.favouriteaction

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.l9.a4
import com.microsoft.clarity.rd.d
import com.microsoft.clarity.rd.g
import com.microsoft.clarity.rd.k
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.isAttached

class FavouriteActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FavouriteActionBase<k, g>(context, attrs, defStyleAttr), k {

    /**
     * Used only by the lazy path; it binds from this view group when binding is first read.
     */
    private object ActionBindingFactory : (ViewGroup) -> a4 {
        override fun invoke(parent: ViewGroup): a4 = a4.bind(parent)
    }

    // In edit mode the binding is created eagerly, otherwise lazily on first access
    private val binding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, a4>(a4.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, a4>(emptyVbCallback(), ActionBindingFactory)
    }

    @javax.inject.Inject lateinit var showcaseHelper: com.microsoft.clarity.xb.a
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<g>

    var args: com.microsoft.clarity.rd.a? = null
        set(value) {
            field = value
            // Before attach the value is only stored; onAttachedToWindow applies it, so args set
            // early are not lost.
            if (isAttached) applyArgs()
        }
    var presModel: d? = null

    override fun showFavouriteHint() {
        showcaseHelper.showFavouriteShowcase(context, binding.actionView) { dispatchPresModel() }
    }

    override val layoutRes get() = R.layout.view_favourite_action

    /**
     * lazyPresenter must already be injected here, since reading an unset lateinit property
     * throws.
     */
    override fun createPresenter(): g = lazyPresenter.get()

    fun applyArgs() {
        presenter.onArgs(args)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyArgs()
        subscribeTo(binding.actionView.clicks()) {
            dispatchPresModel()
        }
        binding.actionView.contentDescriptionResId = R.string.favourite_content_description
    }

    private fun dispatchPresModel() = presModel?.let { presenter.toggleFavourite(it) }

    override fun setData(data: d) {
        presModel = data
        binding.actionView.iconResId = if (data.isFavourite) {
            R.drawable.ic_favourite_on
        } else {
            R.drawable.ic_favourite_off
        }
    }
}
