/*
 * Carries a list screen's arguments as a Parcelable and works out everything else from the link
 * string: a screen or a product page, which special list it is (shelf, inbox, attachments or
 * reviews), the search query, the tracking name and the open event. Each flag is a plain substring
 * test on the link, and isInbox is the only one that does not also require the link to be a
 * non-screen link.
 */
package com.microsoft.clarity.list

import android.net.Uri
import android.os.Parcelable
import com.microsoft.clarity.ad.a
import com.microsoft.clarity.tracking.TrackingEvent
import kotlinx.parcelize.Parcelize

/**
 * The arguments of a list screen: the API [link] it shows (a screen's sections, or else a paged
 * product list) and its [title].
 */
@Parcelize
data class ListViewState(val link: String, val title: String? = null) : Parcelable {

    /** Whether [link] answers a screen of sections rather than a product page. */
    val isScreen: Boolean get() = "/screens/" in link || link.startsWith("screens/")

    /** List screens load no extra data. */
    fun viewModelSettings(): a? = null

    /**
     * Always true, whatever the link.
     */
    fun isFeatureEnabled(): Boolean = true

    /** Tracked when the screen opens. */
    fun openEvent(): TrackingEvent? = TrackingEvent.ScreenOpened(link)

    /** The query of a search's product list ("" before the user types one), or null for other lists. */
    val searchQuery: String? get() = if (isScreen) null else Uri.parse(link).getQueryParameter("query")

    /** Whether [link] answers the user's shelf (User.linkShelf). */
    val isShelf: Boolean get() = !isScreen && "shelf" in link

    /** Whether [link] answers the user's inbox (User.linkInbox). */
    val isInbox: Boolean get() = "inbox" in link

    /** Whether [link] answers an audiobook's attachments. */
    val isAttachments: Boolean get() = !isScreen && "/attachments" in link

    /** Whether [link] answers a product's reviews. */
    val isReviews: Boolean get() = !isScreen && "/reviews" in link

    /** Only the inbox resets the unseen counter. */
    fun shouldResetCounter(): Boolean = isInbox

    /**
     * Drops the query string, then any leading and trailing slashes; for example
     * "/products?query=x" becomes "/products" and then "products".
     */
    fun trackingScreen(): String = link.substringBefore('?').trim('/')
}
