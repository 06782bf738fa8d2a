/*
 * Shows one recent search row with a presenter taken from an injected Lazy. Taps on the row or its
 * remove button pass the currently held RecentSearch to that presenter. The click subscriptions
 * are made in onAttachedToWindow and end on detach, so each attach makes them again. The held
 * search is drawn on attach, or at once when it is set while the view is already attached.
 */
package com.elnetec.presentation.screen.list.view.recentsearch

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.elnetec.data.memory.entity.RecentSearch
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.microsoft.clarity.l9.t4
import com.microsoft.clarity.nf.c
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isAttached

class RecentSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RecentSearchViewBase<com.microsoft.clarity.nm.f, c>(context, attrs, defStyleAttr), com.microsoft.clarity.nm.f {

    /**
     * While the view is detached, the value is only stored; onAttachedToWindow draws it later.
     */
    var recentSearch: RecentSearch? = null
        set(value) {
            field = value
            if (isAttached) {
                bindRecentSearch(value)
            }
        }

    /**
     * Must be assigned before createPresenter() is first called.
     */
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<c>

    @javax.inject.Inject lateinit var picsLoader: com.microsoft.clarity.xa.c

    // Eager binding in the layout editor, lazy binding otherwise.
    private val binding: t4 by (if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, t4>(t4.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, t4>(emptyVbCallback()) { viewGroup: ViewGroup -> t4.bind(viewGroup) }
    })

    override val layoutRes: Int get() = R.layout.view_recent_search

    /**
     * The Lazy yields the same presenter instance on every get.
     */
    override fun createPresenter(): c = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.row.clicks() untilDetached {
            // Reading the property at tap time picks up later assignments; the local copy lets the
            // null check smart-cast, and taps with no search set are dropped.
            val recentSearch = recentSearch
            if (recentSearch != null) {
                presenter.onSearchClicked(recentSearch)
            }
        }

        binding.removeButton.clicks() untilDetached {
            val recentSearch = recentSearch
            if (recentSearch != null) {
                presenter.onRemoveClicked(recentSearch)
            }
        }

        // Drawing after subscribing makes a search set before attach appear once the view is in
        // the window.
        bindRecentSearch(recentSearch)
    }

    private fun bindRecentSearch(value: RecentSearch?) {
        // Null hides the whole row, and the old query text stays in the view, unseen.
        setVisible(value != null)

        if (value != null) {
            binding.query.text = value.query
        }
    }
}
