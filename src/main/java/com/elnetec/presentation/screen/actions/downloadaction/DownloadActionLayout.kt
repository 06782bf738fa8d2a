/*
 * Renders a download state as one action row (icon, title, subtitle, progress) plus remove, pause
 * and resume buttons, and forwards every click to a presenter. bindAudiobook hands this view and
 * audiobookId to the presenter through onArgs. It runs on attach, and again whenever the id
 * changes while attached. showState then picks exactly one show method. Each show method fills the
 * row, binds its click, sets the buttons and calls show(). Every click handler except the removing
 * one dereferences audiobookId with !!, so the id must be set before any such click.
 */
package com.elnetec.presentation.screen.actions.downloadaction

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.elnetec.databinding.ViewDownloadActionBinding
import com.microsoft.clarity.ma.d
import com.microsoft.clarity.ma.e
import com.microsoft.clarity.qd.c
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.isAttached
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.show

class DownloadActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DownloadActionBase<com.microsoft.clarity.rc.c, c>(context, attrs, defStyleAttr), com.microsoft.clarity.rc.c {

    // In edit mode the binding is made right away.
    private val binding: ViewDownloadActionBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewDownloadActionBinding>(ViewDownloadActionBinding.bind(this))
    } else {
        // Outside edit mode the bind runs on the first read of binding, which happens inside the
        // show methods or hideActionButtons, after the layout's children exist.
        LazyViewBindingProperty<ViewGroup, ViewDownloadActionBinding>(emptyVbCallback()) { viewGroup: ViewGroup ->
            ViewDownloadActionBinding.bind(viewGroup)
        }
    }

    override val layoutRes: Int get() = R.layout.view_download_action

    /**
     * dagger.Lazy defers building the presenter until createPresenter calls get(); the field must
     * be injected before then, or lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var lazyPresenter: dagger.Lazy<c>

    override fun createPresenter(): c {
        return lazyPresenter.get()
    }

    override fun showState(downloadActionState: d?) {
        // Branch order matters: a state with isRemoving() true shows removal even if status() would match a
        // later branch. A null state falls through to the last branch.
        when {
            downloadActionState?.isRemoving() == true -> showRemoveInProgress(downloadActionState)
            // For example, a state with status() e.d and isFreeSpaceTooLow() true shows the
            // missing-space message; the same status with enough space shows progress.
            downloadActionState?.status() == e.d || downloadActionState?.status() == e.b -> {
                if (downloadActionState.isFreeSpaceTooLow()) showMissingSpace(downloadActionState) else showDownloadInProgress(
                    downloadActionState
                )
            }

            downloadActionState?.status() is e.g -> {
                // status() is a call, so the type check above doesn't smart-cast it and the cast is
                // repeated.
                val downloadEligibility = downloadActionState.status() as e.g
                // isBlocking() true shows the requirements message, using messageResId() as the string resource.
                // Otherwise progress is shown.
                if (downloadEligibility.isBlocking()) showDownloadsReqsNotMet(
                    downloadActionState,
                    downloadEligibility.messageResId()
                ) else showDownloadInProgress(
                    downloadActionState
                )
            }

            // With e.a, a state where isAllDownloaded() is false offers the download and shows its
            // total size.
            downloadActionState?.status() == e.a -> if (downloadActionState.isAllDownloaded()) showAllDownloaded(
                downloadActionState
            ) else showCanDownload(downloadActionState)

            // e.f shows removal even when isRemoving() is false.
            downloadActionState?.status() == e.f -> showRemoveInProgress(downloadActionState)
            // A non-null state whose status() is null also lands here, and its subtitle data is dropped
            // because null is passed. Any status() value not listed has no branch, so the view keeps
            // its previous look.
            downloadActionState?.status() == null -> showCanDownload(null)
        }
    }

    private fun showAllDownloaded(downloadActionState: d) {
        val logger = timber.log.Timber.Forest
        // The log message is built only when treeCount is above zero.
        if (logger.treeCount > 0) {
            logger.d("showAllDownloaded")
        }

        binding.downloadActionView.apply {
            iconResId = R.drawable.ic_downloaded
            resetIconTint()
            titleText = this@DownloadActionLayout.context.getString(R.string.download_action_downloaded)
            resetTitleTextColor()
            // The subtitle shows the downloaded byte count, and a row click asks the presenter to
            // remove, passing this same state.
            subtitle1Text = com.microsoft.clarity.yg.formatBytes(downloadActionState.downloadedBytes())
            subscribeTo(clicks()) {
                // The !! throws NullPointerException if audiobookId is null when the row is
                // clicked.
                presenter.onRemoveClicked(audiobookId!!, downloadActionState)
            }
        }
        // The action buttons stay hidden here; only the progress and error states show them.
        hideActionButtons()
        show()
    }

    private fun showCanDownload(downloadActionState: d?) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showCanDownload")
        }

        binding.downloadActionView.apply {
            iconResId = R.drawable.ic_download
            resetIconTint()
            titleText = this@DownloadActionLayout.context.getString(R.string.download_action_download)
            resetTitleTextColor()
            // A null state leaves the subtitle null, so no size is shown.
            subtitle1Text = downloadActionState?.let { com.microsoft.clarity.yg.formatBytes(it.totalBytes()) }
            subscribeTo(clicks()) {
                presenter.onDownloadClicked(
                    audiobookId!!
                )
            }
        }
        hideActionButtons()
        show()
    }

    private fun showDownloadInProgress(
        downloadActionState: d
    ) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showDownloadInProgress [percent: ${downloadActionState.percent()}]")
        }

        // The same isPaused() flag also sets the resume button in updateActionButtons.
        val label = if (downloadActionState.isPaused()) {
            R.string.download_action_paused
        } else {
            R.string.download_action_in_progress
        }

        binding.downloadActionView.apply {
            // This method sets neither iconResId nor the tint.
            progress = downloadActionState.percent()
            titleText = this@DownloadActionLayout.context.getString(label)
            titleTextColorResId = R.color.download_progress
            // Subtitle reads as the downloaded label, a colon, and countText(), for example
            // "label: countText".
            subtitle1Text = "${this@DownloadActionLayout.context.getString(R.string.download_action_downloaded_label)}: ${downloadActionState.countText()}"
            subscribeTo(clicks()) {
                presenter.onDownloadingClicked(audiobookId!!)
            }
        }
        updateActionButtons(downloadActionState)
        show()
    }

    /**
     * reqsNotMet is a string resource id; showState supplies it from messageResId().
     */
    private fun showDownloadsReqsNotMet(
        downloadActionState: d,
        @StringRes reqsNotMet: Int
    ) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showDownloadsReqsNotMet")
        }
        binding.downloadActionView.apply {
            // Both the icon tint and the title colour use download_error, marking the row as an
            // error.
            iconTintResId = R.color.download_error
            iconResId = R.drawable.ic_warning
            titleText = this@DownloadActionLayout.context.getString(R.string.download_action_unavailable)
            titleTextColorResId = R.color.download_error
            subtitle1Text = this@DownloadActionLayout.context.getString(reqsNotMet)
            subscribeTo(clicks()) {
                presenter.onRequirementsClicked(
                    audiobookId!!
                )
            }
        }
        updateActionButtons(downloadActionState)
        show()
    }

    private fun showMissingSpace(downloadActionState: d) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showMissingSpace")
        }
        // This matches showDownloadsReqsNotMet except for the fixed no-space subtitle. A row click
        // still goes to onRequirementsClicked.
        binding.downloadActionView.apply {
            iconTintResId = R.color.download_error
            iconResId = R.drawable.ic_warning
            titleText = this@DownloadActionLayout.context.getString(R.string.download_action_unavailable)
            titleTextColorResId = R.color.download_error
            subtitle1Text = this@DownloadActionLayout.context.getString(R.string.download_action_no_space)
            subscribeTo(clicks()) {
                presenter.onRequirementsClicked(
                    audiobookId!!
                )
            }
        }
        updateActionButtons(downloadActionState)
        show()
    }

    /**
     * The three button clicks are bound again on each call, so remove sends the latest state
     * passed in rather than an older one.
     */
    private fun updateActionButtons(downloadActionState: d) {

        val isPaused = downloadActionState.isPaused()

        subscribeTo(binding.downloadActionRemove.clicks()) {
            presenter.onRemoveClicked(audiobookId!!, downloadActionState)
        }

        subscribeTo(binding.downloadActionPause.clicks()) {
            presenter.onPauseClicked(
                audiobookId!!
            )
        }

        subscribeTo(binding.downloadActionResume.clicks()) {
            presenter.onResumeClicked(
                audiobookId!!
            )
        }


        // Remove is shown in every state that reaches here. Exactly one of resume and pause is
        // visible: isPaused true shows resume and hides pause, false does the opposite.
        binding.downloadActionRemove.show()

        binding.downloadActionResume.setVisible(isPaused)
        binding.downloadActionPause.setVisible(!isPaused)
    }

    private fun showRemoveInProgress(downloadActionState: d) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showRemoveInProgress [percent: ${downloadActionState.percent()}]")
        }

        binding.downloadActionView.apply {
            iconResId = R.drawable.ic_downloaded
            resetIconTint()
            titleText = this@DownloadActionLayout.context.getString(R.string.download_action_removing)
            resetTitleTextColor()
            // The subtitle is cleared to an empty string rather than null.
            subtitle1Text = ""
            // onRemovingClicked takes no id, so this is the one row click that does not need
            // audiobookId.
            subscribeTo(clicks()) { presenter.onRemovingClicked() }
        }
        hideActionButtons()
        show()
    }

    /**
     * Changing the id while detached only stores it; onAttachedToWindow later passes it to the
     * presenter.
     */
    var audiobookId: String? = null
        set(value) {
            field = value
            if (isAttached) {
                bindAudiobook()
            }
        }

    /**
     * super runs first, then every attach sends the current id, which may still be null, to the
     * presenter again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindAudiobook()
    }

    fun bindAudiobook() {
        // audiobookId may be null here; it is passed on unchecked.
        presenter.onArgs(this, audiobookId)
    }

    /**
     * All three buttons are hidden together, so no stale pause or resume control survives into a
     * state that calls this.
     */
    private fun hideActionButtons() {
        binding.downloadActionRemove.hide()
        binding.downloadActionPause.hide()
        binding.downloadActionResume.hide()
    }
}
