package com.elnetec.presentation.screen.list.view.recentsearch

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.AttrRes
import com.elnetec.data.memory.entity.RecentSearch
import com.microsoft.clarity.k6.e
import com.microsoft.clarity.l9.t4
import com.microsoft.clarity.nf.c
import com.microsoft.clarity.p8.g0
import com.microsoft.clarity.yg.f1

class RecentSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : RecentSearchViewBase<com.microsoft.clarity.nm.f, c>(context, attrs, defStyleAttr) {

    var recentSearch: RecentSearch? = null
        set(value) {
            field = value
            // When this check fails, the value is only stored and is bound later in
            // onAttachedToWindow.
            if (f1.s(this)) {
                bindRecentSearch(value)
            }
        }

    /**
     * Must be assigned before createPresenter() is first called.
     */
    @javax.inject.Inject lateinit var lazyPresenter: com.microsoft.clarity.vo.a<c>

    @javax.inject.Inject lateinit var picsLoader: com.microsoft.clarity.xa.c

    // Eager binding in the layout editor, lazy binding otherwise.
    private val binding: t4 by (if (isInEditMode) {
        com.microsoft.clarity.k6.b(t4.a(this))
    } else {
        e(com.microsoft.clarity.l6.a.a()) { viewGroup: ViewGroup -> t4.a(viewGroup) }
    })

    override val layoutRes: Int get() = g0.T1

    override fun createPresenter(): c = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        com.microsoft.clarity.dn.a.a(binding.d) untilDetached {
            // Read at click time, so the handler sees the latest value. The local copy lets the
            // null check smart-cast the var.
            val recentSearch = recentSearch
            if (recentSearch != null) {
                presenter.t(recentSearch)
            }
        }

        com.microsoft.clarity.dn.a.a(binding.b_4) untilDetached {
            val recentSearch = recentSearch
            if (recentSearch != null) {
                presenter.s(recentSearch)
            }
        }

        bindRecentSearch(recentSearch)
    }

    private fun bindRecentSearch(value: RecentSearch?) {
        f1.Z(this, value != null)

        // A null value leaves the previous query text in place.
        if (value != null) {
            binding.c.text = value.query
        }
    }
}
