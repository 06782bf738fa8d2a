/*
 * Loads the first page of any list screen. execute picks a source by the state's flags, in this
 * order: inbox, attachments, reviews, screen, and otherwise products. A product list's link gets
 * the shown-tab swap and the sort parameter, productList builds its grid and controls, and a blank
 * query adds the recent searches. The shelf first syncs play progresses and then adds the outdated
 * downloads row. The top-level helpers are shared with the load-more interactor, which passes in
 * the pages already loaded.
 */
package com.microsoft.clarity.interactor

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiMessagesPage
import com.elnetec.data.api.model.ApiScreen
import com.microsoft.clarity.message.MessageItem
import com.microsoft.clarity.message.MessageList
import com.microsoft.clarity.mediaoutdated.MediaOutdatedList
import com.microsoft.clarity.mediaoutdated.OutdatedMedia
import com.microsoft.clarity.recentsearch.RecentSearchList
import com.microsoft.clarity.recentsearch.RecentSearches
import com.elnetec.data.memory.entity.ExpirableJson
import com.elnetec.data.memory.entity.ExpirableJson_Table
import com.elnetec.data.memory.entity.ProductsPage
import com.google.gson.Gson
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.elnetec.data.memory.entity.ScreenSectionHeader
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.elnetec.data.memory.entity.Product
import com.elnetec.R
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.browseheader.BrowseHeaderItemArgs
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.prefs.AppPrefs
import io.reactivex.rxjava3.core.Single

/**
 * Params of the first load. ObserveListChanges sends a Load with refresh set to true whenever
 * something the list depends on changes.
 */
sealed class GetListViewDataParams {
    /** The first page of [config]'s list; [refresh] when the user asked for fresh data. */
    data class Load(val productId: String, val config: ListViewState, val currentData: ListData?, val refresh: Boolean) :
        GetListViewDataParams()
}

/**
 * A list screen's data: the inbox's messages, a screen's sections, kept in the database for [SCREEN_CACHE_MS] and read from
 * there unless a refresh asks for fresh ones, or the first page of a product list from the API, in the sort order of
 * [appPrefs]; the shelf once the play progresses are read. A search keeps its query among the recent searches, which the search without a query shows above its
 * products.
 */
class GetListViewDataInteractor(
    private val api: ApiService,
    private val appPrefs: AppPrefs,
    private val recentSearches: RecentSearches,
    private val outdatedMedia: OutdatedMedia,
) {
    /**
     * The flags are checked in order, so a state that is both inbox and screen loads as the inbox.
     */
    fun execute(params: GetListViewDataParams): Single<ListData> = when (params) {
        is GetListViewDataParams.Load -> if (params.config.isInbox) {
            // An empty previous list means a first page starts the list afresh.
            api.getMessages(params.config.link).map { inbox(emptyList(), it) }
        } else if (params.config.isAttachments) {
            api.getAttachments(params.config.link).map { com.microsoft.clarity.attachment.attachments(emptyList(), params.config.link, it) }
        } else if (params.config.isReviews) {
            api.getReviews(params.config.link).map { com.microsoft.clarity.mf.reviews(emptyList(), it) }
        } else if (params.config.isScreen) {
            // Only this branch reads refresh; the other sources always go to the API.
            screen(params.config.link, params.refresh).map { ListData(it.toEntity().sections) }
        } else {
            // The shelf's link is swapped to the favourites first, then the order is appended.
            // With favourites shown, /user/shelf becomes /user/favourites?order=<value>.
            api.getProductsPage(sortedLink(shownLink(params.config.link, appPrefs), appPrefs))
                .map { productList(params.config, emptyList(), it.toEntity(), appPrefs) }.map { list ->
                val query = params.config.searchQuery
                // A null query means this is not a search. A blank query is the empty search,
                // topped by the recent searches. Any other query is recorded once its page
                // arrives, so a failed page records nothing.
                when {
                    query == null -> list
                    query.isBlank() -> list.copy(sections = listOf(RecentSearchList(recentSearches.all())) + list.sections)
                    else -> list.also { recentSearches.add(query) }
                }
            }.let { if (params.config.isShelf) com.microsoft.clarity.store.PlayProgressSync(api).sync().andThen(withOutdatedMedia(it)) else it }
        }
    }

    /** The shelf, with a row above its products for each download kept longer than the app's config allows. */
    private fun withOutdatedMedia(shelf: Single<ListData>): Single<ListData> =
        shelf.zipWith(api.getAppConfig()) { list, config ->
            val outdated = outdatedMedia.find(config.offline_audiobook_max_age_in_hours).map { it.mediaUri }
            // The app config is read fresh and zipped in, so the age limit is the server's current
            // one. The row goes above every other section.
            if (outdated.isEmpty()) list else list.copy(sections = listOf(MediaOutdatedList(outdated)) + list.sections)
        }

    /**
     * Deferred so that the database read and the clock check happen on subscribe, not when the
     * Single is built.
     */
    private fun screen(link: String, refresh: Boolean): Single<ApiScreen> = Single.defer {
        // One cache row per screen link, keyed by the link's text.
        val key = "screen:$link"
        val stored = (select from ExpirableJson::class where (ExpirableJson_Table.key eq key)).p()
        // A row with no expiry never expires, and refresh bypasses any row. For example, a row
        // saved at t is read from the cache at t plus 9 minutes and fetched again at t plus 11.
        if (!refresh && stored != null && (stored.expireAtInMs ?: Long.MAX_VALUE) > System.currentTimeMillis()) {
            Single.just(cacheGson.fromJson(stored.json, ApiScreen::class.java))
        } else {
            // Only a successful answer is saved under the key, restarting its ten minutes; a
            // failed call leaves the old row as it was.
            api.getScreen(link).doOnSuccess {
                val expireAt = System.currentTimeMillis() + SCREEN_CACHE_MS
                FlowManager.h(ExpirableJson::class.java).save(ExpirableJson(key, expireAt, cacheGson.toJson(it)))
            }
        }
    }

    private companion object {
        const val SCREEN_CACHE_MS = 10 * 60 * 1000L

        /** Writes and reads the stored copies field by field. */
        val cacheGson = Gson()
    }
}

