/*
 * Picks the API call from the kind of list the header's link names, maps the first page into
 * header data with the total as the counter text, and hands that data to the view. Only after the
 * page arrives does the inbox header start following the unseen count. The inbox header also
 * follows download progress, separately from the page load.
 */
package com.microsoft.clarity.browseheader

import com.elnetec.data.api.ApiService
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.prefs.CachePrefs
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of a browse header: loads the first page of its inbox link (the messages' count, their header
 * images, the newest title) and follows the unseen count, of a product's reviews (their count, the first one), or of
 * an audiobook's attachments (their count, images, the first title); a tap opens the list under the header's title.
 * The shelf's inbox header also shows the progress of the downloads.
 */
class BrowseHeaderItemPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val api: ApiService,
    private val cachePrefs: CachePrefs,
    private val activityNavigator: ActivityNavigator,
    private val downloads: com.microsoft.clarity.download.ProductDownloads,
    private val context: android.content.Context,
) : d<BrowseHeaderItemView>(schedulersProvider) {

    /**
     * Does nothing when args are null.
     */
    fun loadData(view: BrowseHeaderItemView, force: Boolean, args: BrowseHeaderItemArgs?) {
        args ?: return
        // force is passed both here and to onError, so the view handles the reload and its failure
        // the same way.
        view.stopCounterAnimation(force)
        val list = ListViewState(args.link)
        // Attachments are checked before reviews, and any other link is read as a message list.
        val data = if (list.isAttachments) api.getAttachments(args.link).map { page ->
            BrowseHeaderItemData(args, page.items.associate { it.id to it.image_url }, page.total.toString(), page.items.firstOrNull()?.title)
        } else if (list.isReviews) api.getReviews(args.link).map { page ->
            BrowseHeaderItemData(args, emptyMap(), page.total.toString(), page.items.firstOrNull()?.review)
        } else api.getMessages(args.link).map { page ->
            val images = page.items.mapNotNull { message -> message.header_img_url?.let { message.id to it } }.toMap()
            // Messages without a header image are left out of the thumbnails. For example, a page
            // total of 5 with 3 images gives the counter "5" and 3 thumbnails.
            BrowseHeaderItemData(args, images, page.total.toString(), page.items.firstOrNull()?.title)
        }
        applySchedulers(data).execute(LOAD_SUB_ID, { header ->
            view.setData(header)
            // Only inbox lists follow the unseen counter, and a count of 0 is passed as null;
            // other headers always pass null.
            if (list.isInbox) cachePrefs.counterChanges().observeOn(schedulersProvider.ui())
                .execute(COUNTER_SUB_ID) { count -> view.setNotificationCounter(count.takeIf { it > 0 }) }
            else view.setNotificationCounter(null)
            // The counter animation starts only after the data has been set.
            view.startCounterAnimation()
        }, { view.onError(it, force) })
        // Started independently of the page request, so download progress reaches the view even
        // when that request fails.
        if (args == BrowseHeaderItemArgs.INBOX) downloads.progress().execute(DOWNLOADS_SUB_ID, view::showDownloadProgress)
    }

    /**
     * The list opens with the header's link and with its title string resolved at tap time.
     */
    fun onHeaderClicked(args: BrowseHeaderItemArgs) =
        activityNavigator.openContainer(com.microsoft.clarity.ed.b.LIST, ListViewState(args.link, context.getString(args.titleResId)))

    /**
     * Separate ids for the page, download and counter streams.
     */
    private companion object {
        const val LOAD_SUB_ID = "browse_header_load"
        const val DOWNLOADS_SUB_ID = "browse_header_downloads"
        const val COUNTER_SUB_ID = "browse_header_counter"
    }
}
