/*
 * Drives a product's downloads through the download service and reports them as Rx streams. start
 * fetches the media and sends one add per file; pause, resume and remove look up the product's
 * downloads and send one command per id. A manager listener feeds a relay, updates turns that into
 * main-thread ticks, and on each tick downloadsOf merges stored and running downloads for stateOf
 * or progressOf to fold.
 */
package com.microsoft.clarity.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import com.elnetec.R
import com.elnetec.data.api.ApiService
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.jakewharton.rxrelay3.PublishRelay
import com.microsoft.clarity.ma.d
import com.microsoft.clarity.ma.e
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * A product's downloads: its media files, downloaded by [ExoDownloadService] into the player's cache (one download
 * per file, the file's URL its id, the product id its data). [state] and [progress] follow the download [manager].
 */
class ProductDownloads(
    private val context: Context,
    private val api: ApiService,
    private val manager: DownloadManager,
    /** The bytes free where the files are stored. */
    private val freeSpace: () -> Long,
) {
    /**
     * Carries only a signal, fed by every listener callback in init; updates reads the manager
     * afresh each time, whichever download changed.
     */
    private val changes = PublishRelay.create<Unit>()

    init {
        manager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) = changes.accept(Unit)
            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) = changes.accept(Unit)
            override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMet: Int) =
                changes.accept(Unit)
        })
    }

    /** Downloads [productId]'s media files. */
    fun start(productId: String): Completable = api.getMedia(productId).flatMapCompletable { media ->
        Completable.fromAction {
            // Media without audio files sends nothing and still completes. Each file's URL is both
            // the download id and the URI, and the product id goes in as bytes that downloadsOf
            // decodes to filter by product.
            media.audio_files?.files.orEmpty().forEach { file ->
                val request = DownloadRequest.Builder(file.stream_location, Uri.parse(file.stream_location))
                    .setData(productId.toByteArray()).build()
                // The final false sends the command without asking the service to start in the
                // foreground.
                DownloadService.sendAddDownload(context, ExoDownloadService::class.java, request, false)
            }
        }
    }.subscribeOn(Schedulers.io())

    /** Removes [productId]'s downloaded files. */
    fun remove(productId: String) = each(productId) { DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, it, false) }

    /** Removes the one download of the media file at [mediaUri]. */
    fun removeMedia(mediaUri: String) = DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, mediaUri, false)

    /**
     * A non-zero stop reason stops each of the product's downloads, and stateOf then counts them
     * as paused.
     */
    fun pause(productId: String) = each(productId) {
        DownloadService.sendSetStopReason(context, ExoDownloadService::class.java, it, STOP_REASON_PAUSED, false)
    }

    /**
     * Clearing the stop reason lets the manager run the downloads again.
     */
    fun resume(productId: String) = each(productId) {
        DownloadService.sendSetStopReason(context, ExoDownloadService::class.java, it, Download.STOP_REASON_NONE, false)
    }

    /** Opens the device settings that a download waits for: the storage when [state] has too little space, else the network. */
    fun openSettings(state: d?) = context.startActivity(
        Intent(if (state?.isFreeSpaceTooLow() == true) Settings.ACTION_INTERNAL_STORAGE_SETTINGS else Settings.ACTION_WIRELESS_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    /** [productId]'s download state now and on each change, on the main thread. */
    fun state(productId: String): Observable<d> = updates().map { stateOf(downloadsOf(productId)) }.distinctUntilChanged()

    /** The progress of all downloads now and on each change, on the main thread. */
    fun progress(): Observable<DownloadProgress> = updates().map { progressOf(downloadsOf(null)) }.distinctUntilChanged()

    /** A tick now, on each change, and twice a second for the progress in between while downloads run. */
    private fun updates(): Observable<Any> = changes.startWithItem(Unit).observeOn(AndroidSchedulers.mainThread()).switchMap {
        // switchMap cancels the running interval on each change and decides again, so ticking
        // stops only after a change finds no current download; the interval's first tick comes at
        // once.
        if (manager.currentDownloads.isEmpty()) Observable.just(Unit)
        else Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
    }

    /**
     * The lookup and the commands run on the main thread once subscribed; a product with no
     * downloads sends nothing.
     */
    private fun each(productId: String, send: (String) -> Unit) =
        Completable.fromAction { downloadsOf(productId).forEach { send(it.request.id) } }.subscribeOn(AndroidSchedulers.mainThread())

    /** The downloads of [productId] (all when null): the stored ones, the running ones with their current progress. */
    private fun downloadsOf(productId: String?): List<Download> {
        // Running downloads carry live progress, so they replace stored entries that have the same
        // id.
        val current = manager.currentDownloads.associateBy { it.request.id }
        val stored = manager.downloadIndex.getDownloads().use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.download else null }.toList()
        }
        // For example, stored A completed and B queued, plus running B at 40% and C, gives A, the
        // running B, then C.
        return (stored.map { current[it.request.id] ?: it } + current.values.filter { running -> stored.none { it.request.id == running.request.id } })
            .filter { productId == null || String(it.request.data) == productId }
    }

    private fun stateOf(downloads: List<Download>): d {
        if (downloads.isEmpty()) return d(null, 0f, false, false, false, false)
        val active = downloads.filter { it.state in ACTIVE_STATES }
        val done = downloads.count { it.state == Download.STATE_COMPLETED }
        // One completed and two stopped with reason 1 counts as paused, gives the text 1/3, and
        // falls through to e.d.
        val paused = active.isNotEmpty() && active.all { it.stopReason != Download.STOP_REASON_NONE }
        // The order matters: no active download wins first, unmet requirements count only when not
        // paused, then any running download.
        val status = when {
            active.isEmpty() -> e.a
            !paused && manager.notMetRequirements != 0 -> e.g(requirementsMessage(manager.notMetRequirements), true)
            active.any { it.state == Download.STATE_DOWNLOADING } -> e.b
            else -> e.d
        }
        return d(
            status, percentOf(downloads), downloads.any { it.state == Download.STATE_REMOVING }, isSpaceTooLow(active),
            done == downloads.size, done in 1 until downloads.size, paused, "$done/${downloads.size}",
            downloads.sumOf { it.bytesDownloaded }, downloads.sumOf { it.contentLength.coerceAtLeast(it.bytesDownloaded) },
        )
    }

    private fun progressOf(downloads: List<Download>): DownloadProgress {
        val active = downloads.filter { it.state in ACTIVE_STATES }
        val done = downloads.count { it.state == Download.STATE_COMPLETED }
        val notMet = manager.notMetRequirements
        // A stop reason on every active download wins over unmet requirements; with nothing
        // active, one completed download is enough for Completed, while only failed or removing
        // ones give Idle.
        val state = when {
            active.isEmpty() -> if (done > 0) DownloadState.Completed else DownloadState.Idle
            active.all { it.stopReason != Download.STOP_REASON_NONE } -> DownloadState.Stopped
            notMet != 0 -> DownloadState.RequirementsNotMet(true, requirementsMessage(notMet))
            else -> DownloadState.Downloading
        }
        // Two active downloads at 50% and 10% with three completed give 30 percent and the text
        // 3/5.
        return DownloadProgress(state, percentOf(active.ifEmpty { downloads }), "$done/${downloads.size}", isSpaceTooLow(active))
    }

    /**
     * A completed download counts as 100 and an unknown percentage, which is negative, as 0, so
     * the average stays between 0 and 100.
     */
    private fun percentOf(downloads: List<Download>) = if (downloads.isEmpty()) 0f else
        downloads.map { if (it.state == Download.STATE_COMPLETED) 100f else it.percentDownloaded.coerceAtLeast(0f) }.average().toFloat()

    /** Whether the rest of the [active] downloads, where their length is known, needs more than the free space. */
    private fun isSpaceTooLow(active: List<Download>) =
        active.isNotEmpty() && active.sumOf { (it.contentLength - it.bytesDownloaded).coerceAtLeast(0) } > freeSpace()

    /**
     * notMet is a bit mask, so the storage message wins whenever the storage bit is set, even
     * alongside network bits.
     */
    private fun requirementsMessage(notMet: Int) =
        if (notMet and (Requirements.DEVICE_STORAGE_NOT_LOW) != 0) R.string.download_reqs_storage else R.string.download_reqs_network

    /**
     * STOP_REASON_PAUSED must differ from STOP_REASON_NONE, or pause would not stop anything and
     * stateOf would never see a pause.
     */
    private companion object {
        /** The stop reason of a download the user paused. */
        const val STOP_REASON_PAUSED = 1

        /** The states of a download not finished: waiting, running, restarting, or stopped (paused, say). */
        val ACTIVE_STATES = setOf(Download.STATE_QUEUED, Download.STATE_DOWNLOADING, Download.STATE_RESTARTING, Download.STATE_STOPPED)
    }
}
