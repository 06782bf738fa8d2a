/*
 * Gives a list screen an empty list flagged as skeleton, emitted at once with no network or
 * database work.
 */
package com.microsoft.clarity.interactor

import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListViewState
import io.reactivex.rxjava3.core.Single

class GetSkeletonListViewDataParams(val productId: String, val config: ListViewState)

/** The skeleton a list screen shows while its data loads. */
class GetSkeletonListViewDataInteractor {
    fun execute(params: GetSkeletonListViewDataParams): Single<ListData> =
        Single.just(ListData(emptyList(), skeleton = true))
}
