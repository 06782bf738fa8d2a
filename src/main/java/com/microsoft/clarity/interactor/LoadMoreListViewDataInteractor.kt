/*
 * Fetches the page after the current one and merges it with what is already loaded. Each source
 * rebuilds its list from the items gathered out of the current sections plus the new page, so the
 * emitted ListData replaces the old one whole. Nothing is emitted when there is no next link.
 */
package com.microsoft.clarity.interactor

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.memory.entity.ScreenSectionProductGrid
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.message.MessageList
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.prefs.AppPrefs
import io.reactivex.rxjava3.core.Observable

class LoadMoreListViewDataParams(val config: ListViewState, val currentData: ListData)

/** The list with its next product (or inbox) page appended, the rows above its products kept; nothing when there is no next page. */
class LoadMoreListViewDataInteractor(private val api: ApiService, private val appPrefs: AppPrefs) {
    fun execute(params: LoadMoreListViewDataParams): Observable<ListData> {
        // Observable.empty completes with no item, so the caller sees no change.
        val next = params.currentData.nextLink ?: return Observable.empty()
        if (params.config.isInbox) {
            val loaded = params.currentData.sections.filterIsInstance<MessageList>().flatMap { it.items }
            return api.getMessages(next).map { inbox(loaded, it) }.toObservable()
        }
        if (params.config.isAttachments) {
            val loaded = params.currentData.sections.filterIsInstance<com.microsoft.clarity.attachment.AttachmentList>().flatMap { it.items }
            return api.getAttachments(next).map { com.microsoft.clarity.attachment.attachments(loaded, next, it) }.toObservable()
        }
        if (params.config.isReviews) {
            val loaded = params.currentData.sections.filterIsInstance<com.microsoft.clarity.mf.ReviewList>().flatMap { it.items }
            return api.getReviews(next).map { com.microsoft.clarity.mf.reviews(loaded, it) }.toObservable()
        }
        // The products of all grids are flattened into one list, in section order.
        val loaded = params.currentData.sections.filterIsInstance<ScreenSectionProductGrid>().flatMap { it.products }
        // Rows above the grid, such as recent searches or outdated downloads, are carried over
        // rather than rebuilt. productList makes a fresh grid and fresh controls, and these rows
        // go in front of them.
        val above = params.currentData.sections.filter { it !is ScreenSectionProductGrid }
        return api.getProductsPage(next).map { productList(params.config, loaded, it.toEntity(), appPrefs) }
            .map { it.copy(sections = above + it.sections) }.toObservable()
    }
}
