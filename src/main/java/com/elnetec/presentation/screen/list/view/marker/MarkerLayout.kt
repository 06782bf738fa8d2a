/*
 * Reports each attach to the window through onShown. The call is posted, so it runs after the
 * current layout pass rather than during it.
 */
package com.elnetec.presentation.screen.list.view.marker

import android.content.Context
import android.util.AttributeSet
import com.elnetec.R
import com.microsoft.clarity.hf.d
import com.microsoft.clarity.nm.f

/** The marker at the end of a list while a next page exists: a loader whose showing calls [onShown]. */
class MarkerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarkerBase<f, d>(context, attrs, defStyleAttr), f {

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<d>

    override val layoutRes: Int get() = R.layout.view_marker

    override fun createPresenter(): d = lazyPresenter.get()

    /** Called, after the current layout pass, each time the marker comes into view. */
    var onShown: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting means a callback that updates the list does not run while the RecyclerView is
        // still laying out. When onShown is null, nothing happens.
        post { onShown?.invoke() }
    }
}
