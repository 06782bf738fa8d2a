/*
 * Runs a list screen. loadData and loadSkeletonData fetch data, and the results reach setData,
 * which the base class turns into view state. Once non-empty data arrives, onNewData watches it
 * for changes. onEvent turns user events into ListAction values, and both that path and the change
 * watcher send those actions through handleAction. loadMore streams further pages. Every path
 * reads the shared currentData, and most subscriptions carry a string key.
 */
package com.elnetec.presentation.screen.list

import androidx.lifecycle.SavedStateHandle
import com.microsoft.clarity.base.AudiotekaViewModel
import com.microsoft.clarity.ka.c as DownloadEnvironmentManager
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.interactor.GetListViewDataInteractor
import com.microsoft.clarity.interactor.GetListViewDataParams
import com.microsoft.clarity.interactor.GetSkeletonListViewDataInteractor
import com.microsoft.clarity.interactor.GetSkeletonListViewDataParams
import com.microsoft.clarity.interactor.HandleListEventInteractor
import com.microsoft.clarity.interactor.HandleListEventParams
import com.microsoft.clarity.interactor.LoadMoreListViewDataInteractor
import com.microsoft.clarity.interactor.LoadMoreListViewDataParams
import com.microsoft.clarity.interactor.ObserveListChangesInteractor
import com.microsoft.clarity.interactor.ObserveListChangesParams
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListEvent
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.logging.LogSettings
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.prefs.AppPrefs
import com.microsoft.clarity.prefs.CachePrefs
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.tracking.AppTracker
import com.microsoft.clarity.tracking.TrackingEvent

