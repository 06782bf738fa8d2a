/*
 * Shows a pie of an audiobook's download progress in a list item. The id set on it goes to the
 * presenter while the layout is attached, and the presenter reports back a percent, or null to
 * hide the pie.
 */
package com.elnetec.presentation.common.base.productlist.downloadprogress

import android.content.Context
import android.util.AttributeSet
import com.elnetec.R
import com.elnetec.databinding.ViewDownloadProgressBinding
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setVisible
import javax.inject.Inject

/** A list item's download progress pie, hidden while the audiobook has no download. */
class DownloadProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseDownloadProgressLayout<DownloadProgressView, DownloadProgressPresenter>(context, attrs, defStyleAttr), DownloadProgressView {

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<DownloadProgressPresenter>

    private val binding = ViewDownloadProgressBinding.bind(this)

    var audiobookId: String? = null
        set(value) {
            field = value
            // Skipped while detached; onAttachedToWindow loads with the latest id, so an id set
            // before attach is not lost.
            if (isAttached) presenter.loadData(this, value)
        }

    override val layoutRes get() = R.layout.view_download_progress

    override fun createPresenter(): DownloadProgressPresenter = lazyPresenter.get()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.loadData(this, audiobookId)
    }

    override fun showDownloadProgress(percent: Float?) {
        binding.downloadProgressView.setVisible(percent != null)
        // A null percent hides the pie and leaves its last progress value in place.
        percent?.let { binding.downloadProgressView.progress = it }
    }
}
