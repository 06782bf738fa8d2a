/*
 * Drives a pager of product cards. loadData loads the products listed in config.ids and publishes
 * a state whose position is the active card. onPageShown records analytics and the new position;
 * near the end of the list it calls loadMorePage, which fetches the page at nextLink and appends
 * its items. The isLoadingNext flag in the current state keeps page requests from overlapping.
 * openDetails reads the product under the stored position, so both it and onPageShown need a state
 * to have been set first.
 */
package com.elnetec.presentation.screen.cards

import androidx.lifecycle.SavedStateHandle
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.screen.sku.SkuContract
import com.microsoft.clarity.ad.u
import com.microsoft.clarity.be.e
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import com.microsoft.clarity.jc.kd
import com.microsoft.clarity.jc.qd
import com.microsoft.clarity.jc.rd
import com.microsoft.clarity.jc.ud
import com.microsoft.clarity.ka.c
import com.microsoft.clarity.p9.g
import com.microsoft.clarity.tc.b
import com.microsoft.clarity.v9.d

class CardsViewModel(
    private val appTracker: d,
    private val getProductInteractor: kd,
    private val getProductsPageInteractor: rd,
    ssh: SavedStateHandle,
    sp: g,
    private val downloadEnvironmentManager: c,
    emp: com.microsoft.clarity.oc.a,
    an: com.microsoft.clarity.vc.a,
    private val dialogNavigator: com.microsoft.clarity.vc.c,
) : u<com.microsoft.clarity.be.a, e>(
    ssh,
    sp,
    downloadEnvironmentManager,
    emp,
    an,
    dialogNavigator
) {

    companion object {
        /**
         * Tag given to subscribeOnce for every next-page request.
         */
        private const val LOAD_MORE_PAGE_SUB_ID = "load_more_page_sub_id"
    }

    private fun loadMorePage(pageLink: String) {
        val pageSource = requestPage(pageLink)
            // retry once the download environment manager emits true
            .retryWhen { _: Flowable<Throwable> -> downloadEnvironmentManager.connectedStates().filter(BooleanIdentity::invoke).firstOrError().toFlowable() }
        applySchedulers(pageSource).subscribeOnce(
            { page: ProductsPage ->
                currentData?.let { curData ->
                    setData(curData.copy(products = curData.products + page.items, nextLink = page.linkNext, isLoadingNext = false))
                }
            },
            { error: Throwable ->
                dialogNavigator.showError(error)
            },
            LOAD_MORE_PAGE_SUB_ID
        )
    }

    /**
     * Wraps the link, refresh flag and sort type into one request; loadMorePage uses the defaults.
     */
    private fun requestPage(
        pageLink: String,
        forceRefresh: Boolean = false,
        sortType: SortType? = null
    ): Single<ProductsPage> =
        getProductsPageInteractor.load(ud(pageLink, forceRefresh, sortType))

    override fun loadData(forceRefresh: Boolean) {
        // Logs only when the flag is on and a Timber tree is planted; the identity hash tells
        // instances apart.
        if (com.microsoft.clarity.r9.c.isViewModelLogsOn()) {
            val forest = timber.log.Timber.Forest
            if (forest.treeCount > 0) {
                forest.d(" #VM-" + System.identityHashCode(this) + "# " +
                    "CardsViewModel loadData [currData ${currentData != null}] [count ${config.ids.size}] [refresh $forceRefresh]")
            }
        }

        super.loadData(forceRefresh)

        val ids = config.ids.map { qd(it) }
        val productsSource = getProductInteractor.load(ids)
            .map { products: List<Product> ->
                val activeProductIndex = products.indexOfFirst { it.id == config.activeId }.takeIf { it != -1 } ?: 0
                e(config, products, activeProductIndex, config.nextLink, false)
            }

        subscribeToData(applySchedulers(productsSource), forceRefresh)
    }

    /**
     * Returns null and does nothing before the first state exists.
     */
    fun openDetails(): Unit? = currentData?.let {
        appTracker.track(com.microsoft.clarity.tracking.TrackingEvent.CardDetailsOpened)
        dialogNavigator.openProductDetails(it.products[it.position].id, false, b.DETAILS)
    }

    fun onPageShown(position: Int): Unit? = currentData?.let { curData ->
        if (com.microsoft.clarity.r9.c.isViewModelLogsOn()) {
            val forest = timber.log.Timber.Forest
            if (forest.treeCount > 0) {
                forest.d(" #VM-" + System.identityHashCode(this) + "# " +
                    "CardsViewModel pageShown [position $position]")
            }
        }

        appTracker.track(com.microsoft.clarity.tracking.TrackingEvent.CardShown(curData.products[position].id))
        appTracker.track(com.microsoft.clarity.tracking.TrackingEvent.CardPositionShown(position))
        // An empty name is tracked when screenName returns null.
        appTracker.trackScreen(com.microsoft.clarity.yg.g.screenName(SkuContract::class) ?: "")

        // Starts from the current flag, so a request that is already running stays marked.
        var lastItemVisible = curData.isLoadingNext
        // Starts the next page when the shown position is one of the last two; with pages.size 10 that
        // is position 8 or 9.
        if (!curData.isLoadingNext && position >= curData.pages.size - 2) {
            curData.nextLink?.let {
                // Setting isLoadingNext blocks further requests until loadMorePage's success handler clears
                // it.
                lastItemVisible = true
                loadMorePage(it)
            }
        }

        // A new state is emitted only when position or isLoadingNext actually changed.
        if (curData.isLoadingNext != lastItemVisible || curData.position != position)
            setData(curData.copy(position = position, isLoadingNext = lastItemVisible))
    }
}
