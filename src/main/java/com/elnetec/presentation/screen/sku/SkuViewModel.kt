/*
 * Loads and refreshes SKU screen data and reacts to outside events. Each load builds a payload
 * with af, passes it to getSkuViewDataInteractor.load and applies schedulers. The result is then
 * published through subscribeToData or setData, and the one-off loads send errors to
 * dialogNavigator.showError. Sort, tab and paging actions work only while currentData is a
 * SkuPackViewData. onNewData may post one showcase hint, then subscribes to sort choices, product
 * changes and, in the PLAYER location, playlist changes, each of which triggers a re-sort or
 * reload.
 */
package com.elnetec.presentation.screen.sku

import androidx.lifecycle.SavedStateHandle
import com.elnetec.data.memory.entity.ShowcaseReqsMetData
import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.ad.u
import com.microsoft.clarity.jc.af
import com.microsoft.clarity.jc.bf
import com.microsoft.clarity.p9.g
import com.microsoft.clarity.q9.o
import com.microsoft.clarity.yg.filterPresent

class SkuViewModel(
  ssh: SavedStateHandle,
  sp: g,
  private val downloadEnvironmentManager: com.microsoft.clarity.ka.c,
  an: com.microsoft.clarity.vc.a,
  private val dialogNavigator: com.microsoft.clarity.vc.c,
  private val playedPlaylist: com.microsoft.clarity.o9.e<com.microsoft.clarity.lb.b>,
  emp: com.microsoft.clarity.oc.a,
  private val sortTypeChosen: com.microsoft.clarity.o9.a.u,
  private val showcaseReqsMet: com.microsoft.clarity.o9.a.t,
  private val getSkuViewDataInteractor: bf,
  private val showcaseHelper: com.microsoft.clarity.xb.a,
  private val productChanges: com.microsoft.clarity.actions.ProductChanges,
  ) : u<SkuContract.SkuArgs, SkuViewData>(ssh, sp, downloadEnvironmentManager, emp, an, dialogNavigator) {

  private val loadTrigger = com.microsoft.clarity.ad.a.AFTER_FIRST_LOAD_DATA
  private val enabled = true

  /**
   * Always true, since enabled never changes; adData likewise always returns
   * AFTER_FIRST_LOAD_DATA.
   */
  override val isVisible: Boolean get() = enabled

  override val adData: com.microsoft.clarity.ad.a get() = loadTrigger

  /**
   * super.loadData runs first. The debug line is written only when LogSettings allows it and at
   * least one Timber tree is planted. The refresh flag goes both into the af.c payload and to
   * subscribeToData.
   */
  override fun loadData(refresh: Boolean) {
    super.loadData(refresh)
    if (com.microsoft.clarity.logging.LogSettings.isEnabled()) {
      val logger = timber.log.Timber.Forest
      if (logger.treeCount > 0) {
        logger.d(
          " #VM-" + System.identityHashCode(this) + "# " +
            "SkuViewModel loadData [productId " + config.productId + "] [refresh " + refresh + "]"
        )
      }
    }
    val iSkuInteractor = af.c(config, refresh, productId)
    getSkuViewDataInteractor.load(iSkuInteractor)
      .let { applySchedulers(it) }
      .let { subscribeToData(it, refresh) }
  }

  override fun loadSkeletonData() {
    super.loadSkeletonData()
    // The placeholder is built from config alone, before any loaded data exists.
    setData(SkuSkeletonViewData(config))
  }

  /**
   * Returns null and does nothing unless currentData is a pack. The screen is first reset to an
   * empty, loading list with the new sort type. The request payload is then built from the pack as
   * it was before that reset.
   */
  private fun changeSortType(sortType: SortType): Unit? = (currentData as? SkuPackViewData)?.let { packViewData ->
    setData(
      packViewData.copy(
        products = emptyList(),
        chooseSortReqId = null,
        isLoadingPage = true,
        sortType = sortType,
      )
    )

    val payload = af.a(packViewData, sortType)
    getSkuViewDataInteractor.load(payload)
      .let { applySchedulers(it) }
      .subscribeOnce(
        { setData(it) },
        { dialogNavigator.showError(it) },
        "change_sort_type_sub_id",
      )
  }

  private fun changeTab(packViewData: SkuPackViewData) {
    val iSkuInteractor = af.b(packViewData)
    getSkuViewDataInteractor.load(iSkuInteractor)
      .let { applySchedulers(it) }
      .subscribeOnce(
        { setData(it) },
        { dialogNavigator.showError(it) },
        "change_tab_sub_id",
      )
  }

  /**
   * Reloads the tab only when the pack is in details mode; changeTabIfNotReady below does the
   * opposite, and both return null for non-pack data.
   */
  fun changeTabIfReady(): Unit? = (currentData as? SkuPackViewData)?.let { packViewData ->
    if (packViewData.isDetailsMode) {
      changeTab(packViewData)
    }
  }

  fun changeTabIfNotReady(): Unit? = (currentData as? SkuPackViewData)?.let { packViewData ->
    if (!packViewData.isDetailsMode) {
      changeTab(packViewData)
    }
  }

  /**
   * Builds the next-page payload from the passed pack rather than from currentData, and the result
   * replaces the screen data.
   */
  fun loadNextPackPage(presModel: SkuPackViewData) {
    val payload = af.d(presModel)
    getSkuViewDataInteractor.load(payload)
      // retry once the download environment emits true
      .retryWhen {
        downloadEnvironmentManager.connectedStates()
          .filter { it }
          .firstOrError()
          .toFlowable()
      }
      .let { applySchedulers(it) }
      .subscribeOnce(
        { setData(it) },
        { dialogNavigator.showError(it) },
        "load_more_sub_id",
      )
  }

  /**
   * The subscriptions below are set up on every call, including for skeleton and user-driven data,
   * while the hint logic runs only for loaded data that did not come from a user action. Product
   * changes are matched against config.productId, and sort choices against productId.
   */
  override fun onNewData(newData: SkuViewData, fromUserActionSignal: Boolean) {
    super.onNewData(newData, fromUserActionSignal)
    if (!newData.isSkeleton() && !fromUserActionSignal) {
      // The when stops at the first match, so at most one hint is posted per update. If favourites
      // and the club indicator are both due, only FAVOURITE is posted.
      when {
        newData.isFavouriteAvailable && showcaseHelper.isFavouriteDue() -> {
          showcaseReqsMet.post(ShowcaseReqsMetData(com.microsoft.clarity.xb.c.FAVOURITE, newData.args.productId))
        }
        newData.usesClub && showcaseHelper.isClubIndicatorDue() -> {
          showcaseReqsMet.post(ShowcaseReqsMetData(com.microsoft.clarity.xb.c.CLUB_INDICATOR, newData.args.productId))
        }
        newData.hasSharing && showcaseHelper.isFamilyShareDue() -> {
          showcaseReqsMet.post(ShowcaseReqsMetData(com.microsoft.clarity.xb.c.FAMILY_SHARE, newData.args.productId))
        }
      }
    }

    // Only chosen sort types whose requesterId() equals this model's productId lead to a re-sort. All others are
    // dropped.
    sortTypeChosen.events()
      .filter { sortTypeChosenData -> sortTypeChosenData.requesterId() == productId }
      .subscribeStream(onNext = { sortTypeChosenData -> changeSortType(sortTypeChosenData.sortType()) }, key = "sort_type_chosen_sub_id")

    // reload once the product is reviewed or bought
    productChanges.changes().filter { it == config.productId }
      .subscribeStream(onNext = { refresh() }, key = "product_changed_sub_id")

    // The playlist watch is set up only for the PLAYER location. Consecutive values with equal audiobookId()
    // do not count as a change.
    if (newData.args.location == o.PLAYER) {
      // reload once the played playlist changes
      playedPlaylist.changes()
        .filterPresent()
        .distinctUntilChanged { old, new -> old.audiobookId() == new.audiobookId() }
        .skip(1)
        .hide()
        .subscribeStream(onNext = { refresh() }, key = "playlist_change_sub_id")
    }
  }

  companion object
}
