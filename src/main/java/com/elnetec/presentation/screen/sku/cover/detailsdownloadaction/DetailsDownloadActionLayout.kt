/*
 * Shows a product's download action button and keeps it in step with a download state that the
 * presenter reports back through showState. showState picks one of five views: removing, missing
 * space, requirements not met, all downloaded, downloadable, or it shows progress. Each view sets
 * the action view's icon, tint and description and registers a click handler that forwards to the
 * presenter. The presenter is injected lazily and receives the product id from args either when
 * the view attaches or when args is set while attached, so click handlers expect args to be
 * non-null by the time a view is clicked.
 */
package com.elnetec.presentation.screen.sku.cover.detailsdownloadaction

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.presentation.common.widget.DetailsActionView
import com.microsoft.clarity.l9.t3
import com.microsoft.clarity.ma.e
import com.microsoft.clarity.ng.d
import com.microsoft.clarity.rc.c
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.isAttached

@Suppress("TooManyFunctions")
class DetailsDownloadActionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDetailsDownloadActionLayout<c, d>(context, attrs, defStyleAttr),
    c {

    /**
     * Each value maps one-to-one onto the DetailsActionView.DisplayMode value of the same name in
     * the displayMode setter.
     */
    enum class DisplayMode { AUTO, ON_LIGHT, ON_DARK }

    // Binds eagerly in the layout editor, lazily at runtime
    private val binding: t3 by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, t3>(t3.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, t3>(emptyVbCallback()) { viewGroup: ViewGroup -> t3.bind(viewGroup) }
    }

    /**
     * The base class gets the layout to inflate through this override.
     */
    override val layoutRes: Int
        get() = R.layout.view_details_download_action

    /**
     * Field-injected, so it must be set before createPresenter runs; get() is deferred until then.
     */
    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<d>

    override fun createPresenter(): d = lazyPresenter.get()

    /**
     * The initializer does not run the setter, so binding.actionView keeps its own display mode until this
     * property is assigned.
     */
    var displayMode = DisplayMode.ON_DARK
        set(value) {
            field = value
            binding.actionView.displayMode = when (value) {
                DisplayMode.AUTO -> DetailsActionView.DisplayMode.AUTO
                DisplayMode.ON_LIGHT -> DetailsActionView.DisplayMode.ON_LIGHT
                DisplayMode.ON_DARK -> DetailsActionView.DisplayMode.ON_DARK
            }
        }

    /**
     * When detached, the setter only stores the value, and onAttachedToWindow pushes it later, so
     * the presenter gets the current args whichever order attach and assignment happen in.
     */
    var args: com.microsoft.clarity.ng.a? = null
        set(value) {
            field = value
            if (isAttached) {
                pushArgs()
            }
        }

    @Suppress("LongMethod")
    override fun showState(downloadState: com.microsoft.clarity.ma.d?) {
        // Order matters: isRemoving() is checked first, so it takes priority over every status value. A
        // status not listed below matches no branch, and the view keeps whatever it showed before.
        when {
            downloadState?.isRemoving() == true ->
                showRemoveInProgress()
            // Under this status, isFreeSpaceTooLow() switches to the missing-space view, which shares its icon and
            // tint with the requirements view.
            downloadState?.status() == e.b ->
                when {
                    downloadState.isFreeSpaceTooLow() ->
                        showMissingSpace()
                    else ->
                        showDownloadProgress(downloadState)
                }
            // This status is matched by type rather than equality, and is cast again in each
            // branch; a blocking one shows the requirements view, any other shows progress.
            downloadState?.status() is e.g ->
                when {
                    (downloadState.status() as e.g).isBlocking() ->
                        showRequirementsNotMet(downloadState.status() as e.g)
                    else ->
                        showDownloadProgress(downloadState)
                }
            // isAllDownloaded() is checked before isPartlyDownloaded(), so when both are true the all-downloaded view wins over
            // progress.
            downloadState?.status() == e.a ->
                when {
                    downloadState.isAllDownloaded() ->
                        showAllDownloaded(downloadState)
                    downloadState.isPartlyDownloaded() ->
                        showDownloadProgress(downloadState)
                    else ->
                        showDownloadable(downloadState)
                }
            // This status always shows progress, with no further checks.
            downloadState?.status() == e.d ->
                showDownloadProgress(downloadState)
            // For showState(null), the safe calls make isRemoving() == true false and every status
            // comparison false except status() == null, so a null state lands here and shows the
            // downloadable view with no state.
            downloadState?.status() == e.f ||
                downloadState?.status() == null ->
                showDownloadable(null)
        }
    }

    /**
     * Sends null as the product id when args is unset.
     */
    fun pushArgs() {
        presenter.onArgs(this, args?.productId())
    }

    /**
     * Calling super first keeps the base class's attach handling ahead of the push, which covers
     * args assigned before attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pushArgs()
    }

    /**
     * Both the action view's progress and its pie progress get the same percent, so the two
     * indicators never disagree.
     */
    private fun showDownloadProgress(downloadState: com.microsoft.clarity.ma.d) {
        val logger = timber.log.Timber.Forest
        // The message string is built only when treeCount is positive.
        if (logger.treeCount > 0) {
            logger.d("showDownloadsProgress [percent: ${downloadState.percent()}]")
        }
        binding.actionView.progress = downloadState.percent()
        binding.actionView.getPieProgress().progress = downloadState.percent()
        // The handler reads args at click time with !!, so args must be assigned before the user
        // can click.
        binding.actionView.clicks() untilDetached {
            presenter.onDownloadingClicked(args!!.productId())
        }
    }

    /**
     * The tint is fixed to the error colour and applyDisplayModeTint is not called, so this view
     * looks the same in every display mode.
     */
    private fun showRequirementsNotMet(downloadState: e.g) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showDownloadsReqsNotMet")
        }
        binding.actionView.iconResId = R.drawable.ic_warning
        binding.actionView.iconTintResId = R.color.download_error
        // The description comes from the state itself, unlike the fixed missing-space text used for missing
        // space.
        binding.actionView.contentDescriptionResId = downloadState.messageResId()

        binding.actionView.clicks() untilDetached {
            presenter.onRequirementsClicked(args!!.productId())
        }
    }

    private fun showMissingSpace() {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showMissingSpace")
        }

        binding.actionView.iconResId = R.drawable.ic_warning
        binding.actionView.iconTintResId = R.color.download_error
        binding.actionView.contentDescriptionResId = R.string.download_missing_space_content_description

        binding.actionView.clicks() untilDetached {
            presenter.onRequirementsClicked(args!!.productId())
        }
    }

    /**
     * No content description is set here, so the view keeps the description from whichever view
     * was shown before.
     */
    private fun showRemoveInProgress() {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showRemoveInProgress")
        }

        binding.actionView.iconResId = R.drawable.ic_downloaded
        binding.actionView.applyDisplayModeTint()

        binding.actionView.clicks() untilDetached {
            // Unlike the other handlers, this one passes no product id and does not read args.
            presenter.onRemovingClicked()
        }
    }

    /**
     * Uses the display-mode tint, so the icon colour follows the action view's display mode.
     */
    private fun showDownloadable(downloadState: com.microsoft.clarity.ma.d?) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showCanDownload")
        }
        binding.actionView.iconResId = R.drawable.ic_download
        binding.actionView.contentDescriptionResId = R.string.download_content_description
        binding.actionView.applyDisplayModeTint()
        binding.actionView.clicks() untilDetached {
            // The display mode comes from args, not from this layout's displayMode property.
            presenter.onDownloadClicked(
                args!!.productId(),
                args!!.displayMode()
            )
        }
    }

    /**
     * The state passed in is captured by the click handler, so a click reports the state from when
     * this view was shown, even if a later state arrived that chose the same view again without
     * re-registering.
     */
    private fun showAllDownloaded(downloadState: com.microsoft.clarity.ma.d) {
        val logger = timber.log.Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("showAllDownloaded")
        }
        binding.actionView.iconResId = R.drawable.ic_downloaded
        binding.actionView.contentDescriptionResId = R.string.download_all_downloaded_content_description
        binding.actionView.applyDisplayModeTint()
        binding.actionView.clicks() untilDetached {
            presenter.onDownloadedClicked(
                args!!.productId(),
                args!!.displayMode(),
                downloadState
            )
        }
    }
}
