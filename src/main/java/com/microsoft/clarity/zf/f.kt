package com.microsoft.clarity.zf

import android.content.Context
import android.content.Intent
import com.elnetec.R
import com.elnetec.data.api.ApiService
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.domain.feature.playback.PlaybackClient
import com.elnetec.presentation.screen.player.SleepTimerDialog
import com.microsoft.clarity.navigation.CurrentActivity
import com.microsoft.clarity.rd.isFavourite
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Presenter of the player screen: shows the played audiobook's title, cover, favourite state and playlist label, each
 * time another one plays; the menu's timer and share act on it.
 */
class f(
    sp: SchedulersProvider,
    private val api: ApiService,
    private val playbackClient: PlaybackClient,
    private val currentActivity: CurrentActivity,
) : com.microsoft.clarity.aa.e<l>(sp) {

    private var played: Disposable? = null
    private var audiobook: Audiobook? = null

    override fun attachView(view: l) {
        super.attachView(view)
        played = playbackClient.audiobook.subscribe(::show, Timber::e)
    }

    override fun detachView() {
        played?.dispose()
        super.detachView()
    }

    private fun show(book: Audiobook) {
        audiobook = book
        val inPack = playbackClient.episodes.any { it.id == book.id }
        dispatch {
            it.Z(book.name)
            it.y0(book.imageUrl)
            it.O(if (inPack) book.containedIn.firstOrNull()?.type else ProductType.AUDIOBOOK)
        }
        applySchedulers(api.isFavourite(book.id))
            .execute("player_favourite_sub_id", { faved -> dispatch { it.E1(faved) } })
    }

    /** Bookmarks: the app has no bookmarks screen, so nothing opens. */
    fun G() = Timber.w("No bookmarks screen")

    /** Opens the sleep timer. */
    fun E() {
        currentActivity.activity?.let { SleepTimerDialog.show(it, playbackClient) }
    }

    /** Shares the played audiobook's link through the system's share sheet. */
    fun F() {
        val book = audiobook ?: return
        val activity: Context = currentActivity.activity ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, book.name)
            .putExtra(Intent.EXTRA_TEXT, "elnetec://audiobook/${book.id}")
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.player_share)))
    }
}
