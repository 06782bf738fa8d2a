/*
 * Maps a list screen's events to actions. The work runs inside fromCallable, so the preference
 * writes run on the subscriber's scheduler. Filter and tab clicks only write the prefs and answer
 * Unchanged; the reload comes from ObserveListChanges, which watches those prefs.
 */
package com.microsoft.clarity.interactor

import com.elnetec.presentation.screen.list.ListAction
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListEvent
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.prefs.AppPrefs
import io.reactivex.rxjava3.core.Single

class HandleListEventParams(val config: ListViewState, val currentData: ListData, val event: ListEvent)

/**
 * The step a list screen takes for a user's event. The club filter and the shelf's tab are kept in
 * [appPrefs], whose changes reload the list.
 */
class HandleListEventInteractor(private val appPrefs: AppPrefs) {
    fun execute(params: HandleListEventParams): Single<ListAction> = Single.fromCallable {
        when (val event = params.event) {
            ListEvent.RetryClicked -> ListAction.Retry
            // A refresh that the current data does not allow is ignored.
            ListEvent.RefreshRequested -> if (params.currentData.canRefresh()) ListAction.Refresh else ListAction.Unchanged
            ListEvent.BackClicked -> ListAction.Back
            ListEvent.CloseClicked -> ListAction.Close
            is ListEvent.ClubFilterClicked -> {
                // Written only on a real change, so a repeated click fires no change and no
                // reload.
                if (event.enables != appPrefs.isClubFilterEnabled()) appPrefs.setClubFilterEnabled(event.enables)
                ListAction.Unchanged
            }
            is ListEvent.TabClicked -> {
                if (event.right != appPrefs.isFavouritesShown()) appPrefs.setFavouritesShown(event.right)
                ListAction.Unchanged
            }
        }
    }
}
