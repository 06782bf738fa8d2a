/*
 * The actions a list screen can take, from navigation and retries to fetching data for given
 * parameters or replacing the shown data outright.
 */
package com.elnetec.presentation.screen.list

import com.microsoft.clarity.interactor.GetListViewDataParams
import com.microsoft.clarity.list.ListData

sealed class ListAction {
    object Back : ListAction()
    object Close : ListAction()
    data class GetData(val param: GetListViewDataParams) : ListAction()
    object Refresh : ListAction()
    object Retry : ListAction()
    data class SetData(val newData: ListData) : ListAction()
    object Unchanged : ListAction()
}