class ListViewModel(
    ssh: SavedStateHandle,
    sp: SchedulersProvider,
    dem: DownloadEnvironmentManager,
    emp: ErrorMessageProvider,
    private val appPrefs: AppPrefs,
    private val cachePrefs: CachePrefs,
    private val appTracker: AppTracker,
    private val getSkeletonListViewDataInteractor: GetSkeletonListViewDataInteractor,
    private val getListViewDataInteractor: GetListViewDataInteractor,
    private val loadMoreListViewDataInteractor: LoadMoreListViewDataInteractor,
    private val handleListEventInteractor: HandleListEventInteractor,
    private val activityNavigator: ActivityNavigator,
    private val dialogNavigator: DialogNavigator,
    private val observeListChangesInteractor: ObserveListChangesInteractor
) : AudiotekaViewModel<ListViewState, ListData>(ssh, sp, dem, emp, activityNavigator, dialogNavigator) {

    /**
     * Both values are read from config once, at construction. adData and isVisible return these
     * stored values and do not query config again.
     */
    private val adConfig = config.viewModelSettings()
    override val adData get() = adConfig

    private val isFeatureEnabled = config.isFeatureEnabled()
    override val isVisible: Boolean get() = isFeatureEnabled

    /**
     * Dispatches actions from event handling and from change observation. GetData runs a new fetch
     * under the reload state with its own subscription key, and its result replaces the data just
     * as SetData would. Unchanged does nothing.
     */
    private fun handleAction(action: ListAction) {
        when (action) {
            ListAction.Refresh -> refresh()
            ListAction.Retry -> retry()
            ListAction.Back -> goBack()
            is ListAction.SetData -> setData(action.newData)
            is ListAction.GetData -> withReloadState(applySchedulers(getListViewDataInteractor.execute(action.param)))
                .subscribeOnce({ setData(it) }, key = "data_reload_sub_id")
            // nothing to do
            ListAction.Unchanged -> Unit
            ListAction.Close -> close()
        }
    }

    override fun loadData(refresh: Boolean) {
        // The base work runs first. Logging follows only when LogSettings allows it and Timber has
        // at least one planted tree, so nothing is formatted otherwise.
        super.loadData(refresh)
        if (LogSettings.isEnabled()) {
            val logger = timber.log.Timber
            if (logger.treeCount > 0) {
                logger.d(" #VM-" + System.identityHashCode(this) + "# " + "ListViewModel loadData [refresh $refresh]")
            }
        }
        // The interactor receives both the data already shown and the refresh flag.
        // subscribeToData is given the same flag.
        val params = GetListViewDataParams.Load(productId, config, currentData, refresh)
        // The load state wraps the raw fetch first, and the schedulers are applied around that
        // result.
        subscribeToData(applySchedulers(withLoadState(getListViewDataInteractor.execute(params))), refresh)
    }

    override fun loadSkeletonData() {
        super.loadSkeletonData()
        if (LogSettings.isEnabled()) {
            val logger = timber.log.Timber
            if (logger.treeCount > 0) {
                logger.d(" #VM-" + System.identityHashCode(this) + "# ListViewModel loadSkeletonData")
            }
        }
        val params = GetSkeletonListViewDataParams(productId, config)
        // The skeleton result goes straight to setData, with no schedulers and no loading state
        // added here.
        getSkeletonListViewDataInteractor.execute(params).subscribeOnce({ setData(it) })
    }

    fun toggleInverted() {
        // The new order is tracked before it is saved, and both steps use the same inverted value.
        val newValue = appPrefs.sortOrder().inverted()
        appTracker.track(TrackingEvent.SortOrderChanged(newValue))
        appPrefs.setSortOrder(newValue)
    }

    fun onEvent(event: ListEvent) {
        // Without data there is nothing to act on, so the event is dropped. The snapshot is also
        // what the error handler restores.
        val currentData = currentData ?: return
        val params = HandleListEventParams(config, currentData, event)
        handleListEventInteractor.execute(params)
            .subscribeOnce({ handleAction(it) }, { setData(currentData) })
    }

    /**
     * Does nothing when no data is shown. Each page the stream emits replaces the data. On error,
     * the data from before the call is restored and an error dialog is shown.
     */
    fun loadMore() {
        val currentData = currentData ?: return
        val params = LoadMoreListViewDataParams(config, currentData)
        applyStreamSchedulers(withLoadMoreState(loadMoreListViewDataInteractor.execute(params)))
            .subscribeStream(
                { newData -> setData(newData) },
                { e ->
                    setData(currentData)
                    dialogNavigator.showError(e)
                },
                key = "load_more_page_sub_id"
            )
    }

    fun openSearch() {
        appTracker.track(TrackingEvent.SearchOpened)
        activityNavigator.openSearch()
    }

    /** A typed [query]: the products found for it (kept as a recent search); a blank one keeps the recent searches. */
    fun search(query: String) {
        // The blank check comes before trimming. For example, " abc " opens a search for "abc",
        // while " " opens nothing.
        if (query.isNotBlank()) activityNavigator.openSearch(query.trim())
    }

    override fun preLoadData(isNewData: Boolean) {
        super.preLoadData(isNewData)
        // Runs only when isNewData is false. It tracks the open event if config supplies one and
        // sets the counter to 0 when config asks for a reset.
        if (!isNewData) {
            config.openEvent()?.let(appTracker::track)
            if (config.shouldResetCounter()) {
                cachePrefs.setCounter(0)
            }
        }
    }

    override fun triggerPostLoad(isEmptyData: Boolean) {
        super.triggerPostLoad(isEmptyData)
        // The screen is tracked after every post-load, whether or not the data is empty.
        appTracker.trackScreen(config.trackingScreen())
    }

    override fun onNewData(newData: ListData, initialLoad: Boolean) {
        super.onNewData(newData, initialLoad)
        // Empty data starts no change observation. Each actual observation uses one fixed key.
        if (!newData.isEmpty) {
            val clFilterParams = ObserveListChangesParams(productId, config, newData)
            applyStreamSchedulers(observeListChangesInteractor.execute(clFilterParams))
                .subscribeStream({ handleAction(it) }, key = "change_local_club_filter_sub_id")
        }
    }

    /**
     * Before any data exists, a refresh is allowed.
     */
    fun canRefresh(): Boolean = currentData?.canRefresh() ?: true

    /**
     * Before any data exists, the screen is not treated as a skeleton.
     */
    fun isSkeleton(): Boolean = currentData?.isSkeleton() ?: false
}
