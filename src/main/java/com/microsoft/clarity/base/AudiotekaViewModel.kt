/*
 * Base for screen view models. It reads the screen arguments and a per-screen id from the saved
 * state. On start, and only while no data is held, it publishes a skeleton and then asks for the
 * data. Subclasses fetch in loadData, wrap the request with the scheduler and load-state helpers,
 * and pass it to subscribeToData, which sets the data and then runs the onNewData and
 * triggerPostLoad hooks. Subscriptions are kept either under a key, where a new one disposes the
 * old, or in one shared group, and onCleared disposes all of them.
 */
package com.microsoft.clarity.base

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.microsoft.clarity.ad.a
import com.microsoft.clarity.ad.a0
import com.microsoft.clarity.ad.t
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.DialogNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.UUID

/**
 * View model of a screen with arguments [A] and data [D]: shows a skeleton, then loads the data, and
 * keeps its subscriptions by key (a new one under a key disposes the old one) until it is cleared.
 */
abstract class AudiotekaViewModel<A : Parcelable, D : t>(
    savedStateHandle: SavedStateHandle,
    private val schedulersProvider: SchedulersProvider,
    @Suppress("unused") private val downloadEnvironmentManager: com.microsoft.clarity.ka.c,
    @Suppress("unused") private val errorMessageProvider: ErrorMessageProvider,
    private val activityNavigator: ActivityNavigator,
    @Suppress("unused") private val dialogNavigator: DialogNavigator,
) : a0<D>() {

    /** What the screen is doing: idle, loading, reloading, loading more, or failed to load. */
    enum class LoadState { IDLE, LOADING, RELOADING, LOADING_MORE, FAILED }

    /** The screen's arguments. */
    val config: A = requireNotNull(savedStateHandle[HasArgs.ARGS_KEY]) { "No screen arguments" }

    /** Identifies this screen's data among the app's requests; kept across recreation. */
    val productId: String = savedStateHandle[PRODUCT_ID_KEY]
        ?: UUID.randomUUID().toString().also { savedStateHandle[PRODUCT_ID_KEY] = it }

    /** Whether the screen is shown at all. */
    open val isVisible: Boolean get() = true

    /** When the screen's extra data loads; null when it has none. */
    open val adData: a? get() = null

    /**
     * Starts at IDLE. Being a BehaviorSubject, it replays the latest state to each new observer.
     */
    private val loadStateSubject = BehaviorSubject.createDefault(LoadState.IDLE)

    /** The load state, the latest first. */
    val loadState: Observable<LoadState> get() = loadStateSubject

    /**
     * Holds one live subscription per key; keep disposes whichever one it replaces.
     */
    private val keyed = HashMap<String, Disposable>()
    /**
     * Holds subscriptions made without a key; they stay alive until onCleared.
     */
    private val unkeyed = CompositeDisposable()

    /**
     * Runs only while currentData is null, so a start after data has arrived reloads nothing. The
     * skeleton is published before the load is asked for.
     */
    override fun start() {
        if (currentData == null) {
            loadSkeletonData()
            loadData(false)
        }
    }

    /** Loads the data; [refresh] asks for fresh data rather than cached. */
    open fun loadData(refresh: Boolean) {
        // Overrides should keep this call so that preLoadData runs before every load.
        preLoadData(refresh)
    }

    /** Publishes the skeleton shown while the data loads. */
    open fun loadSkeletonData() = Unit

    /** Runs before each load; [isNewData] is true when fresh data is asked for. */
    open fun preLoadData(isNewData: Boolean) = Unit

    /** Runs after each load of data, empty or not. */
    open fun triggerPostLoad(isEmptyData: Boolean) = Unit

    /** Runs when a load brought [newData]; [fromUserAction] when the user asked for fresh data. */
    open fun onNewData(newData: D, fromUserAction: Boolean) = Unit

    /**
     * Asks for fresh data by passing true.
     */
    fun refresh() = loadData(true)

    /**
     * Repeats the load after a failure without asking for fresh data.
     */
    fun retry() = loadData(false)

    /** Goes back from the screen, as the back key does. */
    fun goBack() = activityNavigator.goBack()

    /** Closes the screen. */
    fun close() = activityNavigator.close()

    /**
     * Work runs on the io scheduler and results arrive on the ui scheduler; applyStreamSchedulers
     * below does the same for streams.
     */
    fun <T : Any> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())

    fun <T : Any> applyStreamSchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())

    /**
     * Sets LOADING on subscribe, then IDLE on success or FAILED on error, so the state follows the
     * latest request wrapped this way.
     */
    fun <T : Any> withLoadState(single: Single<T>): Single<T> = single
        .doOnSubscribe { loadStateSubject.onNext(LoadState.LOADING) }
        .doOnSuccess { loadStateSubject.onNext(LoadState.IDLE) }
        .doOnError { loadStateSubject.onNext(LoadState.FAILED) }

    /**
     * Sets RELOADING on subscribe and IDLE when the request ends, whether it succeeded or failed,
     * so a failed reload never shows FAILED.
     */
    fun <T : Any> withReloadState(single: Single<T>): Single<T> = single
        .doOnSubscribe { loadStateSubject.onNext(LoadState.RELOADING) }
        .doOnTerminate { loadStateSubject.onNext(LoadState.IDLE) }

    /**
     * Sets LOADING_MORE on subscribe. Any item, completion or error sets IDLE, so the first item
     * that arrives already ends the loading-more state.
     */
    fun <T : Any> withLoadMoreState(observable: Observable<T>): Observable<T> = observable
        .doOnSubscribe { loadStateSubject.onNext(LoadState.LOADING_MORE) }
        .doOnEach { loadStateSubject.onNext(LoadState.IDLE) }

    /** Publishes the data that [single] brings, as the screen's data. */
    fun subscribeToData(single: Single<D>, refresh: Boolean) {
        // Kept under LOAD_DATA_SUB_ID, so a new load disposes the previous one and a slower old
        // response cannot overwrite newer data. Failures only reach the default Timber log.
        single.subscribeOnce({ newData ->
            setData(newData)
            // The hooks run after setData and in this order; triggerPostLoad is told whether the
            // new data is empty.
            onNewData(newData, refresh)
            triggerPostLoad(newData.isEmpty)
        }, key = LOAD_DATA_SUB_ID)
    }

    /**
     * Subscribes and keeps the disposable. Errors are logged through Timber by default, and a null
     * key puts the disposable in the shared group instead of replacing one.
     */
    fun <T : Any> Single<T>.subscribeOnce(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = Timber::e,
        key: String? = null,
    ) = keep(key, subscribe(onSuccess, onError))

    /**
     * Does the same as subscribeOnce, for an Observable.
     */
    fun <T : Any> Observable<T>.subscribeStream(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = Timber::e,
        key: String? = null,
    ) = keep(key, subscribe(onNext, onError))

    /**
     * For a key, HashMap.put returns the subscription previously stored there, and that one is
     * disposed. For example, two loads under LOAD_DATA_SUB_ID leave only the second alive.
     */
    private fun keep(key: String?, disposable: Disposable) {
        if (key == null) unkeyed.add(disposable) else keyed.put(key, disposable)?.dispose()
    }

    /**
     * Disposes every keyed subscription, then the shared group. A disposed CompositeDisposable
     * also disposes anything added to it later.
     */
    override fun onCleared() {
        keyed.values.forEach(Disposable::dispose)
        keyed.clear()
        unkeyed.dispose()
    }

    /**
     * PRODUCT_ID_KEY holds the generated screen id in the saved state; LOAD_DATA_SUB_ID is the key
     * of the data load.
     */
    private companion object {
        const val PRODUCT_ID_KEY = "VIEW_MODEL_PRODUCT_ID"
        const val LOAD_DATA_SUB_ID = "load_data_sub_id"
    }
}