/** The inbox: the messages of [previous] pages and then those of [page]; a highlighted one is not seen yet. */
internal fun inbox(previous: List<MessageItem>, page: ApiMessagesPage) =
    ListData(listOf(MessageList(previous + page.items.map { MessageItem(it.toEntity(), it.is_highlighted) })), page.linkNext)

/** The shelf's lists, shown under its two tabs. */
private const val SHELF_RECENT = "/user/shelf"
internal const val SHELF_FAVOURITES = "/user/favourites"

/** The tracking id of the shelf's recently played grid. */
const val RECENTLY_PLAYED_GRID = "recently-played"

/** The list that [link] shows: the shelf shows the favourites while its right tab is chosen in [appPrefs]. */
internal fun shownLink(link: String, appPrefs: AppPrefs) =
    if (link == SHELF_RECENT && appPrefs.isFavouritesShown()) SHELF_FAVOURITES else link

/** [link] asking for the products in the sort order of [appPrefs]; the next-page links keep it. */
internal fun sortedLink(link: String, appPrefs: AppPrefs) =
    link + (if ('?' in link) "&" else "?") + "order=" + appPrefs.sortOrder().paramValue

/**
 * [config]'s product list: the products of [previous] pages and then those of [page], in one grid, only
 * the club's while the club filter of [appPrefs] is on. Above them: on the shelf, the inbox header and
 * the tabs; then the club toggle and the sort row.
 */
internal fun productList(config: ListViewState, previous: List<Product>, page: ProductsPage, appPrefs: AppPrefs): ListData {
    // Read once per page and applied only to the new page's items, so earlier pages stay as they
    // were loaded. A change of the filter reloads from the first page instead.
    val clubOnly = appPrefs.isClubFilterEnabled()
    // config.link is the link before the tab swap, so the header and tabs show on both shelf tabs.
    val shelf = if (config.link == SHELF_RECENT) listOf(
        BrowseHeaderItemArgs.INBOX,
        com.microsoft.clarity.uf.a(R.string.shelf_tab_recent, R.string.shelf_tab_favourites, appPrefs.isFavouritesShown()),
    ) else emptyList()
    // first throws NoSuchElementException if no SortType has the stored order.
    val sort = SortType.values().first { it.orderType == appPrefs.sortOrder() }
    // One grid holds all products. Its header uses the title when one is set, and the
    // recently-played id is set only on the shelf's recent tab.
    return ListData(
        listOf(ScreenSectionProductGrid(config.title?.let { ScreenSectionHeader(config.link, null, it, null, null, null) },
            RECENTLY_PLAYED_GRID.takeIf { config.link == SHELF_RECENT && !appPrefs.isFavouritesShown() },
            previous + page.items.filter { !clubOnly || it.isAvailableInSubscription == true })),
        page.linkNext,
        controls = shelf + com.microsoft.clarity.cf.a(clubOnly) + com.microsoft.clarity.tf.a(sort),
    )
}
