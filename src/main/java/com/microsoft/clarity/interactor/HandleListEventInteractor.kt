package com.microsoft.clarity.interactor

import com.elnetec.presentation.screen.list.ListAction
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListEvent
import com.microsoft.clarity.list.ListViewState
import io.reactivex.rxjava3.core.Single

class HandleListEventParams(val config: ListViewState, val currentData: ListData, val event: ListEvent)

/** The step a list screen takes for a user's event. */
class HandleListEventInteractor {
    fun execute(params: HandleListEventParams): Single<ListAction> = Single.just(
        when (params.event) {
            ListEvent.RetryClicked -> ListAction.Retry
            ListEvent.RefreshRequested -> if (params.currentData.canRefresh()) ListAction.Refresh else ListAction.Unchanged
            ListEvent.BackClicked -> ListAction.Back
            ListEvent.CloseClicked -> ListAction.Close
        }
    )
}
