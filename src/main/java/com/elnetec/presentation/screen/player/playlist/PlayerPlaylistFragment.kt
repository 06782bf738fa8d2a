/*
 * Lists what the player can switch to, in a single-choice ListView. Each change of the played
 * playlist rebuilds the list. When the client has episodes, it shows their names, checks the
 * current audiobook, and a tap plays that episode among the same episodes. Otherwise it shows the
 * playlist's track titles, checks the selected track, and a tap skips to that track. The
 * subscription lives from onViewCreated to onDestroyView.
 */
package com.elnetec.presentation.screen.player.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.elnetec.AppComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The player's playlist page: the episodes of the pack the played audiobook was started among, else its chapters; a
 * tap plays the item.
 */
class PlayerPlaylistFragment : Fragment() {

    /**
     * Looked up on every use, so it is valid only while the fragment is attached.
     */
    private val client get() = ((requireContext().applicationContext as com.microsoft.clarity.gp.b).E0() as AppComponent).playbackClient
    private var playlistChanges: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply { choiceMode = AbsListView.CHOICE_MODE_SINGLE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as ListView
        val adapter = ArrayAdapter<String>(view.context, android.R.layout.simple_list_item_activated_1)
        list.adapter = adapter
        // Emissions are handled on the main thread, because they touch the adapter and the list.
        playlistChanges = client.playedPlaylist.changes().observeOn(AndroidSchedulers.mainThread()).subscribe { optional ->
            val playlist = optional.orElse(null) ?: return@subscribe
            val episodes = client.episodes
            // The list is emptied and refilled on every change. It is never patched.
            adapter.clear()
            if (episodes.isNotEmpty()) {
                adapter.addAll(episodes.map { it.name })
                list.setItemChecked(episodes.indexOfFirst { it.id == playlist.audiobookId() }, true)
                // The listener is replaced on each change, so it reads the episode list from the
                // latest emission.
                list.setOnItemClickListener { _, _, position, _ -> client.play(episodes[position].id, episodes) }
            } else {
                adapter.addAll(playlist.tracks.map { it.title })
                list.setItemChecked(playlist.selectedTrack().index, true)
                // The rows follow playlist.tracks in order, so a row's position is the track
                // index.
                list.setOnItemClickListener { _, _, position, _ -> client.skipTo(position) }
            }
        }
    }

    override fun onDestroyView() {
        // Stops the updates so they never reach a destroyed view.
        playlistChanges?.dispose()
        super.onDestroyView()
    }
}
