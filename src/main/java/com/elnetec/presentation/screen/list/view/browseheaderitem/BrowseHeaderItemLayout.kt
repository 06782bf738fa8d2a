/*
 * Shows a browse-list header with a title, an image, a horizontal row of items, a counter and a
 * download status line. On attach it builds a fresh adapter, wires the list and the overlay click,
 * then asks the presenter to load data for the current args. Each args change while attached asks
 * for another load. The presenter calls back setData, the counter methods, setNotificationCounter
 * and showDownloadProgress. showDownloadProgress picks one of four private display states, and
 * each state sets the same four views: image, pie progress, error image and subtitle.
 */
package com.elnetec.presentation.screen.list.view.browseheaderitem

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.elnetec.R
import com.microsoft.clarity.browseheader.BrowseHeaderItemArgs
import com.microsoft.clarity.browseheader.BrowseHeaderItemData
import com.microsoft.clarity.browseheader.BrowseHeaderItemPresenter
import com.microsoft.clarity.browseheader.BrowseHeaderItemView
import com.microsoft.clarity.browseheaderitems.BrowseHeaderItemsAdapter
import com.microsoft.clarity.databinding.ViewBrowseHeaderBinding
import com.microsoft.clarity.download.DownloadProgress
import com.microsoft.clarity.download.DownloadState
import com.microsoft.clarity.extensions.invisible
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.tintOrHide
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.navigation.FragmentNavigator
import com.microsoft.clarity.pics.PicsLoader
import dagger.Lazy
import timber.log.Timber
import com.microsoft.clarity.extensions.setTextOrHide
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.show
import com.microsoft.clarity.extensions.hide

class BrowseHeaderItemLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BrowseHeaderItemBase<BrowseHeaderItemView, BrowseHeaderItemData, BrowseHeaderItemPresenter>(
    context,
    attributeSet,
    defStyleAttr
), BrowseHeaderItemView {

    private val binding by viewBinding(ViewBrowseHeaderBinding::bind)

    override val layoutRes: Int get() {
        return R.layout.view_browse_header
    }

    @javax.inject.Inject lateinit var lazyPresenter: Lazy<BrowseHeaderItemPresenter>

    override fun createPresenter(): BrowseHeaderItemPresenter = lazyPresenter.get()

    @javax.inject.Inject lateinit var picsLoader: PicsLoader

    @javax.inject.Inject lateinit var dialogNavigator: DialogNavigator

    @javax.inject.Inject lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Set only between attach and detach; setData reaches it through a safe call, so data arriving
     * while detached leaves the item row unchanged.
     */
    private var adapter: BrowseHeaderItemsAdapter? = null
    /**
     * Created once per view and reused on every attach, laying items out horizontally and not
     * reversed.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    var args: BrowseHeaderItemArgs? = null
        set(value) {
            field = value
            if (isAttached) refresh(false)
        }

    /**
     * Hides the counter and calls startLoading on the header loader; startCounterAnimation undoes
     * both. force is not read here.
     */
    override fun stopCounterAnimation(force: Boolean) {
        with(binding) {
            counterLabel.hide()
            cHeaderLoader.startLoading()
        }
    }

    override fun refresh(force: Boolean) {
        // args may still be null here; what the presenter does with null is left to it.
        presenter.loadData(this, force, args)
    }

    override fun onError(e: Throwable, force: Boolean) {
        // no-op
    }

    override fun startCounterAnimation() {
        with(binding) {
            cHeaderLoader.stopLoading()
            counterLabel.show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new adapter on each attach pairs with the null set on detach; it needs picsLoader
        // injected beforehand.
        adapter = BrowseHeaderItemsAdapter(picsLoader)
        with(binding) {
            rvList.layoutManager = layoutManager
            rvList.adapter = adapter
            subscribeTo(overlayView.clicks()) {
                // args is read when the click happens, so the latest value is sent, and nothing is
                // sent while it is null.
                args?.let { args ->
                    presenter.onHeaderClicked(args)
                }
            }
        }
        refresh(false)
    }

    override fun onDetachedFromWindow() {
        // Dropping the adapter makes later setData calls skip the item list until the next attach.
        adapter = null
        super.onDetachedFromWindow()
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun setData(data: BrowseHeaderItemData) {
        with(binding) {
            // These four lines repeat the idle download look, so each new data set clears any
            // progress or error shown before.
            image.show()
            downloadPieProgress.hide()
            downloadErrorImage.hide()
            subtitleLabel.hide()
            val titleText = context.getString(data.args.titleResId)
            title.text = titleText
            overlayView.contentDescription = titleText
            image.tintOrHide(data.args.imageTint)
            image.setImageResource(data.args.imageResId)
            // Row order follows the map's own iteration order of its values.
            adapter?.setItems(data.items.values.toList())
            // counterText wins whenever it is non-null, even when empty. Otherwise 3 items give
            // "3" and an empty map gives "".
            counterLabel.text = data.counterText ?: if (data.items.isNotEmpty()) "${data.items.size}" else ""
            description.text = data.description
            // Scrolling back to the start keeps a new item set from opening at an old scroll
            // offset.
            rvList.scrollToPosition(0)
        }
    }

    private fun showDownloadsIdleOrCompleted() {
        // Checking treeCount avoids building the log message when no Timber tree is planted.
        if (Timber.treeCount > 0) Timber.d("showDownloadsIdleOrCompleted")
        with(binding) {
            image.show()
            downloadPieProgress.hide()
            downloadErrorImage.hide()
            subtitleLabel.hide()
        }
    }

    private fun showDownloadsProgress(
        downloadProgress: DownloadProgress
    ) {
        if (Timber.treeCount > 0) Timber.d("showDownloadsProgress [percent: ${downloadProgress.percent}]")
        with(binding) {
            image.invisible()
            downloadPieProgress.show()
            downloadErrorImage.hide()
            subtitleLabel.show()
            val downloadingStr = context.getString(R.string.download_progress_info)
            // The subtitle is the string resource, a colon and a space, then progressText.
            val downloadingText = "$downloadingStr: ${downloadProgress.progressText}"
            downloadPieProgress.progress = downloadProgress.percent
            subtitleLabel.setTextColor(context.color(R.color.download_progress))
            subtitleLabel.text = downloadingText
        }
    }

    private fun showDownloadsReqsNotMet(downloadState: DownloadState.RequirementsNotMet) {
        if (Timber.treeCount > 0) Timber.d("showDownloadsReqsNotMet [downloadState: $downloadState]")
        with(binding) {
            image.invisible()
            downloadPieProgress.hide()
            downloadErrorImage.show()
            subtitleLabel.show()
            subtitleLabel.setTextColor(context.color(R.color.download_error))
            subtitleLabel.text = context.getString(downloadState.messageResId)
        }
    }

    private fun showFreeSpaceMarginTooLow() {
        if (Timber.treeCount > 0) Timber.d("showFreeSpaceMarginTooLow")
        with(binding) {
            image.invisible()
            downloadPieProgress.hide()
            downloadErrorImage.show()
            subtitleLabel.show()
            subtitleLabel.setTextColor(context.color(R.color.download_error))
            subtitleLabel.text = context.getString(R.string.download_free_space_too_low)
        }
    }

    override fun showDownloadProgress(downloadProgress: DownloadProgress) {
        // Low free space is checked first and overrides every state, so Downloading with
        // isFreeSpaceMarginTooLow set still shows the free-space error.
        when {
            downloadProgress.isFreeSpaceMarginTooLow -> showFreeSpaceMarginTooLow()
            else -> when (val status = downloadProgress.state) {
                DownloadState.Downloading -> showDownloadsProgress(downloadProgress)
                is DownloadState.RequirementsNotMet -> when (status.isBlocking) {
                    // A RequirementsNotMet that is not blocking still shows normal progress, and
                    // only a blocking one shows its error message.
                    true -> showDownloadsReqsNotMet(status)
                    else -> showDownloadsProgress(downloadProgress)
                }

                DownloadState.Idle -> showDownloadsIdleOrCompleted()
                DownloadState.Completed -> showDownloadsIdleOrCompleted()
                DownloadState.Stopped -> showDownloadsIdleOrCompleted()
                // A null state gets the idle look, and any state not listed above leaves the views
                // as they are.
                null -> showDownloadsIdleOrCompleted()
                else -> Unit
            }
        }
    }

    override fun setNotificationCounter(count: Int?) {
        // The safe call passes null rather than the text "null" when count is absent.
        binding.notificationCounter.setTextOrHide(count?.toString())
    }
}
