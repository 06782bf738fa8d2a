/*
 * Drives the player screen from the playback client's stream of played audiobooks. attachView
 * subscribes to that stream. Each emitted book is remembered and sent to the view with its
 * playlist type, and its favourite state is then fetched from the API on the presenter's
 * schedulers. share uses the remembered book, while the bookmarks and sleep timer actions need
 * only the current activity. detachView ends the stream subscription before the base class lets
 * the view go.
 */
package com.microsoft.clarity.zf

import android.content.Context
import android.content.Intent
import com.elnetec.R
import com.elnetec.data.api.ApiService
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.domain.feature.playback.PlaybackClient
import com.elnetec.presentation.screen.player.SleepTimerDialog
import com.microsoft.clarity.interactor.SHELF_FAVOURITES
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.navigation.CurrentActivity
import com.microsoft.clarity.rd.isFavourite
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Presenter of the player screen: shows the played audiobook's title, cover, favourite state and playlist label, each
 * time another one plays; the menu's timer and share act on it, its bookmarks open the favourites.
 */
class f(
    schedulersProvider: SchedulersProvider,
    private val api: ApiService,
    private val playbackClient: PlaybackClient,
    private val currentActivity: CurrentActivity,
    private val activityNavigator: ActivityNavigator,
) : com.microsoft.clarity.aa.e<l>(schedulersProvider) {

    private var played: Disposable? = null
    /**
     * Holds the last book shown. It stays null until the stream first emits, and share does
     * nothing while it is null.
     */
    private var audiobook: Audiobook? = null

    override fun attachView(view: l) {
        super.attachView(view)
        // Stream errors are only logged, and an error ends this subscription until the next
        // attach.
        played = playbackClient.audiobook.subscribe(::show, Timber::e)
    }

    override fun detachView() {
        // Disposed before the base detach so that no further book is handled once the view is
        // being released.
        played?.dispose()
        super.detachView()
    }

    private fun show(book: Audiobook) {
        audiobook = book
        // The book counts as part of a playlist when one of the client's episodes has its id. In
        // that case the label takes the type of the first product containing it, or null if there
        // is none; otherwise the label is a lone audiobook.
        val inPack = playbackClient.episodes.any { it.id == book.id }
        dispatch {
            it.showTitle(book.name)
            it.showCover(book.imageUrl)
            it.setPlaylistType(if (inPack) book.containedIn.firstOrNull()?.type else ProductType.AUDIOBOOK)
        }
        // Runs under a fixed subscription id, and the result is passed to the view as it arrives.
        applySchedulers(api.isFavourite(book.id))
            .execute("player_favourite_sub_id", { faved -> dispatch { it.setFavourite(faved) } })
    }

    /** Bookmarks: the listener's favourites, the shelf's Favourites list (the app holds no bookmarks of positions). */
    fun openBookmarks() {
        // Without a current activity there is nothing to read the title string from, so nothing
        // opens.
        val activity: Context = currentActivity.activity ?: return
        activityNavigator.openContainer(com.microsoft.clarity.ed.b.LIST, ListViewState(SHELF_FAVOURITES, activity.getString(R.string.shelf_tab_favourites)))
    }

    /** Opens the sleep timer. */
    fun openSleepTimer() {
        currentActivity.activity?.let { SleepTimerDialog.show(it, playbackClient) }
    }

    /** Shares the played audiobook's link through the system's share sheet. */
    fun share() {
        val book = audiobook ?: return
        val activity: Context = currentActivity.activity ?: return
        // Builds a plain-text send intent with the book's name as subject and an app-scheme link
        // carrying its id as text.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, book.name)
            .putExtra(Intent.EXTRA_TEXT, "elnetec://audiobook/${book.id}")
        // Wrapping the intent in a chooser titled from a string resource makes the system always
        // ask which app to use.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.player_share)))
    }
}
