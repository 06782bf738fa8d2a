/*
 * Looks up the stored play progress for one audiobook and delivers it to a PlayProgressView. The
 * store query runs through the base presenter's schedulers.
 */
package com.elnetec.presentation.common.base.productlist.playprogress

import com.microsoft.clarity.logging.log
import com.microsoft.clarity.optional.unwrapNullable
import com.microsoft.clarity.playprogress.PlayProgressView
import com.microsoft.clarity.presenter.BasePresenter
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.store.PlayProgressStore

class PlayProgressPresenter(sp: SchedulersProvider, private val playProgressStore: PlayProgressStore) : BasePresenter<PlayProgressView>(sp) {

  fun loadData(view: PlayProgressView, args: PlayProgressLayout.Args?) {
    log { "loadData [audiobookId: ${args?.audiobookId}]" }

    // A missing args object or id skips the store entirely and shows null at once, on the caller's
    // thread.
    if (args?.audiobookId == null) {
      view.showPlayProgress(null)
    } else {
      // The fixed subId names this subscription in the base presenter. The optional result is
      // unwrapped to a nullable and delivered through dispatch, not through the view parameter.
      applySchedulers(playProgressStore.getById(args.audiobookId))
          .execute(
              subId = "play_progress_init_sub_id",
              onSuccess = { playProgress -> dispatch { it.showPlayProgress(playProgress.unwrapNullable()) } })
    }
  }

  companion object

}
