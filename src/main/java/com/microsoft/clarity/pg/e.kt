/*
 * Presenter for one episode row in a pack. onArgs decides whether the row is the one now playing
 * and pushes view data. The click handlers forward to the navigators or the playback client and
 * keep no state. Listening falls back to the product id when the row has no separate audiobook id.
 */
package com.microsoft.clarity.pg

import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import com.microsoft.clarity.lb.b
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of an episode row: shows it, highlighted and playing while the played playlist is its own; a tap opens
 * the episode's card, its actions button the episode's actions; listening plays it among the pack's episodes in the
 * player.
 */
class e(
    schedulersProvider: SchedulersProvider,
    private val playedPlaylist: com.microsoft.clarity.o9.e<b>,
    private val activityNavigator: ActivityNavigator,
    private val actionsNavigator: com.microsoft.clarity.actions.ActionsNavigator,
    private val playbackClient: com.elnetec.domain.feature.playback.PlaybackClient,
) : com.microsoft.clarity.nm.d<f>(schedulersProvider) {

    fun onArgs(view: f, args: a?) {
        // Playing means the played playlist's state names this product's id as its audiobookId;
        // null args or a missing state give false.
        val playing = args != null && playedPlaylist.state?.audiobookId() == args.product().id
        // Highlight and playing share one flag, and a podcast's episode shows its date; null args
        // clear the row.
        view.setData(args?.let { d(d.Item(it.product(), playing, it.isPodcast()), playing) })
    }

    /** Opens the card of the episode [productId]. */
    fun onEpisodeClicked(productId: String) = activityNavigator.openContainer(
        com.microsoft.clarity.ed.b.SKU, com.microsoft.clarity.ed.b.skuArgs(productId, ProductType.AUDIOBOOK),
    )

    /** Plays the episode among the pack's [products] and opens the player. */
    fun onListenClicked(audiobookId: String?, productId: String, products: List<Product>, moreLink: String?) =
        playbackClient.listen(audiobookId ?: productId, products)

    fun onActionsClicked(isPodcast: Boolean, productId: String) = actionsNavigator.productActions(productId, ProductType.AUDIOBOOK, false)
}
